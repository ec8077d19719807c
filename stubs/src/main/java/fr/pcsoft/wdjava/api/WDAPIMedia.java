package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.media.AudioPlayerManager;
import fr.pcsoft.wdjava.media.MediaException;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): plays a sound (a raw resource by
 * its file name, a file or a URL) without waiting.
 */
public class WDAPIMedia
{
	public static void son(String nom)
	{
		WDAPIVM.razErreur();
		try
		{
			AudioPlayerManager.getInstance().play(nom, false, false);
		}
		catch (MediaException e)
		{
			WDAPIVM.setErreur(e.getMessage());
		}
	}
}
