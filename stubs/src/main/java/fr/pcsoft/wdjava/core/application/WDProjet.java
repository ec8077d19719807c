package fr.pcsoft.wdjava.core.application;

import android.app.Activity;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.core.debug.Trace;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): the running program. Its code
 * (window and control events) runs on one worker thread of its own, never on the UI thread;
 * finProgramme tells every EcouteurProjet and ends it.
 */
public class WDProjet
{
	/** Thrown by finProgramme: unwinds the code that is running, which ends there. */
	public static class FinProgramme extends Error
	{
	}

	private static WDProjet instance;
	private final List<EcouteurProjet> ecouteurs = new CopyOnWriteArrayList<EcouteurProjet>();
	private ExecutorService travail;

	protected WDProjet()
	{
		instance = this;
	}

	public static WDProjet getInstance()
	{
		return instance;
	}

	public void ajouterEcouteurProjet(EcouteurProjet ecouteur)
	{
		ecouteurs.add(ecouteur);
	}

	public boolean isExecDansEmulateur()
	{
		return false;
	}

	/** The project's initialisation code: its globals and its windows, at each start. */
	protected void initProjet()
	{
	}

	public final void lancer()
	{
		if (travail != null)
			travail.shutdownNow();
		travail = Executors.newSingleThreadExecutor(r -> {
			Thread t = new Thread(r, "WL");
			t.setDaemon(true);
			return t;
		});
		initProjet();
	}

	/** Runs WL code on the worker, after what is already queued there. */
	public final Future<?> executer(Runnable traitement)
	{
		return travail.submit(() -> {
			try
			{
				traitement.run();
			}
			catch (FinProgramme fin)
			{
			}
			catch (RuntimeException e)
			{
				Trace.logError("WL", e);
				WDAPIDialogue.erreur(String.valueOf(e));
			}
		});
	}

	public final void terminer()
	{
		for (EcouteurProjet ecouteur : ecouteurs)
			ecouteur.onFermetureProjet();
		Activity activite = ActivityTracker.getCurrentActivity();
		if (activite != null)
			WDAppManager.surUI(activite::finish);
		throw new FinProgramme();
	}
}
