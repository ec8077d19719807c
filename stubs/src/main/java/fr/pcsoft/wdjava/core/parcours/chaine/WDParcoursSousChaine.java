package fr.pcsoft.wdjava.core.parcours.chaine;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

import java.util.regex.Pattern;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): POUR TOUTE CHAINE: each piece of
 * a string between separators, in order, into the walk's variable. An empty string has no piece.
 */
public class WDParcoursSousChaine implements IWDParcours
{
	private final WDObjet variable;
	private final String[] morceaux;
	private int rang;

	private WDParcoursSousChaine(WDObjet variable, String chaine, String separateur)
	{
		this.variable = variable;
		this.morceaux = chaine.isEmpty() ? new String[0] : chaine.split(Pattern.quote(separateur), -1);
	}

	public static IWDParcours pourTout(WDObjet variable, String chaine, String separateur, int options)
	{
		return new WDParcoursSousChaine(variable, chaine, separateur);
	}

	@Override
	public boolean testParcours()
	{
		if (rang >= morceaux.length)
			return false;
		variable.setValeur(morceaux[rang++]);
		return true;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return variable;
	}

	@Override
	public void finParcours()
	{
	}
}
