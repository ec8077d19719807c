package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): the base of every WL value and
 * control. Values read as numbers or strings either way; comparisons and + are numeric when a
 * number takes part, textual otherwise.
 */
public class WDObjet
{
	/** Set by the functions that can fail, reset when they start. */
	public static WDObjet ErreurDetectee = new WDBooleen(false);

	public String getString()
	{
		return "";
	}

	public double getDouble()
	{
		return Conversion.toDouble(getString());
	}

	public int getInt()
	{
		return (int) getDouble();
	}

	public boolean getBoolean()
	{
		return getDouble() != 0;
	}

	public boolean isNumerique()
	{
		return false;
	}

	public void setValeur(String valeur)
	{
	}

	public void setValeur(int valeur)
	{
		setValeur(Integer.toString(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur(valeur ? 1 : 0);
	}

	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur.getString());
	}

	private int comparer(String autre, boolean autreNumerique)
	{
		if ((isNumerique() || autreNumerique) && Conversion.estNumerique(getString()) && Conversion.estNumerique(autre))
			return Double.compare(getDouble(), Conversion.toDouble(autre));
		return getString().compareTo(autre);
	}

	public boolean opEgal(String valeur)
	{
		return comparer(valeur, false) == 0;
	}

	public boolean opEgal(int valeur)
	{
		return comparer(Integer.toString(valeur), true) == 0;
	}

	public boolean opEgal(boolean valeur)
	{
		return getBoolean() == valeur;
	}

	public boolean opDiff(int valeur)
	{
		return !opEgal(valeur);
	}

	public boolean opDiff(String valeur)
	{
		return !opEgal(valeur);
	}

	public boolean opInf(int valeur)
	{
		return comparer(Integer.toString(valeur), true) < 0;
	}

	public boolean opInfEgal(WDObjet valeur)
	{
		return comparer(valeur.getString(), valeur.isNumerique()) <= 0;
	}

	private WDObjet plus(String autre, boolean autreNumerique)
	{
		if (isNumerique() && autreNumerique)
			return new WDEntier((int) (getDouble() + Conversion.toDouble(autre)));
		return new WDChaineU(getString() + autre);
	}

	public WDObjet opPlus(String valeur)
	{
		return plus(valeur, false);
	}

	public WDObjet opPlus(WDObjet valeur)
	{
		return plus(valeur.getString(), valeur.isNumerique());
	}

	public WDObjet opPlus(int valeur)
	{
		return plus(Integer.toString(valeur), true);
	}

	public WDObjet opMoins(int valeur)
	{
		return new WDEntier((int) getDouble() - valeur);
	}

	public void opInc()
	{
		setValeur(getInt() + 1);
	}

	public WDObjet checkType(Class<?> type)
	{
		return type.isInstance(this) ? this : null;
	}

	@Override
	public String toString()
	{
		return getString();
	}
}
