package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a control made of scrollable
 * rows (a list box, a looper). Its value is the selected row, numbered from 1 (0: none).
 */
public class WDChampLignes extends WDChamp
{
	protected int selection;
	protected LinearLayout rangees;

	@Override
	public double getDouble()
	{
		return selection;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	protected View nouvelleVue(Context contexte)
	{
		ScrollView defilement = new ScrollView(contexte);
		rangees = new LinearLayout(contexte);
		rangees.setOrientation(LinearLayout.VERTICAL);
		defilement.addView(rangees);
		return defilement;
	}
}
