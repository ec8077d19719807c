package fr.pcsoft.wdjava.api;

import android.app.Activity;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): the hourglass, a busy indicator
 * over the window.
 */
public class WDAPIDivers
{
	public static void sablier(boolean afficher)
	{
		Activity activite = ActivityTracker.getCurrentActivity();
		if (activite instanceof WDActivite)
			WDAppManager.surUI(() -> ((WDActivite) activite).afficherSablier(afficher));
	}
}
