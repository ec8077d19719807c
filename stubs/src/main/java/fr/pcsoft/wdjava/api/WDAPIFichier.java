package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): file functions.
 */
public class WDAPIFichier
{
	/** The parts of a path, flags added up: 1 drive, 2 folder, 4 name, 8 extension. */
	public static WDObjet fExtraitChemin(String chemin, int parties)
	{
		return new WDChaineU(FileUtils.extractPath(chemin, parties));
	}

	/** The whole file, each byte one character (ISO-8859-1). */
	public static WDObjet fChargeTexte(String chemin)
	{
		WDAPIVM.razErreur();
		try
		{
			return new WDChaineA(new String(Files.readAllBytes(FileUtils.getFile(chemin).toPath()), StandardCharsets.ISO_8859_1));
		}
		catch (IOException e)
		{
			WDAPIVM.setErreur("Impossible de lire " + chemin);
			return new WDChaineA();
		}
	}

	public static void fSupprime(String chemin)
	{
		WDAPIVM.razErreur();
		if (!FileUtils.getFile(chemin).delete())
			WDAPIVM.setErreur("Impossible de supprimer " + chemin);
	}

	/** The files of one folder that match the pattern (* and ?), as full paths, one a line. */
	public static WDObjet fListeFichier(String masque, WDObjet options)
	{
		Pattern nom = Pattern.compile(("\\Q" + FileUtils.extractPath(masque, 12) + "\\E").replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q"));
		File[] fichiers = FileUtils.getFile(FileUtils.extractPath(masque, 3)).listFiles();
		List<String> chemins = new ArrayList<String>();
		if (fichiers != null)
			for (File fichier : fichiers)
				if (fichier.isFile() && nom.matcher(fichier.getName()).matches())
					chemins.add(fichier.getPath());
		Collections.sort(chemins);
		return new WDChaineU(String.join("\r\n", chemins));
	}
}
