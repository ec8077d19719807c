package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.view.WindowManager;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): sleep settings. Type 1 is the
 * screen's sleep, 2 the device's; 0 keeps it awake, 1 gives it back.
 */
public class WDAPIBatterie
{
	private static PowerManager.WakeLock verrou;

	public static void sysMiseEnVeille(int type, int valeur)
	{
		if (type == 1)
		{
			Activity activite = ActivityTracker.getCurrentActivity();
			if (activite != null)
				WDAppManager.surUI(() -> {
					if (valeur == 0)
						activite.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					else
						activite.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				});
		}
		else
		{
			if (verrou != null && verrou.isHeld())
				verrou.release();
			verrou = null;
			if (valeur == 0)
			{
				PowerManager energie = (PowerManager) WDAppManager.getContext().getSystemService(Context.POWER_SERVICE);
				verrou = energie.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wdjava:veille");
				verrou.acquire();
			}
		}
	}
}
