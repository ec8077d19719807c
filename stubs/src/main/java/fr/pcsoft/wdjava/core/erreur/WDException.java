package fr.pcsoft.wdjava.core.erreur;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a WL exception; exceptionInfo
 * gives the message of the last one until reset.
 */
public class WDException extends RuntimeException
{
	private static String derniere = "";

	public WDException(String message)
	{
		super(message);
		derniere = message;
	}

	public static String getDerniere()
	{
		return derniere;
	}

	public static void reset()
	{
		derniere = "";
	}
}
