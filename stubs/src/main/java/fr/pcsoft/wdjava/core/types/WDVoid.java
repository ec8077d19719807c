package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): what a procedure returns when it
 * ends without a value; it reads as empty and false.
 */
public class WDVoid extends WDObjet
{
	public WDVoid(String procedure)
	{
	}
}
