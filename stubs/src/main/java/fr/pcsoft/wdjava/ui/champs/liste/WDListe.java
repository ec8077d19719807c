package fr.pcsoft.wdjava.ui.champs.liste;

import android.text.TextPaint;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDChampLignes;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a list box, its rows under its
 * caption; a click on a row selects it.
 */
public class WDListe extends WDChampLignes
{
	private final List<String> lignes = new CopyOnWriteArrayList<String>();
	private boolean ecouteSelection;
	private int couleurLigne = -1, fondLigne = -1, couleurSelection = -1, fondSelection = -1;

	public void selectionLigne()
	{
	}

	public void activerEcouteurSelection()
	{
		ecouteSelection = true;
	}

	public void supprimeTout()
	{
		lignes.clear();
		selection = 0;
		majVue();
	}

	public void ajoute(String ligne)
	{
		lignes.add(ligne);
		majVue();
	}

	public WDObjet getOccurrence()
	{
		return new WDEntier(lignes.size());
	}

	/** The text of the row whose number is the value given. */
	public WDObjet get(WDObjet rang)
	{
		int i = rang.getInt();
		return new WDChaineU(i >= 1 && i <= lignes.size() ? lignes.get(i - 1) : "");
	}

	public void setStyleElement(int couleur, int fond, TextPaint police, int hauteur)
	{
		couleurLigne = couleur;
		fondLigne = fond;
		this.police = police;
	}

	public void setStyleSelection(int couleur, int fond, TextPaint police)
	{
		couleurSelection = couleur;
		fondSelection = fond;
	}

	@Override
	protected void appliquer()
	{
		super.appliquer();
		rangees.removeAllViews();
		if (presenceLibelle)
		{
			TextView legende = new TextView(vue.getContext());
			legende.setText(libelle);
			styler(legende);
			rangees.addView(legende);
		}
		for (int i = 0; i < lignes.size(); i++)
		{
			int rang = i + 1;
			TextView rangee = new TextView(vue.getContext());
			rangee.setText(lignes.get(i));
			rangee.setPadding(8, 8, 8, 8);
			styler(rangee);
			int couleur = rang == selection ? couleurSelection : couleurLigne;
			int fond = rang == selection ? fondSelection : fondLigne;
			if (couleur != -1)
				rangee.setTextColor(couleur(couleur));
			if (fond != -1)
				rangee.setBackgroundColor(couleur(fond));
			rangee.setOnClickListener(v -> {
				selection = rang;
				appliquer();
				if (ecouteSelection)
					evenement(this::selectionLigne);
			});
			rangees.addView(rangee);
		}
	}

	public void setContenuInitial(String contenu)
	{
	}

	public void setTriee(boolean triee)
	{
	}

	public void setRetourneValeurProgrammation(boolean valeur)
	{
	}

	public void setScrollRapide(boolean rapide, boolean lettres)
	{
	}

	public void setRectLibelle(int x, int y, int l, int h)
	{
	}
}
