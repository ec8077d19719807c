package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): the activity of a window. Its
 * creation starts the program: the project is initialised, then the window opens with the
 * parameters that the launching Intent carries, in order, as the string array EXTRA_PARAMETRES. The
 * results of the camera app are handed on as the broadcast that the capture waits for.
 */
public class WDActivite extends Activity
{
	public static final String EXTRA_PARAMETRES = "parametres";
	/** The extras of the capture result broadcast: the activity result code and the media's URI. */
	public static final String EXTRA_CODE_RESULTAT = "wdjava.resultat";
	public static final String EXTRA_URI = "wdjava.uri";

	private ProgressBar sablier;

	protected WDFenetre getFenetre()
	{
		return null;
	}

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		ActivityTracker.setCurrentActivity(this);
		// The window is reached through the project: asking for it loads the project's class.
		getFenetre();
		WDProjet.getInstance().lancer();
		String[] texte = getIntent().getStringArrayExtra(EXTRA_PARAMETRES);
		WDObjet[] parametres = new WDObjet[texte != null ? texte.length : 0];
		for (int i = 0; i < parametres.length; i++)
			parametres[i] = new WDChaineU(texte[i]);
		FrameLayout ecran = new FrameLayout(this);
		ecran.addView(getFenetre().ouvrir(this, parametres));
		sablier = new ProgressBar(this);
		sablier.setVisibility(View.GONE);
		ecran.addView(sablier, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		setContentView(ecran);
	}

	public void afficherSablier(boolean afficher)
	{
		sablier.setVisibility(afficher ? View.VISIBLE : View.GONE);
	}

	/** 4097: a photo, 4098: a video, asked of the camera app. */
	@Override
	protected void onActivityResult(int requete, int resultat, Intent donnees)
	{
		if (requete == 4097 || requete == 4098)
			sendBroadcast(new Intent(requete == 4097 ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE).setPackage(getPackageName())
					.putExtra(EXTRA_CODE_RESULTAT, resultat).putExtra(EXTRA_URI, donnees != null ? donnees.getData() : null));
	}

	@Override
	protected void onDestroy()
	{
		if (ActivityTracker.getCurrentActivity() == this)
			ActivityTracker.setCurrentActivity(null);
		super.onDestroy();
	}
}
