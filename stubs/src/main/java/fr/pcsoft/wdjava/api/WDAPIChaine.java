package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): string functions. Positions and
 * ranks start at 1.
 */
public class WDAPIChaine
{
	/** The rank that names the last piece. */
	private static final int DERNIER_RANG = 0x80000003;

	/** Without the spaces, tabs, CR and LF at both ends. */
	public static WDObjet sansEspace(WDObjet chaine)
	{
		return new WDChaineU(chaine.getString().replaceAll("^[ \\t\\r\\n]+|[ \\t\\r\\n]+$", ""));
	}

	/** Where the text is found from the given position, 0 when it is absent. */
	public static WDObjet position(WDObjet chaine, WDObjet cherche, int depuis, int options)
	{
		return new WDEntier(chaine.getString().indexOf(cherche.getString(), Math.max(depuis - 1, 0)) + 1);
	}

	/** The folder with its separator at the end. */
	public static WDObjet completeRep(String dossier)
	{
		return new WDChaineU(dossier.endsWith(File.separator) || dossier.endsWith("\\") ? dossier : dossier + File.separator);
	}

	public static WDObjet extraitChaine(WDObjet chaine, int rang, WDObjet separateur)
	{
		return extraitChaine(chaine, rang, separateur, 0);
	}

	/** The piece at a rank, counted from the end when sens is 1; empty past the end. */
	public static WDObjet extraitChaine(WDObjet chaine, int rang, WDObjet separateur, int sens)
	{
		String[] morceaux = chaine.getString().split(Pattern.quote(separateur.getString()), -1);
		int i = rang == DERNIER_RANG ? morceaux.length - 1 : sens == 1 ? morceaux.length - rang : rang - 1;
		return new WDChaineU(i >= 0 && i < morceaux.length ? morceaux[i] : "");
	}

	public static WDObjet remplace(WDObjet chaine, WDObjet cherche, WDObjet remplacement)
	{
		return new WDChaineU(cherche.getString().isEmpty() ? chaine.getString() : chaine.getString().replace(cherche.getString(), remplacement.getString()));
	}
}
