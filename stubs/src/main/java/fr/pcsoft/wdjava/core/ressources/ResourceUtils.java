package fr.pcsoft.wdjava.core.ressources;

import android.content.Context;

import fr.pcsoft.wdjava.core.application.WDAppManager;

import java.util.Locale;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): the application's resource
 * named like a file: its base name, lower case, other characters as "_" (the generated path of
 * "Pure Summer_Btn_Std.gif?E5" gives pure_summer_btn_std). An Android path, with "/", names a
 * file, not a resource: 0.
 */
public class ResourceUtils
{
	public static int getResourceId(String nom)
	{
		return getResourceId(nom, "raw");
	}

	public static int getResourceId(String nom, String type)
	{
		if (nom == null || nom.isEmpty() || nom.contains("/"))
			return 0;
		String base = nom.replaceAll("\\?.*$", "").replaceAll("^.*\\\\", "").replaceAll("\\.[^.]*$", "");
		base = base.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
		Context c = WDAppManager.getContext();
		return c.getResources().getIdentifier(base, type, c.getPackageName());
	}
}
