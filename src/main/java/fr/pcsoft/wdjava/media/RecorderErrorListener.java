/*
 * Ends audio recording whenever the MediaRecorder reports an error, through
 * AudioRecorder.stopRecording, which also releases the recorder; the error codes are not
 * inspected.
 */
package fr.pcsoft.wdjava.media;

import android.media.MediaRecorder;

class RecorderErrorListener implements MediaRecorder.OnErrorListener {
	final AudioRecorder	audioRecorder;
	
	RecorderErrorListener(AudioRecorder audioRecorder) {
		this.audioRecorder = audioRecorder;
	}

	@Override
	public void onError(MediaRecorder recorder, int what, int extra) {
		audioRecorder.stopRecording();
	}
}
