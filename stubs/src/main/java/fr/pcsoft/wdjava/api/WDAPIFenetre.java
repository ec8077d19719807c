package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.context.WDContexte;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): window functions.
 */
public class WDAPIFenetre
{
	/** Closes the current window: its fermetureFenetre runs once. */
	public static void ferme()
	{
		WDContexte.getMaFenetre().fermer();
	}

	public static void titreSuivant(String titre)
	{
		WDAPIDialogue.titreSuivant = titre;
	}
}
