package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): the activity in front.
 */
public class ActivityTracker
{
	private static Activity courante;

	public static Activity getCurrentActivity()
	{
		return courante;
	}

	public static void setCurrentActivity(Activity activite)
	{
		courante = activite;
	}
}
