package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a procedure's parameter, an empty
 * string when it is not given.
 */
public class WDParametre
{
	public static WDObjet traiterParametre(WDObjet valeur, int rang, boolean local, int type)
	{
		return valeur != null ? valeur : new WDChaineU();
	}
}
