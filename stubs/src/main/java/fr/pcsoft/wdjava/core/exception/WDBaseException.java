package fr.pcsoft.wdjava.core.exception;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a runtime error with its message
 * and, after it, the system's own.
 */
public class WDBaseException extends Exception
{
	public WDBaseException(String message)
	{
		super(message);
	}

	public WDBaseException(String message, String messageSpecifique)
	{
		super(messageSpecifique == null || messageSpecifique.isEmpty() ? message : message.isEmpty() ? messageSpecifique : message + "\n" + messageSpecifique);
	}
}
