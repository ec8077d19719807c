package fr.pcsoft.wdjava.core.utils;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): the comma-separated lists of
 * camera parameters.
 */
public class StringUtils
{
	public static String[] split(String liste)
	{
		return liste.isEmpty() ? new String[0] : liste.split(",");
	}

	public static String replaceAll(String texte, String cherche, String remplace)
	{
		return cherche.isEmpty() ? texte : texte.replace(cherche, remplace);
	}
}
