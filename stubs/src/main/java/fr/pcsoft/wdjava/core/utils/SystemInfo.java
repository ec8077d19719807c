package fr.pcsoft.wdjava.core.utils;

import android.os.Build;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): the Android version.
 */
public class SystemInfo
{
	public static int getApiLevel()
	{
		return Build.VERSION.SDK_INT;
	}
}
