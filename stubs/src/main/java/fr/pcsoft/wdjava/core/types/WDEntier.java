package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a WL integer.
 */
public class WDEntier extends WDObjet
{
	protected long valeur;

	public WDEntier()
	{
	}

	public WDEntier(int valeur)
	{
		this.valeur = valeur;
	}

	public WDEntier(String valeur)
	{
		setValeur(valeur);
	}

	@Override
	public String getString()
	{
		return Long.toString(valeur);
	}

	@Override
	public double getDouble()
	{
		return valeur;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = (long) Conversion.toDouble(valeur);
	}
}
