package fr.pcsoft.wdjava.core.ressources.messages;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): an error message, its key
 * followed by its parameters.
 */
public class Messages
{
	public static String getMessage(String cle, String... parametres)
	{
		StringBuilder message = new StringBuilder(cle);
		for (String parametre : parametres)
			message.append(message.length() > 0 ? " " : "").append(parametre);
		return message.toString();
	}
}
