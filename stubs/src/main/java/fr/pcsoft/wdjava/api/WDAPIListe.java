package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.ui.champs.liste.WDListe;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): list functions.
 */
public class WDAPIListe
{
	public static void listeSupprimeTout(WDListe liste)
	{
		liste.supprimeTout();
	}

	public static void listeAjoute(WDListe liste, String ligne)
	{
		liste.ajoute(ligne);
	}
}
