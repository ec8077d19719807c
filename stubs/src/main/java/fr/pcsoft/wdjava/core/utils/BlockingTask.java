package fr.pcsoft.wdjava.core.utils;

import android.os.Looper;

import fr.pcsoft.wdjava.core.application.WDAppManager;

import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): runs onExecute on the UI thread
 * and holds the calling thread until finish(), then rethrows what setError recorded. Called on the
 * UI thread itself, it cannot wait there.
 */
public abstract class BlockingTask
{
	private final CountDownLatch fin = new CountDownLatch(1);
	private Object resultat;
	private Exception erreur;

	protected abstract void onExecute() throws Exception;

	public void execute(int delai, String message, int options) throws Exception
	{
		WDAppManager.surUI(() -> {
			try
			{
				onExecute();
			}
			catch (Exception e)
			{
				setError(e);
				finish();
			}
		});
		if (Looper.myLooper() != Looper.getMainLooper())
			fin.await();
		if (erreur != null)
			throw erreur;
	}

	public Object getResult()
	{
		return resultat;
	}

	public void setResult(String resultat)
	{
		this.resultat = resultat;
	}

	protected void setError(Exception erreur)
	{
		this.erreur = erreur;
	}

	public void finish()
	{
		fin.countDown();
	}
}
