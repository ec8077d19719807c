package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): dates as "AAAAMMJJ" and times as
 * "HHMMSSCC", and their display with a mask.
 */
public class WDAPIDate
{
	public static WDObjet dateSys()
	{
		return new WDChaineU(new SimpleDateFormat("yyyyMMdd").format(new Date()));
	}

	public static WDObjet heureSys()
	{
		String heure = new SimpleDateFormat("HHmmssSSS").format(new Date());
		return new WDChaineU(heure.substring(0, 8));
	}

	public static WDObjet dateVersChaine(WDObjet date, String masque)
	{
		String d = date.getString();
		return new WDChaineU(masque.replace("AAAA", d.substring(0, 4)).replace("MM", d.substring(4, 6)).replace("JJ", d.substring(6, 8)));
	}

	public static WDObjet heureVersChaine(WDObjet heure, String masque)
	{
		String h = heure.getString();
		return new WDChaineU(masque.replace("HH", h.substring(0, 2)).replace("MM", h.substring(2, 4)).replace("SS", h.substring(4, 6)).replace("CC", h.substring(6, 8)));
	}
}
