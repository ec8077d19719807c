package fr.pcsoft.wdjava.api;

import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): toasts. Duration 0 is short;
 * vertical 0 top, 1 centre, 2 bottom; horizontal 0 left, 1 centre, 2 right.
 */
public class WDAPIToast
{
	private static final int[] VERTICAL = {Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};
	private static final int[] HORIZONTAL = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};

	public static void toastAffiche(String texte)
	{
		toastAffiche(texte, 0, 2, 1);
	}

	public static void toastAffiche(String texte, int duree, int vertical)
	{
		toastAffiche(texte, duree, vertical, 1);
	}

	public static void toastAffiche(String texte, int duree, int vertical, int horizontal)
	{
		WDAppManager.surUI(() -> {
			Toast toast = Toast.makeText(WDAppManager.getContext(), texte, duree == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
			toast.setGravity(VERTICAL[Math.floorMod(vertical, 3)] | HORIZONTAL[Math.floorMod(horizontal, 3)], 0, 0);
			toast.show();
		});
	}
}
