package fr.pcsoft.wdjava.core;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code).
 */
public class NumberUtils
{
	public static int parseInt(String texte)
	{
		return Conversion.toInt(texte);
	}
}
