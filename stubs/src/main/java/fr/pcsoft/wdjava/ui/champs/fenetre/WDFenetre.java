package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a window. Opening it builds its
 * controls and their views on the UI thread (creerChamps, initialiserObjet), then runs
 * declarerGlobale with the window's parameters, shows it, and runs init, on the WL worker. Its
 * controls are found by name, whatever the case. The settings with no effect on this host are
 * accepted and ignored.
 */
public class WDFenetre
{
	private final Map<String, WDObjet> champs = new LinkedHashMap<String, WDObjet>();
	private String nom = "";
	private int plan = 1;
	private int largeur, hauteur;
	private int couleurFond = -1;
	private boolean fermee;
	private FrameLayout racine;

	public void declarerGlobale(WDObjet[] parametres)
	{
	}

	public void init()
	{
	}

	public void fermetureFenetre()
	{
	}

	public void activerEcoute()
	{
	}

	protected void creerChamps()
	{
	}

	public void initialiserObjet()
	{
	}

	public boolean isMaximisee()
	{
		return false;
	}

	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	public boolean isThemeDark()
	{
		return false;
	}

	public boolean isAvecActionBar()
	{
		return false;
	}

	public String getNomGabarit()
	{
		return "";
	}

	/** Builds the window on the UI thread and starts its code on the WL worker; returns its view. */
	public final View ouvrir(Activity activite, WDObjet[] parametres)
	{
		WDContexte.setMaFenetre(this);
		creerChamps();
		initialiserObjet();
		racine = new FrameLayout(activite);
		racine.setVisibility(View.INVISIBLE);
		if (couleurFond != -1)
			racine.setBackgroundColor(WDChamp.couleur(couleurFond));
		for (WDObjet champ : champs.values())
			if (champ instanceof WDChamp)
				racine.addView(((WDChamp) champ).creerVue(activite));
		WDProjet.getInstance().executer(() -> {
			declarerGlobale(parametres);
			WDAppManager.surUI(() -> racine.setVisibility(View.VISIBLE));
			init();
		});
		return racine;
	}

	/** Closes the window: fermetureFenetre runs once, then its activity ends. */
	public final void fermer()
	{
		if (fermee)
			return;
		fermee = true;
		try
		{
			fermetureFenetre();
		}
		finally
		{
			Activity activite = ActivityTracker.getCurrentActivity();
			if (activite != null)
				WDAppManager.surUI(activite::finish);
		}
	}

	public WDChamp getChamp(String nom)
	{
		return (WDChamp) champs.get(nom.toLowerCase(Locale.ROOT));
	}

	public void ajouter(String nom, WDObjet champ)
	{
		champs.put(nom.toLowerCase(Locale.ROOT), champ);
	}

	public int getPlan()
	{
		return plan;
	}

	/** Shows the controls of this plan (and of plan 0). */
	public void setPlan(int plan)
	{
		this.plan = plan;
		for (WDObjet champ : champs.values())
			if (champ instanceof WDChamp)
				((WDChamp) champ).majVue();
	}

	/** A missing window parameter is fatal: an error box, then the program ends. */
	public void erreurPassageParametreFenetre(int recus, int rang)
	{
		WDAPIDialogue.erreur("La fenêtre " + nom + " attend un paramètre en position " + rang + " : " + recus + " paramètre(s) reçu(s).");
		WDProjet.getInstance().terminer();
	}

	/** A font: its typeface (1 bold, 2 italic) and its size in sp, from WinDev's (negative) points. */
	public TextPaint creerPolice(String nom, double taille, int style)
	{
		TextPaint police = new TextPaint();
		police.setTypeface(Typeface.create(nom, style & (Typeface.BOLD | Typeface.ITALIC)));
		police.setTextSize((float) Math.abs(taille) * 4 / 3);
		return police;
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public WDObjet getLargeur()
	{
		return new WDEntier(largeur);
	}

	public WDObjet getHauteur()
	{
		return new WDEntier(hauteur);
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public void setTailleInitiale(int l, int h)
	{
		largeur = l;
		hauteur = h;
	}

	public void setCouleurFond(int couleur)
	{
		couleurFond = couleur;
	}

	public void ajouterVariableGlobale(String nom, WDObjet valeur)
	{
	}

	public void initExecProcLocale(String procedure)
	{
	}

	public void finExecProcLocale()
	{
	}

	public void terminerInitialisation()
	{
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

	public void setMenuContextuelSysteme()
	{
	}

	public void setNote(String note)
	{
	}

	public void setCouleur(int couleur)
	{
	}

	public void setPositionInitiale(int x, int y)
	{
	}

	public void setTitre(String titre)
	{
	}

	public void setTailleMin(int l, int h)
	{
	}

	public void setTailleMax(int l, int h)
	{
	}

	public void setVisibleInitial(boolean visible)
	{
	}

	public void setPersistant(boolean persistant)
	{
	}

	public void setGFI(boolean gfi)
	{
	}

	public void setAnimationFenetre(int animation)
	{
	}

	public void setImageFond(String image, int mode, int x, int y)
	{
	}
}
