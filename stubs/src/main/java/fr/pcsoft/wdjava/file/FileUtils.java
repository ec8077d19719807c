package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.application.WDAppManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): files by path; a relative path is
 * in the application's files folder.
 */
public class FileUtils
{
	public static File getFile(String chemin)
	{
		File fichier = new File(chemin);
		return fichier.isAbsolute() ? fichier : new File(WDAppManager.getContext().getFilesDir(), chemin);
	}

	/** With creerDossier, the file's folder is made when missing. */
	public static File getFile(String chemin, boolean creerDossier)
	{
		File fichier = getFile(chemin);
		if (creerDossier && fichier.getParentFile() != null)
			fichier.getParentFile().mkdirs();
		return fichier;
	}

	/** The parts of a path: 1 drive (none here), 2 folder, 4 name, 8 extension, added up. */
	public static String extractPath(String chemin, int parties)
	{
		int fin = Math.max(chemin.lastIndexOf('/'), chemin.lastIndexOf('\\')) + 1;
		int point = chemin.lastIndexOf('.');
		if (point < fin)
			point = chemin.length();
		return ((parties & 2) != 0 ? chemin.substring(0, fin) : "") + ((parties & 4) != 0 ? chemin.substring(fin, point) : "") + ((parties & 8) != 0 ? chemin.substring(point) : "");
	}

	public static void copyFile(String source, String destination) throws FileException
	{
		try
		{
			Files.copy(getFile(source).toPath(), getFile(destination, true).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		catch (IOException e)
		{
			throw new FileException(e.getMessage());
		}
	}

	public static File createTempFile(String prefixe, String suffixe) throws IOException
	{
		return File.createTempFile(prefixe, suffixe, WDAppManager.getContext().getCacheDir());
	}
}
