package fr.pcsoft.wdjava.core.types;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): an 8-byte WL integer.
 */
public class WDEntier8 extends WDEntier
{
	public WDEntier8(long valeur)
	{
		this.valeur = valeur;
	}
}
