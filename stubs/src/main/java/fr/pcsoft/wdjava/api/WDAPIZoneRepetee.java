package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): looper functions. Rows are
 * numbered from 1.
 */
public class WDAPIZoneRepetee
{
	public static WDObjet zoneRepeteeSelect(WDZoneRepetee zone)
	{
		return new WDEntier(zone.getInt());
	}

	public static void zoneRepeteeSupprimeTout(WDZoneRepetee zone)
	{
		zone.supprimeTout();
	}

	public static void zoneRepeteeAjoute(WDZoneRepetee zone)
	{
		zone.ajoute();
	}

	public static WDObjet zoneRepeteeOccurrence(WDZoneRepetee zone)
	{
		return zone.getOccurrence();
	}

	/** Sorts the rows of the looper named after the sign: "+" or none ascending, "-" descending. */
	public static void zoneRepeteeTrie(String critere)
	{
		boolean decroissant = critere.startsWith("-");
		((WDZoneRepetee) WDContexte.getMaFenetre().getChamp(critere.replaceFirst("^[-+]", ""))).trie(decroissant);
	}
}
