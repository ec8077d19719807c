package fr.pcsoft.wdjava.device.recorder;

import android.media.MediaRecorder;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): the format of a video recording:
 * MPEG-4 with H.264 video and AAC sound.
 */
public class RecorderConfig
{
	private static final RecorderConfig instance = new RecorderConfig();

	public static RecorderConfig getInstance()
	{
		return instance;
	}

	public void configure(MediaRecorder recorder)
	{
		recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
	}
}
