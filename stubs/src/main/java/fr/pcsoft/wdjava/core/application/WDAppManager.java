package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

import java.util.Arrays;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): the application's context and the
 * UI thread.
 */
public class WDAppManager
{
	public static Context getContext()
	{
		Activity activite = ActivityTracker.getCurrentActivity();
		return activite != null ? activite.getApplicationContext() : ActivityThread.currentApplication();
	}

	/** A permission the application neither holds nor declares stops the caller. */
	public static void checkPermission(String permission)
	{
		Context c = getContext();
		try
		{
			String[] declarees = c.getPackageManager().getPackageInfo(c.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
			if (c.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED || (declarees != null && Arrays.asList(declarees).contains(permission)))
				return;
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}
		throw new SecurityException(permission);
	}

	/** Runs what touches a view on the UI thread: at once there, posted from elsewhere. */
	public static void surUI(Runnable action)
	{
		if (Looper.myLooper() == Looper.getMainLooper())
			action.run();
		else
			new Handler(Looper.getMainLooper()).post(action);
	}
}
