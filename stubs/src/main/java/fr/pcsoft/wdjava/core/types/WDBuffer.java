package fr.pcsoft.wdjava.core.types;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a buffer: its characters are its
 * bytes 1:1 (ISO-8859-1).
 */
public class WDBuffer extends WDChaine
{
	public WDBuffer()
	{
	}

	public WDBuffer(String valeur)
	{
		super(valeur);
	}
}
