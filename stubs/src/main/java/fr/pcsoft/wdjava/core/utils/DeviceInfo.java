package fr.pcsoft.wdjava.core.utils;

import android.os.Build;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): the device. Capture mode 1: the
 * camera app writes into a media entry made beforehand.
 */
public class DeviceInfo
{
	public static int getCaptureMode()
	{
		return 1;
	}

	public static boolean isModel(DeviceModel modele)
	{
		return modele.getNom().equalsIgnoreCase(Build.MODEL);
	}
}
