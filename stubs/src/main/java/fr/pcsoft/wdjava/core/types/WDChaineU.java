package fr.pcsoft.wdjava.core.types;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a Unicode string.
 */
public class WDChaineU extends WDChaine
{
	public WDChaineU()
	{
	}

	public WDChaineU(String valeur)
	{
		super(valeur);
	}
}
