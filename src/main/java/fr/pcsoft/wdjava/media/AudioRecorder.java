/*
 * Records audio from the device's default source into a 3GPP file with AMR-NB encoding, through
 * one lazily created singleton. It also routes numeric play, record, stop and release actions:
 * dispatch sends play to AudioPlayerManager, record to startRecording, and stop or release to both
 * the player and stopRecording. The recorder and the recording flag are the shared state. Because
 * startRecording calls stopRecording first, a new recording replaces any earlier one, and the
 * error listener calls back into stopRecording.
 */
package fr.pcsoft.wdjava.media;

import android.media.MediaRecorder;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.File;

public class AudioRecorder {
	private static final int ACTION_PLAY = 1;
	private static final int ACTION_RECORD = 2;
	private static final int ACTION_STOP = 3;
	private static final int ACTION_RELEASE = 4;

	private static final String[] STRINGS = {
			decodeChars(prepareChars("")),
			decodeChars(prepareChars("")) };


	private MediaRecorder recorder = null;
	/**
	 * Created on the first getInstance call, and construction also registers a project listener
	 * with WDProjet.
	 */
	private static AudioRecorder instance = null;
	/**
	 * True only between a successful start() and the next stopRecording, and it decides whether
	 * stop() and reset() are called, since MediaRecorder.stop() on a recorder that never started
	 * throws.
	 */
	private boolean recording = false;

	private AudioRecorder() {
		WDProjet.getInstance().ajouterEcouteurProjet(new RecorderProjectListener(this));
	}

	public static AudioRecorder getInstance() {
		if (instance == null) {
			instance = new AudioRecorder();
		}
		return instance;
	}

	/**
	 * Unknown action codes, such as 0 or 5, raise a MediaException whose message includes the
	 * code.
	 */
	public static final void dispatch(int action, String source) throws MediaException {
		switch (action) {
		case ACTION_PLAY:
			AudioPlayerManager.getInstance().play(source, false, false);
			break;
		case ACTION_RECORD:
			getInstance().startRecording(source);
			break;
		case ACTION_STOP:
		// Stop and release are handled the same way: any playing audio is stopped first, then the
		// recording.
		case ACTION_RELEASE:
			if (AudioPlayerManager.isPlaying()) {
				AudioPlayerManager.getInstance().stop();
			}
			getInstance().stopRecording();
			break;
		default:
			throw new MediaException(Messages.getMessage(STRINGS[0], String.valueOf(action)));
		}
	}

	private final void startRecording(String sFile) throws MediaException {
		// Releases any previous recorder, so a second record call ends the first recording before
		// opening the new file.
		stopRecording();
		try {
			File file = FileUtils.getFile(sFile, true);
			recorder = new MediaRecorder();
			// MediaRecorder requires this order: source, output format, encoder and output file,
			// then prepare and finally start.
			recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(file.getPath());
			recorder.setOnInfoListener(new AudioRecorderInfoListener(this));
			recorder.setOnErrorListener(new RecorderErrorListener(this));
			recorder.prepare();
			recorder.start();
			recording = true;
		} catch (Exception e) {
			stopRecording();
			throw new MediaException(Messages.getMessage(STRINGS[1]), e.getMessage());
		}
	}

	private void releaseRecorder() {
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
	}

	final void stopRecording() {
		try {
			if (recorder != null) {
				if (recording) {
					recorder.stop();
					recorder.reset();
				}
			}
			releaseRecorder();
		} finally {
			// The flag is cleared even if stop() throws, for example when the recorder captured no
			// data.
			recording = false;
		}
	}

	/**
	 * XORs each character in place with a key that cycles every five positions, then returns the
	 * interned string.
	 */
	private static String decodeChars(char bArray[]) {
		int len = bArray.length;
		for (int i = 0; i < len; i++) {
			int key = (i % 5) == 0 ? 111 : ((i % 5) == 1 ? 109 : ((i % 5) == 2 ? 67 : ((i % 5) == 3 ? 53 : 40)));
			bArray[i] = (char) (bArray[i] ^ key);
		}
		return new String(bArray).intern();
	}

	/**
	 * A single character is XORed with the fifth key value first; longer input passes through
	 * unchanged.
	 */
	private static char[] prepareChars(String value) {
		char array[] = value.toCharArray();
		if (array.length == 1) {
			array[0] = (char) (array[0] ^ 40);
		}
		return array;
	}
}
