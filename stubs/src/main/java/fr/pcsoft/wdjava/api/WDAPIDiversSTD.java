package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): opens a document or URL with the
 * application associated with it.
 */
public class WDAPIDiversSTD
{
	public static void lanceAppliAssociee(String document)
	{
		WDAPIVM.razErreur();
		Activity activite = ActivityTracker.getCurrentActivity();
		Context contexte = activite != null ? activite : WDAppManager.getContext();
		Intent vue = new Intent(Intent.ACTION_VIEW, Uri.parse(document));
		if (activite == null)
			vue.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try
		{
			contexte.startActivity(vue);
		}
		catch (ActivityNotFoundException e)
		{
			WDAPIVM.setErreur("Aucune application ne peut ouvrir " + document);
		}
	}
}
