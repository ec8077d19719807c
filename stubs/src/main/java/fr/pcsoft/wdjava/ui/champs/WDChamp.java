package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): what every control shares. A
 * control is a plain Android view at its position and size in dp; it shows when its plan is 0 or
 * the window's, and it and its group are visible. Its settings are kept here; the view follows them
 * on the UI thread. Colours are 0xBBGGRR, -1 the default. The settings with no effect on this host
 * are accepted and ignored.
 */
public class WDChamp extends WDObjet
{
	protected WDFenetre fenetre;
	protected WDGroupe groupe;
	protected String nom = "";
	protected String libelle = "";
	protected int colonne, ligne, largeur, hauteur, plan;
	protected boolean visible = true;
	protected boolean presenceLibelle = true;
	protected int couleurFond = -1;
	protected int couleurTexte = -1;
	protected TextPaint police;
	protected View vue;
	private final AtomicBoolean majEnAttente = new AtomicBoolean();

	/** An Android colour from a WinDev one (0xBBGGRR). */
	public static int couleur(int bgr)
	{
		return 0xFF000000 | (bgr & 0xFF) << 16 | (bgr & 0xFF00) | (bgr >> 16 & 0xFF);
	}

	public void initialiserObjet()
	{
	}

	public void activerEcoute()
	{
	}

	public void terminerInitialisation()
	{
	}

	public void setFenetre(WDFenetre fenetre)
	{
		this.fenetre = fenetre;
	}

	public void setGroupe(WDGroupe groupe)
	{
		this.groupe = groupe;
		groupe.ajouter(this);
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
		majVue();
	}

	public void setPresenceLibelle(boolean presence)
	{
		presenceLibelle = presence;
	}

	public void setPositionInitiale(int x, int y)
	{
		colonne = x;
		ligne = y;
	}

	public void setTailleInitiale(int l, int h)
	{
		largeur = l;
		hauteur = h;
	}

	public void setPlan(int plan)
	{
		this.plan = plan;
	}

	public void setVisibleInitial(boolean visible)
	{
		this.visible = visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
		majVue();
	}

	public void setValeurInitiale(String valeur)
	{
		setValeur(valeur);
	}

	public void setCouleurFond(int couleur)
	{
		couleurFond = couleur;
		majVue();
	}

	public void setStyleLibelle(int couleur, TextPaint police, int cadrage)
	{
		couleurTexte = couleur;
		this.police = police;
	}

	public void setColonne(int x)
	{
		colonne = x;
		majVue();
	}

	public void setLigne(int y)
	{
		ligne = y;
		majVue();
	}

	public void setLargeur(int l)
	{
		largeur = l;
		majVue();
	}

	public void setHauteur(int h)
	{
		hauteur = h;
		majVue();
	}

	public WDObjet getColonne()
	{
		return new WDEntier(colonne);
	}

	public WDObjet getLigne()
	{
		return new WDEntier(ligne);
	}

	public WDObjet getLargeur()
	{
		return new WDEntier(largeur);
	}

	public WDObjet getHauteur()
	{
		return new WDEntier(hauteur);
	}

	public boolean isAffiche()
	{
		return visible && (groupe == null || groupe.isVisible()) && fenetre != null && (plan == 0 || plan == fenetre.getPlan());
	}

	/** Builds the view (UI thread); the control's name is its tag. */
	public View creerVue(Context contexte)
	{
		vue = nouvelleVue(contexte);
		vue.setTag(nom);
		appliquer();
		return vue;
	}

	protected View nouvelleVue(Context contexte)
	{
		return new View(contexte);
	}

	/** Brings the view in line with the settings (UI thread). */
	protected void appliquer()
	{
		FrameLayout.LayoutParams place = new FrameLayout.LayoutParams(dp(largeur), dp(hauteur));
		place.leftMargin = dp(colonne);
		place.topMargin = dp(ligne);
		vue.setLayoutParams(place);
		vue.setVisibility(isAffiche() ? View.VISIBLE : View.GONE);
		if (couleurFond != -1)
			vue.setBackgroundColor(couleur(couleurFond));
	}

	/** The settings changed: the view follows on the UI thread, once for changes in a row. */
	public void majVue()
	{
		if (vue != null && majEnAttente.compareAndSet(false, true))
			WDAppManager.surUI(() -> {
				majEnAttente.set(false);
				appliquer();
			});
	}

	/** A user event: its processing runs on the WL worker. */
	protected void evenement(Runnable traitement)
	{
		WDProjet.getInstance().executer(traitement);
	}

	protected int dp(int valeur)
	{
		return Math.round(valeur * vue.getResources().getDisplayMetrics().density);
	}

	protected void styler(TextView texte)
	{
		if (couleurTexte != -1)
			texte.setTextColor(couleur(couleurTexte));
		if (police != null)
		{
			texte.setTypeface(police.getTypeface());
			texte.setTextSize(TypedValue.COMPLEX_UNIT_SP, police.getTextSize());
		}
	}

	public void setQuid(long quid)
	{
	}

	public void setChecksum(String checksum)
	{
	}

	public void setType(int type)
	{
	}

	public void setNote(String note)
	{
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setNavigable(boolean navigable)
	{
	}

	public void setEtatInitial(int etat)
	{
	}

	public void setTailleMin(int l, int h)
	{
	}

	public void setTailleMax(int l, int h)
	{
	}

	public void setAltitude(int altitude)
	{
	}

	public void setAncrageInitial(int ancrage, int l, int h, int x, int y)
	{
	}

	public void setNumTab(int rang)
	{
	}

	public void setLettreAppel(int lettre)
	{
	}

	public void setCadreExterieur(int type, int fond, int bord, int ombre, int rayonX, int rayonY)
	{
	}

	public void setCadrageHorizontal(int cadrage)
	{
	}

	public void setPersistant(boolean persistant)
	{
	}

	public void setModeSelection(int mode)
	{
	}

	public void setModeAscenseur(int horizontal, int vertical)
	{
	}

	public void setRectCompPrincipal(int x, int y, int l, int h)
	{
	}
}
