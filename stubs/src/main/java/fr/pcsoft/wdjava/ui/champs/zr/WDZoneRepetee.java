/*
 * Keeps each row as a map from lower-cased control name to attribute, so ajouterChamp must come
 * before ajoute: a new row gets attributes only for the controls known then, and asking for any
 * other name gives an empty string. Each change (adding, clearing, sorting, setting an attribute,
 * clicking a row) redraws every row through appliquer, which places one cell per control at that
 * control's position and size in dp. trie compares the attribute strings joined by tabs and clears
 * the selection.
 */
package fr.pcsoft.wdjava.ui.champs.zr;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDChampLignes;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a looper: scrollable rows, each
 * showing its attributes in the looper's controls (a picture for an image control, a text
 * otherwise) at their places. Its value is the selected row, numbered from 1 (0: none); a click on
 * a row selects it.
 */
public class WDZoneRepetee extends WDChampLignes
{
	/** A row: its attributes by control name, whatever the case. */
	public class Ligne
	{
		private final Map<String, WDObjet> attributs = new LinkedHashMap<String, WDObjet>();

		public WDObjet get(String nom)
		{
			WDObjet attribut = attributs.get(nom.toLowerCase(Locale.ROOT));
			return attribut != null ? attribut : new WDChaineU();
		}

		private String cle()
		{
			return String.join("\t", attributs.values().stream().map(WDObjet::getString).toArray(String[]::new));
		}
	}

	/** An attribute: the row shows its new value. */
	private class Attribut extends WDChaine
	{
		@Override
		public void setValeur(String valeur)
		{
			super.setValeur(valeur);
			majVue();
		}
	}

	private final Map<String, WDChamp> champs = new LinkedHashMap<String, WDChamp>();
	private final List<Ligne> lignes = new CopyOnWriteArrayList<Ligne>();
	private int fondLigne = -1, fondSelection = -1;

	public void initialiserSousObjets()
	{
	}

	public void ajouterChamp(String nom, WDObjet champ)
	{
		champs.put(nom.toLowerCase(Locale.ROOT), (WDChamp) champ);
	}

	public void creerAttributAuto()
	{
	}

	public void supprimeTout()
	{
		lignes.clear();
		selection = 0;
		majVue();
	}

	public void ajoute()
	{
		Ligne ligne = new Ligne();
		for (String nom : champs.keySet())
			ligne.attributs.put(nom, new Attribut());
		lignes.add(ligne);
		majVue();
	}

	public WDObjet getOccurrence()
	{
		return new WDEntier(lignes.size());
	}

	public Ligne get(WDObjet rang)
	{
		int i = rang.getInt();
		return i >= 1 && i <= lignes.size() ? lignes.get(i - 1) : new Ligne();
	}

	/** Sorts the rows on their attributes, in the order of the controls. */
	public void trie(boolean decroissant)
	{
		Comparator<Ligne> ordre = Comparator.comparing(Ligne::cle);
		lignes.sort(decroissant ? ordre.reversed() : ordre);
		selection = 0;
		majVue();
	}

	public void setCouleurCellule(int fond, int fondAlterne, int couleurSelection, int fondSelection)
	{
		fondLigne = fond;
		this.fondSelection = fondSelection;
	}

	@Override
	protected void appliquer()
	{
		super.appliquer();
		rangees.removeAllViews();
		for (int i = 0; i < lignes.size(); i++)
		{
			int rang = i + 1;
			FrameLayout rangee = new FrameLayout(vue.getContext());
			int bas = 0;
			for (Map.Entry<String, WDChamp> champ : champs.entrySet())
			{
				WDChamp modele = champ.getValue();
				String valeur = lignes.get(i).get(champ.getKey()).getString();
				View cellule;
				if (modele instanceof WDChampImage)
				{
					cellule = new ImageView(vue.getContext());
					WDChampImage.afficher((ImageView) cellule, valeur, dp(modele.getLargeur().getInt()), dp(modele.getHauteur().getInt()));
				}
				else
				{
					cellule = new TextView(vue.getContext());
					((TextView) cellule).setText(valeur);
					((TextView) cellule).setTextColor(0xFFEBEBEB);
				}
				FrameLayout.LayoutParams place = new FrameLayout.LayoutParams(dp(modele.getLargeur().getInt()), dp(modele.getHauteur().getInt()));
				place.leftMargin = dp(modele.getColonne().getInt());
				place.topMargin = dp(modele.getLigne().getInt());
				bas = Math.max(bas, place.topMargin + place.height);
				rangee.addView(cellule, place);
			}
			rangee.setMinimumHeight(bas + dp(2));
			int fond = rang == selection ? fondSelection : fondLigne;
			if (fond != -1)
				rangee.setBackgroundColor(couleur(fond));
			rangee.setOnClickListener(v -> {
				selection = rang;
				appliquer();
			});
			rangees.addView(rangee);
		}
	}

	public void setSaisieEnCascade(boolean cascade)
	{
	}

	public void setEnregistrementSortieLigne(boolean enregistrement)
	{
	}

	public void setParamAffichage(int mode, int colonnes, int l, int h)
	{
	}

	public void setBtnEnrouleDeroule(boolean bouton)
	{
	}

	public void setScrollRapide(boolean rapide, Object options)
	{
	}

	public void setDeplacementParDnd(int deplacement)
	{
	}

	public void setSwipe(int swipe)
	{
	}

	public void setStyleSeparateurVerticaux(boolean separateur, int couleur)
	{
	}

	public void setStyleSeparateurHorizontaux(int type, int couleur)
	{
	}

	public void setDessinerLigneVide(boolean dessiner)
	{
	}

	public void setCadreCelluleSelection9Images(String image, int[] decoupe, int[] marges, int mode, int etats)
	{
	}
}
