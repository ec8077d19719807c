package fr.pcsoft.wdjava.ui.media;

import android.media.MediaScannerConnection;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): makes a new media file known to
 * the device's media store.
 */
public class MediaIndexer
{
	private static final MediaIndexer instance = new MediaIndexer();

	public static MediaIndexer getInstance()
	{
		return instance;
	}

	public void addFile(String chemin, int type, int options)
	{
		MediaScannerConnection.scanFile(WDAppManager.getContext(), new String[] {chemin}, null, null);
	}
}
