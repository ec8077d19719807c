package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): parameters kept from one start of
 * the program to the next.
 */
public class WDAPIPersist
{
	private static SharedPreferences parametres()
	{
		return WDAppManager.getContext().getSharedPreferences("WDParametres", Context.MODE_PRIVATE);
	}

	public static WDObjet chargeParametre(String nom, String defaut)
	{
		return new WDChaineU(parametres().getString(nom, defaut));
	}

	public static void sauveParametre(String nom, String valeur)
	{
		parametres().edit().putString(nom, valeur).commit();
	}
}
