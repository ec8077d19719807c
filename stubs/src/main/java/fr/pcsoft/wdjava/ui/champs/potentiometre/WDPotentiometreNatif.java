package fr.pcsoft.wdjava.ui.champs.potentiometre;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a slider; its value is its
 * position, between its bounds. Moving it runs modification.
 */
public class WDPotentiometreNatif extends WDChamp
{
	private int minimum, maximum = 100, valeur;
	private boolean ecouteModification, enMaj;

	public void modification()
	{
	}

	public void activerEcouteurModification()
	{
		ecouteModification = true;
	}

	public void setParamPotar(int minimum, int maximum, int pas, boolean continu)
	{
		this.minimum = minimum;
		this.maximum = maximum;
		valeur = minimum;
	}

	public void setBorneMin(WDObjet borne)
	{
		minimum = borne.getInt();
		valeur = Math.max(valeur, minimum);
		majVue();
	}

	public void setBorneMax(WDObjet borne)
	{
		maximum = borne.getInt();
		valeur = Math.min(valeur, maximum);
		majVue();
	}

	@Override
	public double getDouble()
	{
		return valeur;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = Conversion.toInt(valeur);
		majVue();
	}

	@Override
	protected View nouvelleVue(Context contexte)
	{
		SeekBar curseur = new SeekBar(contexte);
		curseur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar s, int position, boolean parUtilisateur)
			{
				if (enMaj || minimum + position == valeur)
					return;
				valeur = minimum + position;
				if (ecouteModification)
					evenement(WDPotentiometreNatif.this::modification);
			}

			@Override
			public void onStartTrackingTouch(SeekBar s)
			{
			}

			@Override
			public void onStopTrackingTouch(SeekBar s)
			{
			}
		});
		return curseur;
	}

	@Override
	protected void appliquer()
	{
		super.appliquer();
		SeekBar curseur = (SeekBar) vue;
		enMaj = true;
		curseur.setMax(Math.max(maximum - minimum, 0));
		curseur.setProgress(valeur - minimum);
		enMaj = false;
	}
}
