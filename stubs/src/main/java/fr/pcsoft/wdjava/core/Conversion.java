package fr.pcsoft.wdjava.core;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): lenient number reading, 0 when
 * the text is no number.
 */
public class Conversion
{
	public static boolean estNumerique(String texte)
	{
		try
		{
			Double.parseDouble(texte.trim());
			return true;
		}
		catch (NumberFormatException | NullPointerException e)
		{
			return false;
		}
	}

	public static double toDouble(String texte)
	{
		return estNumerique(texte) ? Double.parseDouble(texte.trim()) : 0;
	}

	public static int toInt(String texte)
	{
		return (int) toDouble(texte);
	}
}
