package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): message boxes. Each one holds the
 * WL code until it is answered.
 */
public class WDAPIDialogue
{
	/** Title of the next box only (titreSuivant). */
	static String titreSuivant;

	/** Shows the box and returns the rank of the button pressed: 1 for the first, 0 for the second. */
	private static int boite(String message, String... boutons)
	{
		String titre = titreSuivant;
		titreSuivant = null;
		Activity activite = ActivityTracker.getCurrentActivity();
		if (activite == null)
			return 0;
		BlockingQueue<Integer> reponse = new ArrayBlockingQueue<Integer>(1);
		WDAppManager.surUI(() -> {
			AlertDialog.Builder boite = new AlertDialog.Builder(activite).setTitle(titre).setMessage(message).setCancelable(false);
			boite.setPositiveButton(boutons[0], (d, b) -> reponse.offer(1));
			if (boutons.length > 1)
				boite.setNegativeButton(boutons[1], (d, b) -> reponse.offer(0));
			boite.show();
		});
		if (Looper.myLooper() == Looper.getMainLooper())
			return 0;
		try
		{
			return reponse.take();
		}
		catch (InterruptedException e)
		{
			throw new WDProjet.FinProgramme();
		}
	}

	private static String texte(String message, String[] lignes)
	{
		return lignes.length > 0 ? message + "\n" + String.join("\n", lignes) : message;
	}

	public static void erreur(String message, String... lignes)
	{
		boite(texte(message, lignes), "OK");
	}

	public static void info(String message, String... lignes)
	{
		boite(texte(message, lignes), "OK");
	}

	/** 1 for Oui, 0 for Non. */
	public static WDObjet ouiNon(String message)
	{
		return new WDEntier(boite(message, "Oui", "Non"));
	}
}
