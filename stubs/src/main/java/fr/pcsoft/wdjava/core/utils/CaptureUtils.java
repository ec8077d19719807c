package fr.pcsoft.wdjava.core.utils;

import fr.pcsoft.wdjava.media.AudioPlayerManager;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): before a capture, the sound being
 * played is stopped so that it is not recorded.
 */
public class CaptureUtils
{
	public static void prepareCapture()
	{
		if (AudioPlayerManager.isPlaying())
			AudioPlayerManager.getInstance().stop();
	}
}
