package fr.pcsoft.wdjava.ui.utils;

import android.app.Activity;
import android.view.Surface;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): the screen's rotation, in
 * degrees.
 */
public class DisplayUtils
{
	public static int getRotationDegrees(Activity activite)
	{
		switch (activite != null ? activite.getWindowManager().getDefaultDisplay().getRotation() : Surface.ROTATION_0)
		{
			case Surface.ROTATION_90:
				return 90;
			case Surface.ROTATION_180:
				return 180;
			case Surface.ROTATION_270:
				return 270;
			default:
				return 0;
		}
	}
}
