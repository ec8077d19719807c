package fr.pcsoft.wdjava.core;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): the value of a variable that is
 * declared but not allocated yet.
 */
public class WDVarNonAllouee extends WDObjet
{
	public static final WDObjet ref = new WDVarNonAllouee();
}
