package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.core.ressources.ResourceUtils;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a button. Its background is the
 * colour set by setCouleurFond, otherwise its background image, with the pressed frame's colour
 * while it is pressed. Its caption shows even where the generated code hides it, and a button with
 * none shows the name of its image.
 */
public class WDBouton extends WDChamp
{
	private String image = "";
	private String imageFond = "";
	private int cadreRepos = -1;
	private int cadreEnfonce = -1;
	private boolean ecouteClic;
	private int icone;

	public void clicSurBoutonGauche()
	{
	}

	public void activerEcouteurClic()
	{
		ecouteClic = true;
	}

	public void setImage(String image, int mode, int etats)
	{
		this.image = image;
	}

	public void setImageFond(String image, int mode, int x, int y, int etats)
	{
		imageFond = image;
	}

	public void setStyleLibelleRepos(int couleur, TextPaint police)
	{
		couleurTexte = couleur;
		this.police = police;
	}

	public void setStyleCadreRepos(int type, int fond, int bord, int ombre, int rayonX, int rayonY)
	{
		cadreRepos = fond;
	}

	public void setStyleCadreEnfonce(int type, int fond, int bord, int ombre, int rayonX, int rayonY)
	{
		cadreEnfonce = fond;
	}

	/** A button whose caption the generated code hides or leaves empty: its word goes small, under its image. */
	private boolean sansLegende()
	{
		return !presenceLibelle || libelle.isEmpty();
	}

	@Override
	protected View nouvelleVue(Context contexte)
	{
		Button bouton = new Button(contexte);
		bouton.setAllCaps(false);
		bouton.setMinHeight(0);
		bouton.setMinimumHeight(0);
		bouton.setMinWidth(0);
		bouton.setMinimumWidth(0);
		bouton.setPadding(4, 0, 4, 0);
		icone = ResourceUtils.getResourceId(image, "drawable");
		if (sansLegende())
			bouton.setCompoundDrawablesWithIntrinsicBounds(0, icone, 0, 0);
		else
			bouton.setCompoundDrawablesWithIntrinsicBounds(icone, 0, 0, 0);
		if (ecouteClic)
			bouton.setOnClickListener(v -> evenement(this::clicSurBoutonGauche));
		return bouton;
	}

	@Override
	protected void appliquer()
	{
		super.appliquer();
		Button bouton = (Button) vue;
		bouton.setText(!libelle.isEmpty() || icone == 0 ? libelle : vue.getResources().getResourceEntryName(icone));
		styler(bouton);
		if (sansLegende())
			bouton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
		if (couleurFond != -1)
		{
			if (Color.luminance(couleur(couleurFond)) > 0.5f)
				bouton.setTextColor(Color.BLACK);
			return;
		}
		StateListDrawable fond = new StateListDrawable();
		fond.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(cadreEnfonce != -1 ? couleur(cadreEnfonce) : Color.GRAY));
		int idFond = ResourceUtils.getResourceId(imageFond, "drawable");
		fond.addState(new int[0], idFond != 0 ? vue.getContext().getDrawable(idFond) : new ColorDrawable(cadreRepos != -1 ? couleur(cadreRepos) : Color.DKGRAY));
		bouton.setBackground(fond);
	}

	public void setStyleLibelleSurvol(int couleur, TextPaint police)
	{
	}

	public void setStyleLibelleEnfonce(int couleur, TextPaint police)
	{
	}

	public void setStyleCadreSurvol(int type, int fond, int bord, int ombre, int rayonX, int rayonY)
	{
	}

	public void setImageEtat(int etats)
	{
	}

	public void setImageFondEtat(int etats)
	{
	}

	public void setImageFond9Images(int[] decoupe, int gauche, int droite, int haut, int bas)
	{
	}

	public void setTypeBouton(int type)
	{
	}

	public void setTypeActionPredefinie(int action)
	{
	}

	public void setBoutonOnOff(boolean onOff)
	{
	}

	public void setLibelleVAlign(int cadrage)
	{
	}

	public void setLibelleHAlign(int cadrage)
	{
	}
}
