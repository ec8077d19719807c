package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): the runtime's log.
 */
public class Trace
{
	private static final String TAG = "WDJava";

	public static void logError(String message, Exception e)
	{
		Log.e(TAG, String.valueOf(message), e);
	}

	public static void logWarning(String message)
	{
		Log.w(TAG, message);
	}

	public static void assertTrue(boolean condition, String message)
	{
		if (!condition)
			logWarning(message);
	}
}
