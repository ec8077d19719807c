package fr.nortenex.svt_papho.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * The project Svt_PAPho: its window Fenêtre_client and its globals. gnNbCamera is the number of
 * cameras found by the window's init, gnCamera the active one (1 at start), gbMacro and gbFlash the
 * focus and flash states set by their buttons, and gsCheminBase the application's files folder,
 * with its separator at the end.
 */
public class GWDPSvt_PAPho extends WDProjet
{
	public static GWDPSvt_PAPho ms_Project = new GWDPSvt_PAPho();

	public GWDFFenetre_client mWD_Fenetre_client;

	public static WDObjet vWD_gnNbCamera;
	public static WDObjet vWD_gnCamera;
	public static WDObjet vWD_gbMacro;
	public static WDObjet vWD_gbFlash;
	public static WDObjet vWD_gsCheminBase;

	@Override
	protected void initProjet()
	{
		vWD_gnNbCamera = new WDEntier();
		vWD_gnCamera = new WDEntier(1);
		vWD_gbMacro = new WDBooleen(false);
		vWD_gbFlash = new WDBooleen(false);
		vWD_gsCheminBase = WDAPIChaine.completeRep(WDAppManager.getContext().getFilesDir().getPath());
		mWD_Fenetre_client = new GWDFFenetre_client();
	}
}
