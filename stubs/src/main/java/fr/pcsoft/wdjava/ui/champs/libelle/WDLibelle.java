package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a label; its value is its text.
 * Alignment 1 is centred.
 */
public class WDLibelle extends WDChamp
{
	private int gravite = Gravity.START | Gravity.TOP;

	@Override
	public String getString()
	{
		return libelle;
	}

	@Override
	public void setValeur(String valeur)
	{
		setLibelle(valeur);
	}

	public void setStyleLibelle(int couleur, int fond, TextPaint police, int cadrage)
	{
		couleurTexte = couleur;
		couleurFond = fond;
		this.police = police;
	}

	@Override
	public void setCadrageHorizontal(int cadrage)
	{
		gravite = gravite & Gravity.VERTICAL_GRAVITY_MASK | (cadrage == 1 ? Gravity.CENTER_HORIZONTAL : Gravity.START);
	}

	public void setCadrageVertical(int cadrage)
	{
		gravite = gravite & Gravity.HORIZONTAL_GRAVITY_MASK | (cadrage == 1 ? Gravity.CENTER_VERTICAL : Gravity.TOP);
	}

	@Override
	protected View nouvelleVue(Context contexte)
	{
		return new TextView(contexte);
	}

	@Override
	protected void appliquer()
	{
		super.appliquer();
		TextView texte = (TextView) vue;
		texte.setGravity(gravite);
		texte.setText(libelle);
		styler(texte);
	}

	public void setTypeSaisie(int type)
	{
	}

	public void setMasqueSaisie(WDObjet masque)
	{
	}

	public void setEllipse(int ellipse)
	{
	}
}
