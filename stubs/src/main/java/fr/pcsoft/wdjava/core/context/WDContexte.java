package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): the window whose code runs
 * (MaFenêtre).
 */
public class WDContexte
{
	private static WDFenetre fenetre;

	public static WDFenetre getMaFenetre()
	{
		return fenetre;
	}

	public static void setMaFenetre(WDFenetre maFenetre)
	{
		fenetre = maFenetre;
	}
}
