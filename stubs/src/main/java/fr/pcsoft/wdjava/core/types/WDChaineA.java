package fr.pcsoft.wdjava.core.types;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): an ANSI string: its characters
 * are the bytes 1:1 (ISO-8859-1) where it meets a file or a socket.
 */
public class WDChaineA extends WDChaine
{
	public WDChaineA()
	{
	}

	public WDChaineA(String valeur)
	{
		super(valeur);
	}
}
