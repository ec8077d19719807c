/*
 * Runs an Android photo client. It connects to a desktop server over a TCP socket named
 * "Socket_Client", takes pictures with the device camera, keeps them in a "medias" folder under
 * the project base path and sends each file to the server. The server address, pseudo and port
 * arrive as window parameters in declarerGlobale. init then connects, runs a text handshake
 * through accueil, changes two device sleep settings and prepares the camera's resolution, zoom
 * and camera lists. Navigation works by switching the window plan: plan 1 holds the menu buttons,
 * 3 the help, 4 the camera view, 5 the gallery and 6 the resolution choice. Each inner class
 * configures one control and carries its handler, and the handlers share this window's globals and
 * the project-wide values on GWDPSvt_PAPho. Closing writes "q" to the server, closes the socket,
 * restores the sleep settings and ends the program.
 */
package fr.nortenex.svt_papho.wdgen;

import fr.pcsoft.wdjava.api.WDAPIBatterie;
import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPIMedia;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.html.WDChampHTML;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.liste.WDListe;
import fr.pcsoft.wdjava.ui.champs.potentiometre.WDPotentiometreNatif;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * All controls are inner classes with one field each. creerChamps only constructs them, and
 * initialiserObjet then configures and registers them. That order is required because
 * initialiserObjet dereferences every field, and several buttons join mWD_GR_GroMedias while they
 * configure themselves.
 */
public class GWDFFenetre_client extends WDFenetre
{
	/**
	 * Each control field stays null until creerChamps assigns it. Handlers in other inner classes
	 * reach controls through these fields via GWDFFenetre_client.this, so renaming a field means
	 * updating every handler that uses it.
	 */
	public GWDBTN_Aide mWD_BTN_Aide;
	public GWDBTN_Camera mWD_BTN_Camera;
	public GWDBTN_Ecran mWD_BTN_Ecran;
	public GWDBTN_Envoyer mWD_BTN_Envoyer;
	public GWDBTN_Fermer mWD_BTN_Fermer;
	public GWDBTN_Flash mWD_BTN_Flash;
	public GWDBTN_Galerie mWD_BTN_Galerie;
	public GWDBTN_InfoSite mWD_BTN_InfoSite;
	public GWDBTN_MacroPays mWD_BTN_MacroPays;
	public GWDBTN_Param mWD_BTN_Param;
	public GWDBTN_Photo mWD_BTN_Photo;
	public GWDBTN_Photo1 mWD_BTN_Photo1;
	public GWDBTN_Retour3 mWD_BTN_Retour3;
	public GWDBTN_Retour4 mWD_BTN_Retour4;
	public GWDBTN_Retour5 mWD_BTN_Retour5;
	public GWDBTN_Retour6 mWD_BTN_Retour6;
	public GWDBTN_Supprimer1 mWD_BTN_Supprimer1;
	public GWDBTN_ViderTOUT mWD_BTN_ViderTOUT;
	public GWDBTN_Zoom mWD_BTN_Zoom;
	public GWDCAM_camera mWD_CAM_camera;
	/**
	 * The five groups are plain WDGroupe objects. Apart from registration, only mWD_GR_GroMedias
	 * is referenced: the gallery buttons join it, and BTN_Zoom and IMG_Zoom hide and show it as
	 * one block.
	 */
	public WDGroupe mWD_GR_BouFen;
	public WDGroupe mWD_GR_BouNav;
	public WDGroupe mWD_GR_GroMedias;
	public WDGroupe mWD_GR_MasGen;
	public WDGroupe mWD_GR_PaPdf;
	public GWDHTM_Aide mWD_HTM_Aide;
	public GWDIMG_Last mWD_IMG_Last;
	public GWDIMG_PuceRouge mWD_IMG_PuceRouge;
	public GWDIMG_Zoom mWD_IMG_Zoom;
	public GWDLIB_Lance mWD_LIB_Lance;
	public GWDLIB_Libelle mWD_LIB_Libelle;
	public GWDLIB_Libelle1 mWD_LIB_Libelle1;
	public GWDLIB_Titre_de_fenetre mWD_LIB_Titre_de_fenetre;
	public GWDLIB_Zoom mWD_LIB_Zoom;
	public GWDLISTE_Camera mWD_LISTE_Camera;
	public GWDLISTE_Resolution mWD_LISTE_Resolution;
	public GWDLISTE_Zoom mWD_LISTE_Zoom;
	public GWDPOT_Zoom mWD_POT_Zoom;
	public GWDZR_Medias mWD_ZR_Medias;

	/**
	 * Server address, taken from the first window parameter; init passes its string value to
	 * socketConnecte. It holds WDVarNonAllouee.ref until declarerGlobale runs, and null when that
	 * parameter was not supplied.
	 */
	public WDObjet vWD_gfsServeur = WDVarNonAllouee.ref;

	/**
	 * Second window parameter, registered as the global gfsPseudo by declarerGlobale.
	 */
	public WDObjet vWD_gfsPseudo = WDVarNonAllouee.ref;

	/**
	 * Server port, taken from the third window parameter; init converts it with getInt for
	 * socketConnecte. It is null if the parameter was missing, so init depends on declarerGlobale
	 * having received all three values.
	 */
	public WDObjet vWD_gnPortEcoute = WDVarNonAllouee.ref;

	/**
	 * Full path of the latest capture. BTN_Photo1 builds it before videoCapture, displays it in
	 * IMG_Last and sends it. BTN_Photo resets it to an empty string whenever the camera plan is
	 * opened from the menu.
	 */
	public WDObjet vWD_gsFichierCapture = WDVarNonAllouee.ref;

	/**
	 * Chosen picture size. init loads it from the persisted key "resolution", and a selection in
	 * LISTE_Resolution sets and saves it. BTN_Camera reapplies it when switching back to camera 1,
	 * and BTN_Photo displays it with its tab shown as " x ".
	 */
	public WDObjet vWD_gsResolution = WDVarNonAllouee.ref;

	/**
	 * Raw list of the camera's picture sizes as returned by videoListeParametre, one entry per
	 * CRLF-separated line. BTN_Param fills it and splits it into LISTE_Resolution.
	 */
	public WDObjet vWD_gsListeResolution = WDVarNonAllouee.ref;

	/**
	 * Writes one text message on Socket_Client. Returns true when socketEcrit succeeds. On a
	 * failed write it shows the error details and returns false. When the socket does not exist it
	 * returns a WDVoid rather than a boolean. accueil and BTN_Ecran both test the result with
	 * getBoolean.
	 */
	public WDObjet fWD_envoieLeTexte(WDObjet vWDP_gsTexte)
	{
		// Opens the runtime frame for the local procedure "EnvoieLeTexte". The finally block below
		// closes it on each of the three return paths.
		initExecProcLocale("EnvoieLeTexte");

		try {
			// Converts the incoming argument through the runtime's parameter handling as parameter
			// 1, before it is written to the socket.
			vWDP_gsTexte = WDParametre.traiterParametre(vWDP_gsTexte, 1, false, 19);
			// Existence is checked first, so an unconnected or already closed socket never reaches
			// socketEcrit.
			if (WDAPISocket.socketExiste("Socket_Client").getBoolean())
			{
				if (WDAPISocket.socketEcrit("Socket_Client", vWDP_gsTexte).getBoolean())
				{
					return new WDBooleen(true);
				}
				else
				{
					// erreurInfo supplies the runtime's description of the last error as a second
					// line of the dialog.
					WDAPIDialogue.erreur("SilEnvoie : Problème de transmission lors de l'envoi du message", new String[] {WDAPIVM.erreurInfo().getString()});
					return new WDBooleen(false);
				}
			}
			else
			{
				// With no socket the method returns a WDVoid tagged with its own name instead of a
				// boolean.
				return new WDVoid("fWD_envoieLeTexte");
			}
		}	finally{
			finExecProcLocale();
			}
	}

	/**
	 * Reads from Socket_Client until a received block, with spaces and line breaks stripped,
	 * contains "photo:OK". gbBoucle is set to true once and not changed here, so the loop ends
	 * only by the break on a match or by the return after a read exception. Each read sits in its
	 * own try so that an exception shows a dialog and leaves the method instead of propagating.
	 */
	public void fWD_silRecois()
	{
		initExecProcLocale("SilRecois");
		try {
			// The raw read goes into a buffer and is copied into a Unicode string, so the string
			// search below works on text.
			WDObjet vWDP_gsReception = new WDBuffer();
			WDObjet vWDP_gnPosition = new WDEntier();
			WDObjet vWDP_gsTexte = new WDChaineU();
			WDObjet vWDP_gbBoucle = new WDBooleen();
			vWDP_gbBoucle.setValeur(true);
			do
			{
				try {
					if (WDAPISocket.socketExiste("Socket_Client").getBoolean())
					{
						// Without the existence check socketLit would be called on a missing
						// socket. With it, a missing socket leaves the buffer holding its previous
						// content.
						vWDP_gsReception.setValeur(WDAPISocket.socketLit("Socket_Client"));
					}
				}	catch(WDException e){
					// exceptionInfo gives the details of the caught exception, shown as the second
					// line of the error dialog before the early return.
					WDAPIDialogue.erreur("SilAccueil : Problème détecté sur la socket de réception", new String[] {WDAPIVM.exceptionInfo().getString()});
					return;
				}
				finally{
					// The pending exception state is reset after every read attempt, caught or
					// not, so a handled failure is not seen again by later code.
					WDException.reset();
					}
				// The buffer is copied into the string before trimming, so the search always runs
				// on the newest block read.
				vWDP_gsTexte.setValeur(vWDP_gsReception);
				
				// supprimer les espaces et sauts de ligne
				vWDP_gsTexte.setValeur(WDAPIChaine.sansEspace(vWDP_gsTexte));
				
				// position returns 0 when the marker is absent and its 1-based index otherwise,
				// searching from position 1. For example, the trimmed text "abcphoto:OK" gives 4,
				// which is non-zero and stops the loop.
				vWDP_gnPosition.setValeur(WDAPIChaine.position(vWDP_gsTexte, new WDChaineU("photo:OK"), 1, 0));
				
				if (vWDP_gnPosition.opDiff(0))
				{
					break;
				}
			} 
			while (vWDP_gbBoucle.getBoolean());
		}	finally{
			finExecProcLocale();
			}
	}

	/**
	 * Handshake with the server. It sends "SvtPCAnd" through fWD_envoieLeTexte and, if that
	 * reports true, reads replies until one equals "SvtPCAnd-OK" after trimming. Any other reply
	 * shows instructions and calls finProgramme; only the exact acknowledgement leaves the loop by
	 * break. A read exception shows a dialog and returns, after which init carries on with its
	 * remaining steps.
	 */
	public void fWD_accueil()
	{
		initExecProcLocale("Accueil");
		
		try {
			// Replies are read into a buffer and copied into an ANSI string for the comparison.
			WDObjet vWDP_gsMessageServeur = new WDBuffer();
			WDObjet vWDP_gsMessage = new WDChaineA();
			WDObjet vWDP_gsAccueil = new WDChaineA();
			// Greeting text; the expected reply is this same text followed by "-OK".
			vWDP_gsMessage.setValeur("SvtPCAnd");
			vWDP_gsAccueil.setValeur("");
			// When the greeting cannot be sent, or the socket is missing, the reply loop is
			// skipped and the method returns without a handshake.
			if (fWD_envoieLeTexte(vWDP_gsMessage).getBoolean())
			{
				while (true)
				{
					try {
						if (WDAPISocket.socketExiste("Socket_Client").getBoolean())
						{
							// Same guarded read as in silRecois: a missing socket leaves the
							// previous reply in the buffer.
							vWDP_gsMessageServeur.setValeur(WDAPISocket.socketLit("Socket_Client"));
						}
					}	catch(WDException e){
						// A socket exception during the handshake shows its details and returns
						// from accueil without ending the program.
						WDAPIDialogue.erreur("SilAccueil : Problème détecté sur la socket de réception", new String[] {WDAPIVM.exceptionInfo().getString()});
						return;
					}
					finally{
						// Clears the runtime exception state after each read, whether or not it
						// failed.
						WDException.reset();
						}
					vWDP_gsAccueil.setValeur(vWDP_gsMessageServeur);
					// sansEspace trims spaces and line breaks, so a reply such as "SvtPCAnd-OK"
					// followed by CRLF still matches.
					vWDP_gsAccueil.setValeur(WDAPIChaine.sansEspace(vWDP_gsAccueil));
					
					// Only an exact match passes. Any other text, including an empty or partial
					// reply, takes the shutdown branch.
					if (vWDP_gsAccueil.opDiff("SvtPCAnd-OK"))
					{
						// titreSuivant only sets the title of the next dialog, so each of the
						// following two messages gets its own heading.
						WDAPIFenetre.titreSuivant("Si le serveur Windows [SVT PC ANDROÏD] est bien lancé :");
						WDAPIDialogue.info("Videz la table dans l'écran du serveur Windows !", new String[] {"", "'Tuez' ce programme apk avec le gestionnaire de tache Androïd.", "", "Relancez-le ..."});
						WDAPIFenetre.titreSuivant("Arrêt de SVT PC ANDROÏD - CLIENT ANDROÏD");
						// finProgramme ends the program and shows these three strings as its
						// closing message.
						WDAPIVM.finProgramme(new WDObjet[] {new WDChaineU("SVT PC ANDROÏD - CLIENT ANDROÏD"), new WDChaineU("fonctionne seulement avec"), new WDChaineU("SVT PC ANDROÏD - SERVEUR WINDOWS.")});
						
					}
					else
					{
						// The acknowledgement was received, so init can go on to the device and
						// camera setup.
						break;
					}
					
				}
			}
		}	finally{
			finExecProcLocale();
			}
	}

	/**
	 * Sends one file as a single socket message: a part of the path extracted by fExtraitChemin, a
	 * tab, then the file loaded as text with fChargeTexte. A sound plays before the message is
	 * built and again after a successful write. Returns true on success, false with an error
	 * dialog when the write fails, and a WDVoid when the socket does not exist. BTN_Photo1 and
	 * BTN_Envoyer call it without reading the result.
	 */
	public WDObjet fWD_envoyerFichier(WDObjet vWDP_gsFichier)
	{
		// Frame for the local procedure "EnvoyerFichier", closed in the finally block on every
		// return path.
		initExecProcLocale("EnvoyerFichier");
		
		try {
			WDObjet vWDP_gbEnvoi = new WDChaineU();
			WDObjet vWDP_gsContenu = new WDChaineA();
			// Converts the argument as parameter 1 before its string value is used as a path.
			vWDP_gsFichier = WDParametre.traiterParametre(vWDP_gsFichier, 1, false, 16);
			// This first sound plays before anything is read or sent, so it also plays when the
			// send later fails.
			WDAPIMedia.son("bip.mp3");
			vWDP_gbEnvoi.setValeur(vWDP_gsFichier);
			// The whole file is loaded into memory and joined in one string. For a path whose
			// extracted part is N and whose content is C, the message is N, then a tab, then C,
			// written in a single socketEcrit call.
			vWDP_gsContenu.setValeur(WDAPIFichier.fExtraitChemin(vWDP_gsFichier.getString(), 12).opPlus("\t").opPlus(WDAPIFichier.fChargeTexte(vWDP_gsFichier.getString())));
			// The message is built before the existence check, so the file is read even when there
			// is no socket to send it on.
			if (WDAPISocket.socketExiste("Socket_Client").getBoolean())
			{
				if (WDAPISocket.socketEcrit("Socket_Client", vWDP_gsContenu).getBoolean())
				{
					// A second sound marks a write that socketEcrit reported as successful.
					WDAPIMedia.son("bip.mp3");
					return new WDBooleen(true);
				}
				else
				{
					// The runtime's error information is added as a second line to explain the
					// failed write.
					WDAPIDialogue.erreur("Erreur de transmission lors de l'envoi du fichier", new String[] {WDAPIVM.erreurInfo().getString()});
					return new WDBooleen(false);
				}
			}
			else
			{
				// A missing socket gives a WDVoid named after this method instead of a boolean.
				return new WDVoid("fWD_envoyerFichier");
			}
		}	finally{
			finExecProcLocale();
			}
	}

	/**
	 * Overload without an argument, which calls the main version with an empty path.
	 */
	public WDObjet fWD_envoyerFichier()
	{
		return fWD_envoyerFichier(new WDChaineU(""));
	}

	/**
	 * Binds the window parameters by position: index 0 to gfsServeur, 1 to gfsPseudo and 2 to
	 * gnPortEcoute. A missing one is set to null and reported with
	 * erreurPassageParametreFenetre(count received, position expected). For example, with two
	 * parameters the server and pseudo are bound and (2, 3) reports the port. Each value is
	 * registered under its global name, the three working strings start empty, and the window
	 * shows plan 2 with the hourglass on until init finishes.
	 */
	@Override
	public void declarerGlobale(WDObjet[] vWDP_parametres)
	{
		super.declarerGlobale(vWDP_parametres);
		// A null array counts as zero parameters, which sends all three checks below to their
		// error branch.
		int vWDP_zn_nbParam = vWDP_parametres != null ? vWDP_parametres.length : 0;
		if (vWDP_zn_nbParam > 0)
		{
			// The window keeps the caller's object itself as the server value; it does not copy
			// it.
			this.vWD_gfsServeur = vWDP_parametres[0];
		}
		else
		{
			this.vWD_gfsServeur = null;
			// Reports that parameter 1 was expected while only the given count arrived.
			this.erreurPassageParametreFenetre(vWDP_zn_nbParam, 1);
		}
		// Registers the value under the name "gfsServeur", even when it is null.
		super.ajouterVariableGlobale("gfsServeur", this.vWD_gfsServeur);
		
		// The port check uses 2 < count, so exactly three parameters are needed for every value to
		// be bound.
		if (1 < vWDP_zn_nbParam)
		{
			this.vWD_gfsPseudo = vWDP_parametres[1];
		}
		else
		{
			this.vWD_gfsPseudo = null;
			this.erreurPassageParametreFenetre(vWDP_zn_nbParam, 2);
		}
		super.ajouterVariableGlobale("gfsPseudo", this.vWD_gfsPseudo);
		
		if (2 < vWDP_zn_nbParam)
		{
			this.vWD_gnPortEcoute = vWDP_parametres[2];
		}
		else
		{
			this.vWD_gnPortEcoute = null;
			this.erreurPassageParametreFenetre(vWDP_zn_nbParam, 3);
		}
		super.ajouterVariableGlobale("gnPortEcoute", this.vWD_gnPortEcoute);
		
		// These three globals are always created empty here, whatever was passed to the window.
		this.vWD_gsFichierCapture = new WDChaineU();
		super.ajouterVariableGlobale("gsFichierCapture", this.vWD_gsFichierCapture);
		this.vWD_gsResolution = new WDChaineU();
		super.ajouterVariableGlobale("gsResolution", this.vWD_gsResolution);
		this.vWD_gsListeResolution = new WDChaineU();
		super.ajouterVariableGlobale("gsListeResolution", this.vWD_gsListeResolution);
		
		// Plan 2 holds only LIB_Lance, so the launch caption is what the user sees while init
		// connects and runs the handshake.
		GWDPSvt_PAPho.ms_Project.mWD_Fenetre_client.setPlan(2);
		// Sets the title of the next dialog, so any error box raised during init carries this
		// heading.
		WDAPIFenetre.titreSuivant("Client Svt PA - Photo");
		// The hourglass stays on through the connection and handshake; init switches it off
		// afterwards.
		WDAPIDivers.sablier(true);
	}

	/**
	 * Runs once the window is built, in this order: connect Socket_Client, switch it to end-marker
	 * transmission, run the accueil handshake, change the device sleep settings, pick the first
	 * plan from the saved resolution, then fill the zoom and camera lists. The handshake needs the
	 * connected socket in that mode, and the slider bounds and camera count depend on the lists
	 * filled just before they are read.
	 */
	@Override
	public void init()
	{
		super.init();
		// Local strings that hold the raw zoom and camera lists before they are split into hidden
		// lists.
		WDObjet vWDP_gsListe = new WDChaineU();
		WDObjet vWDP_gsCamera = new WDChaineU();
		// Connects to port gnPortEcoute on host gfsServeur, with 5000 as the timeout argument. A
		// failure is reported through the shared ErreurDetectee flag checked just below, not by an
		// exception.
		WDAPISocket.socketConnecte("Socket_Client", vWD_gnPortEcoute.getInt(), vWD_gfsServeur.getString(), 5000);
		if (WDObjet.ErreurDetectee.getBoolean())
		{
			WDAPIDialogue.erreur("Erreur de connexion : Impossible de se connecter au serveur", new String[] {"\r\n", "Vérifiez la connexion Wifi et que SVT_PaPho est lancé sous Windows ..."});
			// ferme asks the window to close after a failed connection.
			WDAPIFenetre.ferme();
		}
		// Mode 2 is the end-marker mode named in the error text below. A failure here only shows a
		// dialog, and the handshake is still attempted.
		if (!WDAPISocket.socketChangeModeTransmission("Socket_Client", 2).getBoolean())
		{
			WDAPIDialogue.erreur("SilChange : Impossible de changer le mode de transmission sur marqueur de fin pour le socket");
		}
		// accueil may end the whole program if the server answers with anything other than the
		// expected acknowledgement.
		this.fWD_accueil();
		
		if (!WDAPIVM.enModeSimulateur().getBoolean())
		{
			// Outside the simulator, two sleep settings are changed, each followed by a
			// multitache(50) pause. fermetureFenetre restores them in reverse order with value 1.
			WDAPIBatterie.sysMiseEnVeille(1, 0);
			WDAPIVM.multitache(50);
			WDAPIBatterie.sysMiseEnVeille(2, 0);
			WDAPIVM.multitache(50);
		}
		
		// The connection and handshake are done, so the hourglass turned on in declarerGlobale is
		// switched off.
		WDAPIDivers.sablier(false);
		
		// choisir la résolution
		if (!WDAPIVM.enModeSimulateur().getBoolean())
		{
			// A non-empty saved resolution is applied as the camera's picture-size and the window
			// goes straight to plan 4. An empty one hands over to BTN_Param through
			// executeTraitement, so a size is chosen on plan 6 first. The persisted key is the
			// same "resolution" that LISTE_Resolution writes.
			vWD_gsResolution.setValeur(WDAPIPersist.chargeParametre("resolution", ""));
			// si déjà choisi ne plus afficher la page de réglage
			if (vWD_gsResolution.opDiff(""))
			{
				// The camera receives the saved size before plan 4 shows its preview.
				WDAPICamera.videoParametre("picture-size", vWD_gsResolution);
				GWDPSvt_PAPho.ms_Project.mWD_Fenetre_client.setPlan(4);
			}
			else
			{
				// sinon initialiser les réglages
				WDAPIVM.executeTraitement(mWD_BTN_Param, 18);
			}
		}
		else
		{
			// In the simulator no resolution is read or applied, and the camera plan opens
			// directly.
			GWDPSvt_PAPho.ms_Project.mWD_Fenetre_client.setPlan(4);
		}
		
		
		// liste des zoom possibles
		
		vWDP_gsListe.setValeur(WDAPICamera.videoListeParametre("zoom"));
		
		// The list is emptied first, so calling init again would not duplicate entries. Each
		// CRLF-separated value from videoListeParametre("zoom") then becomes one entry.
		WDAPIListe.listeSupprimeTout(mWD_LISTE_Zoom);
		IWDParcours vWDP_zn_varParcourue = null;
		try
		{ 
			// pourTout walks the substrings separated by CRLF and binds each one to a fresh
			// WDChaineU. The finally block ends the walk even if listeAjoute throws.
			vWDP_zn_varParcourue = WDParcoursSousChaine.pourTout(new WDChaineU(), vWDP_gsListe.getString(), "\r\n", 2);
			while ( vWDP_zn_varParcourue.testParcours() )
			{
				WDAPIListe.listeAjoute(mWD_LISTE_Zoom, vWDP_zn_varParcourue.getVariableParcours().getString());
			} 
		}
		finally {
			// The walk object can still be null if pourTout itself failed, hence the check before
			// finParcours.
			if (vWDP_zn_varParcourue != null) {
				vWDP_zn_varParcourue.finParcours();
			}
		}
		
		// With no error flagged, the slider range becomes 1 to the entry count, so each position
		// matches one entry. For example, three zoom values give the range 1 to 3, and position 2
		// makes POT_Zoom apply the second value.
		if (WDObjet.ErreurDetectee.opEgal(false))
		{
			// These bounds replace the 1 to 100 range set in POT_Zoom's own initialisation.
			mWD_POT_Zoom.setBorneMin(new WDEntier(1));
			mWD_POT_Zoom.setBorneMax(mWD_LISTE_Zoom.getOccurrence());
		}
		else
		{
			// On error the slider keeps its configured range and only a dialog is shown.
			WDAPIDialogue.erreur("Une erreur s'est produite durant la récupération des zoom supportés par la caméra.");
		}
		vWDP_gsListe.setValeur("");
		
		
		// détection caméra multiples
		
		vWDP_gsCamera.setValeur(WDAPICamera.videoListeParametre("camera"));
		
		// Same split pattern as for zoom: clear LISTE_Camera, then add one entry per
		// CRLF-separated camera value.
		WDAPIListe.listeSupprimeTout(mWD_LISTE_Camera);
		IWDParcours vWDP_zn_varParcourue1 = null;
		try
		{ 
			vWDP_zn_varParcourue1 = WDParcoursSousChaine.pourTout(new WDChaineU(), vWDP_gsCamera.getString(), "\r\n", 2);
			while ( vWDP_zn_varParcourue1.testParcours() )
			{
				WDAPIListe.listeAjoute(mWD_LISTE_Camera, vWDP_zn_varParcourue1.getVariableParcours().getString());
			} 
		}
		finally {
			if (vWDP_zn_varParcourue1 != null) {
				vWDP_zn_varParcourue1.finParcours();
			}
		}
		
		// The camera count goes to the project-wide gnNbCamera only when no error was flagged;
		// otherwise that global keeps its previous value.
		if (WDObjet.ErreurDetectee.opEgal(false))
		{
			// getOccurrence gives the number of entries just added, which is one per listed
			// camera.
			GWDPSvt_PAPho.vWD_gnNbCamera.setValeur(mWD_LISTE_Camera.getOccurrence());
		}
		else
		{
			WDAPIDialogue.erreur("Une erreur s'est produite durant la récupération du nombre de caméra.");
		}
		
		vWDP_gsCamera.setValeur("");
		
		
		
		// With no camera detected the error is shown and the window asked to close.
		if (GWDPSvt_PAPho.vWD_gnNbCamera.opInf(1))
		{
			WDAPIDialogue.erreur("Pas de caméra détectée sur cet appareil !");
			WDAPIFenetre.ferme();
		}
		
		// With exactly one camera there is nothing to switch to, so BTN_Camera is hidden.
		if (GWDPSvt_PAPho.vWD_gnNbCamera.opEgal(1))
		{
			mWD_BTN_Camera.setVisible(false);
		}
	}

	/**
	 * Runs when the window closes, after the base closing code. It writes "q" to the server and
	 * closes Socket_Client if the socket still exists. Outside the simulator it restores the two
	 * sleep settings changed in init, in reverse order. Finally it ends the program, so closing
	 * this window quits the application.
	 */
	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		WDObjet vWDP_gsMessage = new WDChaineA();
		// "q" is the single closing message written before the socket is closed.
		vWDP_gsMessage.setValeur("q");
		if (WDAPISocket.socketExiste("Socket_Client").getBoolean())
		{
			WDAPISocket.socketEcrit("Socket_Client", vWDP_gsMessage);
			// The socket is closed only inside the existence check, so a missing socket does not
			// stop the rest of the shutdown.
			WDAPISocket.socketFerme("Socket_Client");
		}
		if (!WDAPIVM.enModeSimulateur().getBoolean())
		{
			// The restore order 2 then 1 mirrors the 1 then 2 order used in init.
			WDAPIBatterie.sysMiseEnVeille(2, 1);
			WDAPIBatterie.sysMiseEnVeille(1, 1);
		}
		WDAPIVM.finProgramme();
	}

	/**
	 * The window registers no listener of its own. Controls with handlers register theirs in their
	 * own activerEcoute; an empty body means that control has no event code.
	 */
	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Only constructs the control objects; all configuration waits for initialiserObjet.
	 * Construction also builds ZR_Medias's image and label sub-controls through its field
	 * initialisers.
	 */
	@Override
	protected void creerChamps()
	{
		this.mWD_GR_MasGen = new WDGroupe();
		this.mWD_GR_BouFen = new WDGroupe();
		this.mWD_GR_BouNav = new WDGroupe();
		this.mWD_GR_PaPdf = new WDGroupe();
		this.mWD_GR_GroMedias = new WDGroupe();
		this.mWD_CAM_camera = new GWDCAM_camera();
		this.mWD_LIB_Lance = new GWDLIB_Lance();
		this.mWD_BTN_Fermer = new GWDBTN_Fermer();
		this.mWD_BTN_Photo = new GWDBTN_Photo();
		this.mWD_BTN_Galerie = new GWDBTN_Galerie();
		this.mWD_BTN_Aide = new GWDBTN_Aide();
		this.mWD_HTM_Aide = new GWDHTM_Aide();
		this.mWD_BTN_Retour3 = new GWDBTN_Retour3();
		this.mWD_BTN_Retour4 = new GWDBTN_Retour4();
		this.mWD_BTN_Retour5 = new GWDBTN_Retour5();
		this.mWD_LIB_Titre_de_fenetre = new GWDLIB_Titre_de_fenetre();
		this.mWD_IMG_Last = new GWDIMG_Last();
		this.mWD_BTN_Photo1 = new GWDBTN_Photo1();
		this.mWD_IMG_PuceRouge = new GWDIMG_PuceRouge();
		this.mWD_ZR_Medias = new GWDZR_Medias();
		this.mWD_BTN_Param = new GWDBTN_Param();
		this.mWD_BTN_Retour6 = new GWDBTN_Retour6();
		this.mWD_LISTE_Resolution = new GWDLISTE_Resolution();
		this.mWD_LIB_Libelle = new GWDLIB_Libelle();
		this.mWD_BTN_Envoyer = new GWDBTN_Envoyer();
		this.mWD_BTN_Supprimer1 = new GWDBTN_Supprimer1();
		this.mWD_BTN_Zoom = new GWDBTN_Zoom();
		this.mWD_IMG_Zoom = new GWDIMG_Zoom();
		this.mWD_LIB_Zoom = new GWDLIB_Zoom();
		this.mWD_BTN_InfoSite = new GWDBTN_InfoSite();
		this.mWD_BTN_Flash = new GWDBTN_Flash();
		this.mWD_BTN_MacroPays = new GWDBTN_MacroPays();
		this.mWD_BTN_Ecran = new GWDBTN_Ecran();
		this.mWD_POT_Zoom = new GWDPOT_Zoom();
		this.mWD_LISTE_Zoom = new GWDLISTE_Zoom();
		this.mWD_BTN_Camera = new GWDBTN_Camera();
		this.mWD_LISTE_Camera = new GWDLISTE_Camera();
		this.mWD_BTN_ViderTOUT = new GWDBTN_ViderTOUT();
		this.mWD_LIB_Libelle1 = new GWDLIB_Libelle1();
	}

	/**
	 * Configures the window: name, 640 x 336 initial size, title, persistence and theme flags. It
	 * then initialises and registers each control under the name that lookups use. Groups come
	 * first because the gallery buttons call setGroupe on mWD_GR_GroMedias while they initialise.
	 * terminerInitialisation runs last, once every control is registered.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2525847602369295416L);
		super.setChecksum("726211140");
		super.setNom("Fenêtre_client");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(0);
		super.setPositionInitiale(0, 0);
		// The 640 x 336 initial size matches CAM_camera's initial size, so the preview fills the
		// window's design area.
		super.setTailleInitiale(640, 336);
		super.setTitre("SVT PA PHOTO : Envoi de photographies");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20014, 20049);
		super.setVisibleInitial(true);
		// setPersistant(true) asks the runtime to keep this window's persistent state between
		// runs.
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		// Listener setup happens before the controls are added. For the window itself it does
		// nothing, since activerEcoute is empty.
		activerEcoute();
		// Groups use init with their name instead of initialiserObjet, and are registered before
		// any control that joins them.
		this.mWD_GR_MasGen.init("GR_MasGen");
		this.ajouter("GR_MasGen", this.mWD_GR_MasGen);
		this.mWD_GR_BouFen.init("GR_BouFen");
		this.ajouter("GR_BouFen", this.mWD_GR_BouFen);
		this.mWD_GR_BouNav.init("GR_BouNav");
		this.ajouter("GR_BouNav", this.mWD_GR_BouNav);
		this.mWD_GR_PaPdf.init("GR_PaPdf");
		this.ajouter("GR_PaPdf", this.mWD_GR_PaPdf);
		this.mWD_GR_GroMedias.init("GR_GroMedias");
		this.ajouter("GR_GroMedias", this.mWD_GR_GroMedias);
		this.mWD_CAM_camera.initialiserObjet();
		// Registered names such as "CAM_caméra" keep accents that the Java identifiers drop.
		// Name-based lookups use the registered string, not the field name.
		super.ajouter("CAM_caméra", this.mWD_CAM_camera);
		this.mWD_LIB_Lance.initialiserObjet();
		super.ajouter("LIB_Lance", this.mWD_LIB_Lance);
		this.mWD_BTN_Fermer.initialiserObjet();
		super.ajouter("BTN_Fermer", this.mWD_BTN_Fermer);
		this.mWD_BTN_Photo.initialiserObjet();
		super.ajouter("BTN_Photo", this.mWD_BTN_Photo);
		this.mWD_BTN_Galerie.initialiserObjet();
		super.ajouter("BTN_Galerie", this.mWD_BTN_Galerie);
		this.mWD_BTN_Aide.initialiserObjet();
		super.ajouter("BTN_Aide", this.mWD_BTN_Aide);
		this.mWD_HTM_Aide.initialiserObjet();
		super.ajouter("HTM_Aide", this.mWD_HTM_Aide);
		this.mWD_BTN_Retour3.initialiserObjet();
		super.ajouter("BTN_Retour3", this.mWD_BTN_Retour3);
		this.mWD_BTN_Retour4.initialiserObjet();
		super.ajouter("BTN_Retour4", this.mWD_BTN_Retour4);
		this.mWD_BTN_Retour5.initialiserObjet();
		super.ajouter("BTN_Retour5", this.mWD_BTN_Retour5);
		this.mWD_LIB_Titre_de_fenetre.initialiserObjet();
		super.ajouter("LIB_Titre_de_fenêtre", this.mWD_LIB_Titre_de_fenetre);
		this.mWD_IMG_Last.initialiserObjet();
		super.ajouter("IMG_Last", this.mWD_IMG_Last);
		this.mWD_BTN_Photo1.initialiserObjet();
		super.ajouter("BTN_Photo1", this.mWD_BTN_Photo1);
		this.mWD_IMG_PuceRouge.initialiserObjet();
		super.ajouter("IMG_PuceRouge", this.mWD_IMG_PuceRouge);
		this.mWD_ZR_Medias.initialiserObjet();
		// ZR_Medias is registered under "ZR_Medias"; the gallery sort call refers to the zone by
		// this name.
		super.ajouter("ZR_Medias", this.mWD_ZR_Medias);
		this.mWD_BTN_Param.initialiserObjet();
		super.ajouter("BTN_Param", this.mWD_BTN_Param);
		this.mWD_BTN_Retour6.initialiserObjet();
		super.ajouter("BTN_Retour6", this.mWD_BTN_Retour6);
		this.mWD_LISTE_Resolution.initialiserObjet();
		super.ajouter("LISTE_Resolution", this.mWD_LISTE_Resolution);
		this.mWD_LIB_Libelle.initialiserObjet();
		super.ajouter("LIB_Libellé", this.mWD_LIB_Libelle);
		this.mWD_BTN_Envoyer.initialiserObjet();
		super.ajouter("BTN_Envoyer", this.mWD_BTN_Envoyer);
		this.mWD_BTN_Supprimer1.initialiserObjet();
		super.ajouter("BTN_Supprimer1", this.mWD_BTN_Supprimer1);
		this.mWD_BTN_Zoom.initialiserObjet();
		super.ajouter("BTN_Zoom", this.mWD_BTN_Zoom);
		this.mWD_IMG_Zoom.initialiserObjet();
		super.ajouter("IMG_Zoom", this.mWD_IMG_Zoom);
		this.mWD_LIB_Zoom.initialiserObjet();
		super.ajouter("LIB_Zoom", this.mWD_LIB_Zoom);
		this.mWD_BTN_InfoSite.initialiserObjet();
		super.ajouter("BTN_InfoSite", this.mWD_BTN_InfoSite);
		this.mWD_BTN_Flash.initialiserObjet();
		super.ajouter("BTN_Flash", this.mWD_BTN_Flash);
		this.mWD_BTN_MacroPays.initialiserObjet();
		super.ajouter("BTN_MacroPays", this.mWD_BTN_MacroPays);
		this.mWD_BTN_Ecran.initialiserObjet();
		super.ajouter("BTN_Ecran", this.mWD_BTN_Ecran);
		this.mWD_POT_Zoom.initialiserObjet();
		super.ajouter("POT_Zoom", this.mWD_POT_Zoom);
		this.mWD_LISTE_Zoom.initialiserObjet();
		super.ajouter("LISTE_Zoom", this.mWD_LISTE_Zoom);
		this.mWD_BTN_Camera.initialiserObjet();
		super.ajouter("BTN_Camera", this.mWD_BTN_Camera);
		this.mWD_LISTE_Camera.initialiserObjet();
		super.ajouter("LISTE_Camera", this.mWD_LISTE_Camera);
		this.mWD_BTN_ViderTOUT.initialiserObjet();
		super.ajouter("BTN_ViderTOUT", this.mWD_BTN_ViderTOUT);
		this.mWD_LIB_Libelle1.initialiserObjet();
		super.ajouter("LIB_Libellé1", this.mWD_LIB_Libelle1);
		// Ends window initialisation after every control has been initialised and registered.
		super.terminerInitialisation();
	}

	/**
	 * Fixed window traits: maximised, no title bar, no system bar, no automatic scrollbars, dark
	 * theme and no action bar. Each override returns a constant.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	@Override
	public boolean isAvecBarreSysteme()
	{
		return false;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	@Override
	public boolean isThemeDark()
	{
		return true;
	}

	@Override
	public boolean isAvecActionBar()
	{
		return false;
	}

	/**
	 * Name of the style template whose images and colours the controls use.
	 */
	@Override
	public String getNomGabarit()
	{
		return "140 Pure Summer";
	}

	/**
	 * Activity entry point for the runtime. It builds nothing and returns the window instance
	 * stored on the project object ms_Project, so this activity and the project share that one
	 * object.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPSvt_PAPho.ms_Project.mWD_Fenetre_client;
		}
	}

	/**
	 * Static caption "Zoom" on plan 4, placed left of the zoom slider (x 16 against the slider's
	 * 68); it has no handler.
	 */
	class GWDLIB_Libelle1 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Each control links itself to this window instance first, so its later settings apply
			// within this window.
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2644565957268596641L);
			super.setChecksum("684281779");
			super.setNom("LIB_Libellé1");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Zoom");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(16, 13);
			super.setTailleInitiale(49, 21);
			super.setPlan(4);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(34);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			// terminerInitialisation runs after every setter and after activerEcoute, which is the
			// same closing order every control here follows.
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Gallery button on plan 5, in group GR_GroMedias, that deletes every listed photo file after
	 * a confirmation and then rebuilds the gallery from the folder.
	 */
	class GWDBTN_ViderTOUT extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			// Joining GR_GroMedias lets BTN_Zoom and IMG_Zoom hide and show this button together
			// with the other gallery buttons.
			super.setGroupe(GWDFFenetre_client.this.mWD_GR_GroMedias);
			super.setQuid(2607927455313351591L);
			super.setChecksum("706876155");
			super.setNom("BTN_ViderTOUT");
			super.setType(4);
			super.setLibelle("Tout effacer");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 6);
			super.setTailleInitiale(126, 48);
			super.setPlan(5);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(33);
			super.setAncrageInitial(4, 1000, 1000, 0, 1000);
			super.setNumTab(57);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\poubelle.png?E5", 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Droid Sans", -8.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Droid Sans", -8.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Droid Sans", -8.0, 0));
			super.setStyleCadreRepos(2, 15567684, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 15255216, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 11362346, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("C:\\Mes Projets Mobile\\Svt_PAPho\\Pure Summer_Btn_Std.gif?E5_A6_3NP_8_8_10_10", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Deletes the files named in rows 1 to the row count. Each path is rebuilt from the base
		 * folder, "medias" and the row's LIB_Medias text; for example, with 3 rows it deletes the
		 * three files shown in rows 1, 2 and 3. The rows themselves are not removed here. The
		 * final gallery refresh rebuilds them from the files left, and it runs whether or not the
		 * deletion was confirmed.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click behaviour runs first, before the handler's own steps; every click
			// handler here keeps that order.
			super.clicSurBoutonGauche();
			
			WDObjet vWDP_gsCheminImg = new WDChaineU();
			WDObjet vWDP_gnNumLig = new WDEntier();
			WDObjet vWDP_gnNbMedias = new WDEntier();
			// The row count is read before the dialog, so it fixes the upper bound of the deletion
			// loop.
			vWDP_gnNbMedias.setValeur(GWDFFenetre_client.this.mWD_ZR_Medias.getOccurrence());
			
			WDAPIFenetre.titreSuivant("ATTENTION : vérifiez");
			// The loop runs only when ouiNon returns 1; any other answer skips straight to the
			// refresh.
			if (WDAPIDialogue.ouiNon("Effacer TOUTES les photos ?").opEgal(1))
			{
				// Rows are counted from 1, so the loop covers 1 to gnNbMedias inclusive.
				vWDP_gnNumLig.setValeur(1);
				while (vWDP_gnNumLig.opInfEgal(vWDP_gnNbMedias))
				{
					// completeRep adds a trailing separator if one is missing, so base + "medias"
					// becomes a folder prefix before the file name is appended.
					vWDP_gsCheminImg.setValeur(WDAPIChaine.completeRep(GWDPSvt_PAPho.vWD_gsCheminBase.opPlus("medias").getString()).opPlus(GWDFFenetre_client.this.mWD_ZR_Medias.get(vWDP_gnNumLig).get("LIB_Medias")));
					
					// fSupprime takes the rebuilt path as a plain string; the row stays in the
					// zone until the refresh.
					WDAPIFichier.fSupprime(vWDP_gsCheminImg.getString());
	
					vWDP_gnNumLig.opInc();
				}
			}
			
			// retourner à la galerie
			GWDPSvt_PAPho.ms_Project.mWD_Fenetre_client.setPlan(1);
			// Re-runs BTN_Galerie's treatment, which refills ZR_Medias from the files still
			// present and shows the gallery plan again.
			WDAPIVM.executeTraitement(GWDFFenetre_client.this.mWD_BTN_Galerie, 18);
		}

		/**
		 * activerEcouteurClic registers the click listener so that clicSurBoutonGauche is called
		 * on a tap.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Hidden list, invisible and placed at a negative x, that only stores the camera entries read
	 * in init; its entry count becomes gnNbCamera.
	 */
	class GWDLISTE_Camera extends WDListe
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2607922327109409078L);
			super.setChecksum("693885240");
			super.setNom("LISTE_Camera");
			super.setType(7);
			super.setLibelle("Liste");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(-331, 40);
			super.setTailleInitiale(131, 240);
			super.setValeurInitiale("");
			super.setPlan(4);
			super.setCadrageHorizontal(0);
			super.setContenuInitial("");
			super.setTriee(false);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			// Kept invisible so it never appears on plan 4, though it belongs to that plan.
			super.setVisibleInitial(false);
			super.setAltitude(32);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(56);
			super.setModeSelection(99);
			super.setModeAscenseur(1, 1);
			super.setLettreAppel(65535);
			super.setRetourneValeurProgrammation(false);
			super.setPersistant(false);
			super.setScrollRapide(false, false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(15461355, creerPolice("Droid Sans", -7.0, 0), -1);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			super.setStyleElement(15461355, 2960685, creerPolice("Droid Sans", -7.0, 0), 36);
			super.setStyleSelection(16777215, 11362346, creerPolice("Droid Sans", -7.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Camera switch on plan 4, hidden by init when only one camera is found.
	 */
	class GWDBTN_Camera extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2607916129464587365L);
			super.setChecksum("686868844");
			super.setNom("BTN_Camera");
			super.setType(4);
			super.setLibelle("Num Camera");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 285);
			super.setTailleInitiale(45, 45);
			super.setPlan(4);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(31);
			super.setAncrageInitial(1, 0, 1000, 1000, 1000);
			super.setNumTab(55);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(false);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\photo.png?E5", 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Toggles the project-wide gnCamera. When it holds 2, camera 1 is selected, the background
		 * reset to -1, 1 stored and the saved resolution applied again. Any other value selects
		 * camera 2, sets background 16777215 and stores 2. A multitache(50) pause follows each
		 * switch, before the toast, and only the switch to camera 1 reapplies picture-size.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			// changer de caméra
			if (GWDPSvt_PAPho.vWD_gnCamera.opEgal(2)) // caméra frontale
			{
				WDAPICamera.videoParametre("camera", new WDEntier(1));
				WDAPIVM.multitache(50);
				WDAPIToast.toastAffiche("Caméra dorsale");
				// Background -1 is the normal look; 16777215 is used below to mark the second
				// camera.
				this.setCouleurFond(-1);
				GWDPSvt_PAPho.vWD_gnCamera.setValeur(1);
				
				// réappliquer la résolution choisie
				WDAPICamera.videoParametre("picture-size", GWDFFenetre_client.this.vWD_gsResolution);
			}
			else
			{
				WDAPICamera.videoParametre("camera", new WDEntier(2));
				WDAPIVM.multitache(50);
				WDAPIToast.toastAffiche("Caméra frontale");
				this.setCouleurFond(16777215);
				GWDPSvt_PAPho.vWD_gnCamera.setValeur(2);
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Hidden list, invisible and placed at a negative x, holding the zoom values from init.
	 * POT_Zoom reads one entry from it on each change.
	 */
	class GWDLISTE_Zoom extends WDListe
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2607912659121029275L);
			super.setChecksum("676886482");
			super.setNom("LISTE_Zoom");
			super.setType(7);
			super.setLibelle("Liste");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(-180, 26);
			super.setTailleInitiale(131, 240);
			super.setValeurInitiale("");
			super.setPlan(4);
			super.setCadrageHorizontal(0);
			super.setContenuInitial("");
			super.setTriee(false);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(30);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(54);
			super.setModeSelection(99);
			super.setModeAscenseur(1, 1);
			super.setLettreAppel(65535);
			super.setRetourneValeurProgrammation(false);
			super.setPersistant(false);
			super.setScrollRapide(false, false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(15461355, creerPolice("Droid Sans", -7.0, 0), -1);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			super.setStyleElement(15461355, 2960685, creerPolice("Droid Sans", -7.0, 0), 36);
			super.setStyleSelection(16777215, 11362346, creerPolice("Droid Sans", -7.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Zoom slider on plan 4. Its configured range 1 to 100 is replaced in init by 1 to the number
	 * of LISTE_Zoom entries. It is marked persistent.
	 */
	class GWDPOT_Zoom extends WDPotentiometreNatif
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2607906817954710294L);
			super.setChecksum("666090981");
			super.setNom("POT_Zoom");
			super.setType(12);
			super.setLibelle("Zoom");
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(68, 6);
			super.setTailleInitiale(452, 36);
			super.setPlan(4);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(29);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setNumTab(53);
			super.setPresenceLibelle(false);
			// These 1 to 100 bounds apply only until init sets the range from the zoom list.
			super.setParamPotar(1, 100, 1, true);
			super.setStyleLibelle(15461355, creerPolice("Trebuchet MS", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			super.setPersistant(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * On every change, passes the LISTE_Zoom entry indexed by the slider to the camera's
		 * "zoom" parameter. For example, position 2 applies the second value listed in init.
		 */
		@Override
		public void modification()
		{
			super.modification();
			WDAPICamera.videoParametre("zoom", GWDFFenetre_client.this.mWD_LISTE_Zoom.get(this));
		}

		@Override
		public void activerEcoute()
		{
			// activerEcouteurModification registers the change listener so that modification runs
			// when the slider moves.
			super.activerEcouteurModification();
		}
	}

	/**
	 * Plan 4 button that sends the text command "iconiser" to the server.
	 */
	class GWDBTN_Ecran extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2607874201942335821L);
			super.setChecksum("635351090");
			super.setNom("BTN_Ecran");
			super.setType(4);
			super.setLibelle("Af Ecran PC");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(537, 280);
			super.setTailleInitiale(45, 45);
			super.setPlan(4);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(28);
			super.setAncrageInitial(1, 0, 1000, 1000, 1000);
			super.setNumTab(52);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(false);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\resolution.png?E5", 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Sends "iconiser" through fWD_envoieLeTexte and shows a short error dialog when the
		 * result is not true.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWDP_gsMessage = new WDChaineA();
			vWDP_gsMessage.setValeur("iconiser");
			if (!GWDFFenetre_client.this.fWD_envoieLeTexte(vWDP_gsMessage).getBoolean())
			{
				WDAPIDialogue.erreur("pb envoi info");
			}
		
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Plan 4 button that switches the camera focus mode between "auto" and "macro".
	 */
	class GWDBTN_MacroPays extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2607873592056248067L);
			super.setChecksum("634619226");
			super.setNom("BTN_MacroPays");
			super.setType(4);
			super.setLibelle("Macro-Paysage");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(537, 67);
			super.setTailleInitiale(45, 45);
			super.setPlan(4);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(27);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(51);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(false);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\photo.png?E5", 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * The project-wide gbMacro records the current mode. When it is true the click sets
		 * "auto", clears the background and stores false. Otherwise it sets "macro", marks the
		 * button with background 16777215 and stores true.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			// basculer le mode de focus entre automatique et macro
			if (GWDPSvt_PAPho.vWD_gbMacro.getBoolean()) 
			{
				WDAPICamera.videoParametre("focus-mode", new WDChaineU("auto"));
				WDAPIToast.toastAffiche("Focus automatique");
				this.setCouleurFond(-1);
				GWDPSvt_PAPho.vWD_gbMacro.setValeur(false);
			}
			else
			{
				WDAPICamera.videoParametre("focus-mode", new WDChaineU("macro"));
				WDAPIToast.toastAffiche("Focus MACRO");
				this.setCouleurFond(16777215);
				GWDPSvt_PAPho.vWD_gbMacro.setValeur(true);
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Plan 4 button that cycles the flash between forced on and automatic.
	 */
	class GWDBTN_Flash extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2607872475362918485L);
			super.setChecksum("632786344");
			super.setNom("BTN_Flash");
			super.setType(4);
			super.setLibelle("Flash");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(587, 67);
			super.setTailleInitiale(45, 45);
			super.setPlan(4);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(26);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(50);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(false);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\flash.png?E5", 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * The project-wide gbFlash true means the flash is forced on. The click then sets "off",
		 * pauses with multitache(50), sets "auto" and stores false, so leaving forced mode passes
		 * through off first. When gbFlash is false the click sets "on", marks the button with
		 * background 16777215 and stores true.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			// changer l'état du flash
			if (GWDPSvt_PAPho.vWD_gbFlash.getBoolean()) // si mis à ON on passe à OFF
			{
				WDAPICamera.videoParametre("flash-mode", new WDChaineU("off"));
				WDAPIVM.multitache(50);
				
				// puis mettre en mode automatique
				WDAPICamera.videoParametre("flash-mode", new WDChaineU("auto"));
				// The toast and the background reset follow the two flash-mode calls, so they show
				// the final automatic state.
				WDAPIToast.toastAffiche("Flash automatique");
				this.setCouleurFond(-1);
				GWDPSvt_PAPho.vWD_gbFlash.setValeur(false);
			
			}
			else
			{
				WDAPICamera.videoParametre("flash-mode", new WDChaineU("on"));
				WDAPIToast.toastAffiche("Flash activé");
				this.setCouleurFond(16777215);
				GWDPSvt_PAPho.vWD_gbFlash.setValeur(true);
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Button on the help plan 3 that opens an external help page with the application associated
	 * with it.
	 */
	class GWDBTN_InfoSite extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2604940326956238485L);
			super.setChecksum("628599074");
			super.setNom("BTN_InfoSite");
			super.setType(4);
			super.setLibelle("Lire les informations sur le site");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(21, 4);
			super.setTailleInitiale(380, 48);
			super.setPlan(3);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(25);
			super.setAncrageInitial(12, 500, 1000, 0, 1000);
			super.setNumTab(49);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2);
			super.setStyleLibelleRepos(65280, creerPolice("Droid Sans", -12.0, 1));
			super.setStyleLibelleSurvol(65280, creerPolice("Droid Sans", -12.0, 1));
			super.setStyleLibelleEnfonce(65280, creerPolice("Droid Sans", -12.0, 1));
			super.setStyleCadreRepos(2, 15567684, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 15567684, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 15567684, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("C:\\Mes Projets Mobile\\Svt_PAPho\\Pure Summer_Btn_Std.gif?E5_A6_3NP_8_8_10_10", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * lanceAppliAssociee reports failure through ErreurDetectee rather than by throwing, so
		 * the flag is read right after the call and erreurInfo becomes the message.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// ouvrir la page d'aide du site web avec l'application associée
			WDAPIDiversSTD.lanceAppliAssociee("http://www.auteur.example/svt_papho/aide.php");
			if (WDObjet.ErreurDetectee.getBoolean())
			{
				WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Hint label on plan 5, hidden until BTN_Zoom displays a full-window image. Its row position
	 * and height also feed BTN_Zoom's first layout step.
	 */
	class GWDLIB_Zoom extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2602769092521881431L);
			super.setChecksum("1010882914");
			super.setNom("LIB_Zoom");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Appuyez sur l'image pour revenir à la fenêtre");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(166, 6);
			super.setTailleInitiale(308, 18);
			super.setPlan(5);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(24);
			super.setAncrageInitial(4, 1000, 1000, 500, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, 16103278, creerPolice("Droid Sans", -7.0, 0), 3);
			super.setCadreExterieur(1, 16103278, 6908265, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Full-size viewer on plan 5. It starts at a negative x, BTN_Zoom moves and sizes it, and a
	 * tap on it closes the view.
	 */
	class GWDIMG_Zoom extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2602765866997741636L);
			super.setChecksum("1007183944");
			super.setNom("IMG_Zoom");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-264, 58);
			super.setTailleInitiale(220, 239);
			super.setValeurInitiale("");
			super.setPlan(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(23);
			super.setAncrageInitial(10, 1000, 1000, 500, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 100);
			super.setSymetrie(0);
			// setZoneClicage(true) makes the image react to taps, which is what lets
			// clicSurBoutonGauche close the view.
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(15461355, creerPolice("Trebuchet MS", -11.0, 0), -1);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Reverses BTN_Zoom: clears the image value, hides the image and hint, and shows the
		 * repeated zone and its button group again.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The value is cleared before hiding, so the next zoom loads a fresh path.
			this.setValeur("");
			this.setVisible(false);
			GWDFFenetre_client.this.mWD_LIB_Zoom.setVisible(false);
			GWDFFenetre_client.this.mWD_ZR_Medias.setVisible(true);
			GWDFFenetre_client.this.mWD_GR_GroMedias.setVisible(true);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Gallery button on plan 5, in group GR_GroMedias, that shows the selected photo over the
	 * whole window.
	 */
	class GWDBTN_Zoom extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setGroupe(GWDFFenetre_client.this.mWD_GR_GroMedias);
			super.setQuid(2602764733121917156L);
			super.setChecksum("1002723520");
			super.setNom("BTN_Zoom");
			super.setType(4);
			super.setLibelle("Zoomer");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(290, 6);
			super.setTailleInitiale(126, 48);
			super.setPlan(5);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(22);
			super.setAncrageInitial(12, 250, 1000, 250, 1000);
			super.setNumTab(48);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\zoomer.png?E5", 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Droid Sans", -8.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Droid Sans", -8.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Droid Sans", -8.0, 0));
			super.setStyleCadreRepos(2, 15567684, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 15255216, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 11362346, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("C:\\Mes Projets Mobile\\Svt_PAPho\\Pure Summer_Btn_Std.gif?E5_A6_3NP_8_8_10_10", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * The row comes from zoneRepeteeSelect, and the path is rebuilt from the base folder,
		 * "medias" and that row's LIB_Medias. Position and size are first copied from ZR_Medias
		 * and LIB_Zoom, then set again to column 1, row 1 and the window size minus 2, and the
		 * later values are what the image ends with. For example, a 640 x 336 window gives a 638 x
		 * 334 image at (1, 1).
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWDP_gsCheminImg = new WDChaineU();
			WDObjet vWDP_gnNumLig = new WDEntier();
			// zoneRepeteeSelect gives the selected row number, which indexes ZR_Medias in the next
			// line.
			vWDP_gnNumLig.setValeur(WDAPIZoneRepetee.zoneRepeteeSelect(GWDFFenetre_client.this.mWD_ZR_Medias));
			
			vWDP_gsCheminImg.setValeur(WDAPIChaine.completeRep(GWDPSvt_PAPho.vWD_gsCheminBase.opPlus("medias").getString()).opPlus(GWDFFenetre_client.this.mWD_ZR_Medias.get(vWDP_gnNumLig).get("LIB_Medias")));
			
			// Loads the rebuilt path into IMG_Zoom before it is positioned and shown.
			GWDFFenetre_client.this.mWD_IMG_Zoom.setValeur(vWDP_gsCheminImg);
			GWDFFenetre_client.this.mWD_IMG_Zoom.setColonne(GWDFFenetre_client.this.mWD_ZR_Medias.getColonne().getInt());
			GWDFFenetre_client.this.mWD_IMG_Zoom.setLigne(GWDFFenetre_client.this.mWD_LIB_Zoom.getLigne().opPlus(1).getInt());
			GWDFFenetre_client.this.mWD_IMG_Zoom.setLargeur(GWDFFenetre_client.this.mWD_ZR_Medias.getLargeur().getInt());
			GWDFFenetre_client.this.mWD_IMG_Zoom.setHauteur(GWDFFenetre_client.this.mWD_ZR_Medias.getHauteur().opPlus(GWDFFenetre_client.this.mWD_LIB_Zoom.getHauteur()).getInt());
			
			GWDFFenetre_client.this.mWD_IMG_Zoom.setColonne(1);
			GWDFFenetre_client.this.mWD_IMG_Zoom.setLigne(1);
			// getMaFenetre returns the current window; subtracting 2 from each dimension keeps the
			// image inside the window edges.
			GWDFFenetre_client.this.mWD_IMG_Zoom.setLargeur(WDContexte.getMaFenetre().getLargeur().opMoins(2).getInt());
			GWDFFenetre_client.this.mWD_IMG_Zoom.setHauteur(WDContexte.getMaFenetre().getHauteur().opMoins(2).getInt());
			// The gallery zone and its button group are hidden so that only the image and the hint
			// remain; IMG_Zoom's click handler undoes this.
			GWDFFenetre_client.this.mWD_ZR_Medias.setVisible(false);
			GWDFFenetre_client.this.mWD_GR_GroMedias.setVisible(false);
			GWDFFenetre_client.this.mWD_LIB_Zoom.setVisible(true);
			GWDFFenetre_client.this.mWD_IMG_Zoom.setVisible(true);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Gallery button on plan 5, in group GR_GroMedias, that deletes the selected photo file.
	 */
	class GWDBTN_Supprimer1 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setGroupe(GWDFFenetre_client.this.mWD_GR_GroMedias);
			super.setQuid(2602762766021588155L);
			super.setChecksum("997415629");
			super.setNom("BTN_Supprimer1");
			super.setType(4);
			super.setLibelle("Supprimer");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(148, 6);
			super.setTailleInitiale(126, 48);
			super.setPlan(5);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(21);
			super.setAncrageInitial(12, 250, 1000, 0, 1000);
			super.setNumTab(47);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\Pure Summer_Pict_Delete_16_5.gif?E5", 0, 1);
			super.setStyleLibelleRepos(15461355, creerPolice("Droid Sans", -8.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Droid Sans", -8.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Droid Sans", -8.0, 0));
			super.setStyleCadreRepos(2, 15567684, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 15255216, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 11362346, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("C:\\Mes Projets Mobile\\Svt_PAPho\\Pure Summer_Btn_Std.gif?E5_A6_3NP_8_8_10_10", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Deletes the file of the selected row after a yes/no dialog that shows the full path.
		 * Only when the answer is 1 is the file removed and the gallery rebuilt through
		 * BTN_Galerie; a refusal leaves the zone as it was.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWDP_gsCheminImg = new WDChaineU();
			WDObjet vWDP_gnNumLig = new WDEntier();
			// The row number comes from the current selection of ZR_Medias.
			vWDP_gnNumLig.setValeur(WDAPIZoneRepetee.zoneRepeteeSelect(GWDFFenetre_client.this.mWD_ZR_Medias));
			
			vWDP_gsCheminImg.setValeur(WDAPIChaine.completeRep(GWDPSvt_PAPho.vWD_gsCheminBase.opPlus("medias").getString()).opPlus(GWDFFenetre_client.this.mWD_ZR_Medias.get(vWDP_gnNumLig).get("LIB_Medias")));
			
			WDAPIFenetre.titreSuivant("ATTENTION : vérifiez");
			// The question shows the full rebuilt path, so the file named there is exactly the one
			// deleted.
			if (WDAPIDialogue.ouiNon(new WDChaineU("Supprimer ").opPlus(vWDP_gsCheminImg).getString()).opEgal(1))
			{
				WDAPIFichier.fSupprime(vWDP_gsCheminImg.getString());
				
				// retourner à la galerie
				GWDPSvt_PAPho.ms_Project.mWD_Fenetre_client.setPlan(1);
				// Refreshing through BTN_Galerie removes the deleted file's row, because the zone
				// is rebuilt from the files left in the folder.
				WDAPIVM.executeTraitement(GWDFFenetre_client.this.mWD_BTN_Galerie, 18);
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Gallery button on plan 5, in group GR_GroMedias, that sends the selected photo to the
	 * server.
	 */
	class GWDBTN_Envoyer extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setGroupe(GWDFFenetre_client.this.mWD_GR_GroMedias);
			super.setQuid(2602762723067317457L);
			super.setChecksum("992817881");
			super.setNom("BTN_Envoyer");
			super.setType(4);
			super.setLibelle("Envoyer");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(432, 6);
			super.setTailleInitiale(126, 48);
			super.setPlan(5);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(20);
			super.setAncrageInitial(12, 250, 1000, 500, 1000);
			super.setNumTab(46);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\envoyer.png?E5", 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Droid Sans", -8.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Droid Sans", -8.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Droid Sans", -8.0, 0));
			super.setStyleCadreRepos(2, 15567684, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 15255216, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 11362346, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("C:\\Mes Projets Mobile\\Svt_PAPho\\Pure Summer_Btn_Std.gif?E5_A6_3NP_8_8_10_10", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Sends the selected row's file with fWD_envoyerFichier, which plays its sounds and shows
		 * its own dialog on a failed write. The path is rebuilt as in the delete and zoom buttons,
		 * from the base folder, "medias" and LIB_Medias.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWDP_gsCheminImg = new WDChaineU();
			WDObjet vWDP_gnNumLig = new WDEntier();
			vWDP_gnNumLig.setValeur(WDAPIZoneRepetee.zoneRepeteeSelect(GWDFFenetre_client.this.mWD_ZR_Medias));
			
			vWDP_gsCheminImg.setValeur(WDAPIChaine.completeRep(GWDPSvt_PAPho.vWD_gsCheminBase.opPlus("medias").getString()).opPlus(GWDFFenetre_client.this.mWD_ZR_Medias.get(vWDP_gnNumLig).get("LIB_Medias")));
			
			GWDFFenetre_client.this.fWD_envoyerFichier(vWDP_gsCheminImg);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Prompt caption on plan 6, shown above the resolution list.
	 */
	class GWDLIB_Libelle extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2602743546020769165L);
			super.setChecksum("975241308");
			super.setNom("LIB_Libellé");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Sélectionnez la résolution désirée");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(159, 6);
			super.setTailleInitiale(322, 30);
			super.setPlan(6);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(19);
			super.setAncrageInitial(4, 1000, 1000, 500, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(15461355, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Resolution list on plan 6. BTN_Param empties and refills it with the camera's picture sizes,
	 * and selecting a line sets and saves the resolution.
	 */
	class GWDLISTE_Resolution extends WDListe
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 312, 19);
			super.setRectCompPrincipal(0, 19, 312, 262);
			super.setQuid(2602742949016047240L);
			super.setChecksum("970975212");
			super.setNom("LISTE_Resolution");
			super.setType(7);
			super.setLibelle("Résolution des images");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(164, 56);
			super.setTailleInitiale(312, 281);
			super.setValeurInitiale("");
			super.setPlan(6);
			super.setCadrageHorizontal(0);
			super.setContenuInitial("");
			super.setTriee(false);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setAncrageInitial(4, 1000, 1000, 500, 1000);
			super.setNumTab(45);
			super.setModeSelection(99);
			super.setModeAscenseur(1, 1);
			super.setLettreAppel(65535);
			super.setRetourneValeurProgrammation(false);
			super.setPersistant(false);
			super.setScrollRapide(false, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(65535, creerPolice("Droid Sans", -8.0, 0), 0);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			super.setStyleElement(15461355, 2960685, creerPolice("Droid Sans", -8.0, 0), 24);
			super.setStyleSelection(16777215, 11362346, creerPolice("Droid Sans", -8.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * On selection, the chosen line goes into gsResolution and is saved under "resolution",
		 * the key init reads, so later launches skip the settings plan. It is then applied as the
		 * camera's picture-size, confirmed with a toast, and the window switches to plan 4.
		 */
		@Override
		public void selectionLigne()
		{
			// The base selection behaviour runs before the selected value is read.
			super.selectionLigne();
			
			// obtenir la valeur
			GWDFFenetre_client.this.vWD_gsResolution.setValeur(this.get(this));
			
			// enregistrer comme valeur par défaut
			WDAPIPersist.sauveParametre("resolution", GWDFFenetre_client.this.vWD_gsResolution.getString());
			// appliquer les réglages à la caméra
			WDAPICamera.videoParametre("picture-size", GWDFFenetre_client.this.vWD_gsResolution);
			
			// The toast shows the raw stored value, prefixed with "Choix : ".
			WDAPIToast.toastAffiche(new WDChaineU("Choix : ").opPlus(GWDFFenetre_client.this.vWD_gsResolution).getString(), 0, 1);
			
			// basculer à la page de prise de vue
			GWDPSvt_PAPho.ms_Project.mWD_Fenetre_client.setPlan(4);
		}

		@Override
		public void activerEcoute()
		{
			// activerEcouteurSelection registers the selection listener so that selectionLigne
			// runs when a line is chosen.
			super.activerEcouteurSelection();
		}
	}

	/**
	 * Return button on plan 6. It goes back to the menu plan 1 without changing the resolution.
	 */
	class GWDBTN_Retour6 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2602742712791479829L);
			super.setChecksum("969607658");
			super.setNom("BTN_Retour6");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(576, 6);
			super.setTailleInitiale(58, 48);
			super.setPlan(6);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(4, 0, 1000, 1000, 1000);
			super.setNumTab(44);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\fermer.png?E5", 0, 1);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(2, 15567684, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 15255216, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 11362346, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("C:\\Mes Projets Mobile\\Svt_PAPho\\Pure Summer_Btn_Std.gif?E5_A6_3NP_8_8_10_10", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			GWDPSvt_PAPho.ms_Project.mWD_Fenetre_client.setPlan(1);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Menu button on plan 1 that opens the resolution settings. init also triggers it through
	 * executeTraitement when no resolution has been saved yet.
	 */
	class GWDBTN_Param extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2602741922516658392L);
			super.setChecksum("968768501");
			super.setNom("BTN_Param");
			super.setType(4);
			super.setLibelle("Réglages");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(142, 105);
			super.setTailleInitiale(356, 48);
			super.setPlan(1);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setAncrageInitial(4, 0, 1000, 500, 1000);
			super.setNumTab(43);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\resolution1.png?E5", 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleCadreRepos(2, 15567684, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 15255216, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 11362346, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("C:\\Mes Projets Mobile\\Svt_PAPho\\Pure Summer_Btn_Std.gif?E5_A6_3NP_8_8_10_10", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * In the simulator it only shows a notice. On a device it empties LISTE_Resolution, reads
		 * the picture-size list into gsListeResolution and, if no error is flagged, applies one
		 * entry of it picked with extraitChaine. It then adds every CRLF-separated entry to the
		 * list and switches to plan 6. The list is filled even after an error, from whatever
		 * gsListeResolution holds at that point.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			if (WDAPIVM.enModeSimulateur().getBoolean())
			{
				WDAPIDialogue.info("Pas en mode TEST");
			}
			else
			{
				// détecter les résolutions disponibles
				WDAPIListe.listeSupprimeTout(GWDFFenetre_client.this.mWD_LISTE_Resolution);
				
				// The raw list is kept in the window global, so the split below and any later
				// reader see the same text.
				GWDFFenetre_client.this.vWD_gsListeResolution.setValeur(WDAPICamera.videoListeParametre("picture-size"));
				
				if (WDObjet.ErreurDetectee.opEgal(false))
				{
					// The camera gets a picture size straight away, before the user chooses, taken
					// from one entry selected by extraitChaine on the CRLF separator.
					WDAPICamera.videoParametre("picture-size", WDAPIChaine.extraitChaine(GWDFFenetre_client.this.vWD_gsListeResolution, new WDEntier8(-2147483645L).getInt(), new WDChaineU("\r\n")));
				}
				else
				{
					WDAPIDialogue.erreur("Une erreur s'est produite durant la récupération des résolutions supportées par la caméra.");
				}
				
				IWDParcours vWDP_zn_varParcourue = null;
				try
				{ 
					// Each CRLF-separated size becomes one list line; the walk is ended in the
					// finally block even if adding fails.
					vWDP_zn_varParcourue = WDParcoursSousChaine.pourTout(new WDChaineU(), GWDFFenetre_client.this.vWD_gsListeResolution.getString(), "\r\n", 2);
					while ( vWDP_zn_varParcourue.testParcours() )
					{
						WDAPIListe.listeAjoute(GWDFFenetre_client.this.mWD_LISTE_Resolution, vWDP_zn_varParcourue.getVariableParcours().getString());
					} 
				}
				finally {
					if (vWDP_zn_varParcourue != null) {
						vWDP_zn_varParcourue.finParcours();
					}
				}
			
				// Plan 6 shows the filled list, its prompt and its return button.
				GWDPSvt_PAPho.ms_Project.mWD_Fenetre_client.setPlan(6);
				
			}
					
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Gallery repeated zone on plan 5, with one image and one label per row. The label holds the
	 * file name that the zoom, delete, send and clear buttons use to rebuild the path.
	 */
	class GWDZR_Medias extends WDZoneRepetee
	{
		/**
		 * Both sub-controls are created as field initialisers, so they exist before
		 * initialiserSousObjets configures them.
		 */
		public GWDIMG_Medias mWD_IMG_Medias = new GWDIMG_Medias();
		public GWDLIB_Medias mWD_LIB_Medias = new GWDLIB_Medias();

		/**
		 * Configures and registers the two sub-controls under the names "IMG_Medias" and
		 * "LIB_Medias", then calls creerAttributAuto. initialiserObjet calls it after the zone's
		 * own settings and before terminerInitialisation.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			this.mWD_IMG_Medias.initialiserObjet();
			super.ajouterChamp("IMG_Medias", this.mWD_IMG_Medias);
			this.mWD_LIB_Medias.initialiserObjet();
			super.ajouterChamp("LIB_Medias", this.mWD_LIB_Medias);
			creerAttributAuto();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setRectCompPrincipal(1, 1, 628, 120);
			super.setQuid(2602720344573329199L);
			super.setChecksum("941141244");
			super.setNom("ZR_Medias");
			super.setType(30);
			super.setLibelle("Zone répétée");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 58);
			super.setTailleInitiale(629, 273);
			super.setValeurInitiale("");
			super.setPlan(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(6, 1000, 1000, 500, 1000);
			super.setNumTab(42);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(3);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(false);
			super.setPersistant(false);
			super.setParamAffichage(0, 1, 627, 120);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(15461355, creerPolice("Trebuchet MS", -11.0, 0), -1);
			super.setCadreExterieur(2, -1, 6908265, 0, 4, 4);
			super.setStyleSeparateurVerticaux(true, 6908265);
			super.setStyleSeparateurHorizontaux(3, 6908265);
			super.setDessinerLigneVide(false);
			super.setCadreCelluleSelection9Images("C:\\Mes Projets Mobile\\Svt_PAPho\\Pure Summer_Select.gif?E5_3NP_4_4_4_4", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 1, 5);
			super.setCouleurCellule(3355443, 2960685, 16777215, 11362346);
			activerEcoute();
			// The sub-controls are set up after the zone's own settings and listener, and before
			// the zone finishes initialising.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

		/**
		 * Row label holding the file name. Handlers read it through get("LIB_Medias") on a row,
		 * and BTN_Galerie writes the bare name into it.
		 */
		class GWDLIB_Medias extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
				super.setQuid(2602720344573460271L);
				super.setChecksum("941260004");
				super.setNom("LIB_Medias");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Libellé");
				super.setNote("");
				super.setEtatInitial(0);
				super.setPositionInitiale(179, 2);
				super.setTailleInitiale(443, 116);
				super.setPlan(5);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(134217727, 134217727);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(12, 500, 1000, 500, 1000);
				super.setEllipse(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(15461355, -1, creerPolice("Roboto Light", -8.0, 0), 3);
				super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Row thumbnail that BTN_Galerie sets to the full path of each file.
		 */
		class GWDIMG_Medias extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
				super.setQuid(2602720344573394735L);
				super.setChecksum("941196748");
				super.setNom("IMG_Medias");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(2, 2);
				super.setTailleInitiale(153, 116);
				super.setValeurInitiale("");
				super.setPlan(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(12, 500, 1000, 0, 1000);
				super.setTransparence(1);
				super.setParamImage(6, 0, true, 400);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(15461355, creerPolice("Trebuchet MS", -11.0, 0), -1);
				super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
	}

	/**
	 * Image on plan 4, hidden at start and placed above the visible area at y -41; it has no
	 * handler.
	 */
	class GWDIMG_PuceRouge extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2602676574458756355L);
			super.setChecksum("838261713");
			super.setNom("IMG_PuceRouge");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(1);
			super.setPositionInitiale(20, -41);
			super.setTailleInitiale(53, 34);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\Svt_PAPho\\puce_rouge.gif");
			super.setPlan(4);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(14);
			super.setAncrageInitial(4, 0, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), -1);
			super.setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Capture button on plan 4: it takes a photo, displays it and sends it to the server.
	 */
	class GWDBTN_Photo1 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2602676574458625283L);
			super.setChecksum("838128817");
			super.setNom("BTN_Photo1");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(537, 123);
			super.setTailleInitiale(95, 90);
			super.setPlan(4);
			super.setImageEtat(2);
			super.setImageFondEtat(2);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(5, 1000, 1000, 1000, 500);
			super.setNumTab(41);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\puce_verte.gif?E2", 0, 2);
			super.setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 0));
			super.setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 0));
			super.setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 0));
			super.setStyleCadreRepos(2, -1, 1644825, 0, 4, 4);
			super.setStyleCadreSurvol(2, -1, 1644825, 0, 4, 4);
			super.setStyleCadreEnfonce(2, -1, 1644825, 0, 4, 4);
			super.setImageFond("C:\\Mes Projets Mobile\\Svt_PAPho\\btn_camera.png?E2", 3, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Builds the capture path from the base folder, "medias", "svtpca_", the date formatted as
		 * AAAAMMJJ, the time as HHMMSS and ".jpg". It captures into that file from CAM_camera,
		 * shows the file in IMG_Last and sends it with fWD_envoyerFichier. completeRep is applied
		 * twice, so both the base folder and the "medias" folder end with a separator before the
		 * next part is added. The file name is "svtpca_" followed by 8 date digits, 6 time digits
		 * and ".jpg".
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// définir le nom du fichier
			GWDFFenetre_client.this.vWD_gsFichierCapture.setValeur(WDAPIChaine.completeRep(WDAPIChaine.completeRep(GWDPSvt_PAPho.vWD_gsCheminBase.getString()).opPlus("medias")
					.getString()).opPlus("svtpca_").opPlus(WDAPIDate.dateVersChaine(WDAPIDate.dateSys(), "AAAAMMJJ")).opPlus(WDAPIDate.heureVersChaine(WDAPIDate.heureSys(), "HHMMSS")).opPlus(".jpg"));
			
			// prendre la photo
			WDAPICamera.videoCapture(GWDFFenetre_client.this.mWD_CAM_camera, GWDFFenetre_client.this.vWD_gsFichierCapture.getString(), 2);
			
			// afficher la photo
			GWDFFenetre_client.this.mWD_IMG_Last.setValeur(GWDFFenetre_client.this.vWD_gsFichierCapture);
			
			// envoyer au serveur
			WDAPIToast.toastAffiche("Envoi de la photo sur le serveur ... ", 0, 1);
			// The send result is not checked; fWD_envoyerFichier shows its own dialog when the
			// write fails.
			GWDFFenetre_client.this.fWD_envoyerFichier(GWDFFenetre_client.this.vWD_gsFichierCapture);
			
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Thumbnail of the latest capture in the top-right corner of plan 4, set by BTN_Photo1 after
	 * each capture.
	 */
	class GWDIMG_Last extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2602676574458363123L);
			super.setChecksum("837868481");
			super.setNom("IMG_Last");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(545, 5);
			super.setTailleInitiale(90, 51);
			super.setValeurInitiale("");
			super.setPlan(4);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(4, 500, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 2, true, 400);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), -1);
			super.setCadreExterieur(1, 16777215, 1644825, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Title caption on the menu plan 1; it has no handler.
	 */
	class GWDLIB_Titre_de_fenetre extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2602673284495281616L);
			super.setChecksum("819732664");
			super.setNom("LIB_Titre_de_fenêtre");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("SVT PC Androïd - Photographies");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(82, 6);
			super.setTailleInitiale(476, 38);
			super.setPlan(1);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(4, 1000, 1000, 500, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(49152, -1, creerPolice("Droid Sans", -13.0, 1), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Return button on the gallery plan 5, in group GR_GroMedias, so it hides with the other
	 * gallery buttons during a zoom. It goes back to the menu plan 1.
	 */
	class GWDBTN_Retour5 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setGroupe(GWDFFenetre_client.this.mWD_GR_GroMedias);
			super.setQuid(2602672876468706346L);
			super.setChecksum("815050875");
			super.setNom("BTN_Retour5");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(574, 6);
			super.setTailleInitiale(58, 48);
			super.setPlan(5);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(12, 250, 1000, 750, 1000);
			super.setNumTab(40);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\fermer.png?E5", 0, 1);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(2, 15567684, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 15255216, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 11362346, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("C:\\Mes Projets Mobile\\Svt_PAPho\\Pure Summer_Btn_Std.gif?E5_A6_3NP_8_8_10_10", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			GWDPSvt_PAPho.ms_Project.mWD_Fenetre_client.setPlan(1);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Return button on the camera plan 4. It goes back to the menu plan 1 and leaves the camera
	 * settings unchanged.
	 */
	class GWDBTN_Retour4 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2602672743324295785L);
			super.setChecksum("814626459");
			super.setNom("BTN_Retour4");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(587, 280);
			super.setTailleInitiale(45, 45);
			super.setPlan(4);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(5, 0, 1000, 1000, 1000);
			super.setNumTab(39);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\fermer.png?E5", 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Trebuchet MS", -11.0, 0));
			super.setStyleCadreRepos(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(1, -1, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			GWDPSvt_PAPho.ms_Project.mWD_Fenetre_client.setPlan(1);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Return button on the help plan 3. It goes back to the menu plan 1.
	 */
	class GWDBTN_Retour3 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2602671768365574608L);
			super.setChecksum("813481247");
			super.setNom("BTN_Retour3");
			super.setType(4);
			super.setLibelle("Retour");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(420, 4);
			super.setTailleInitiale(215, 48);
			super.setPlan(3);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(12, 500, 1000, 500, 1000);
			super.setNumTab(38);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\fermer.png?E5", 0, 1);
			super.setStyleLibelleRepos(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleCadreRepos(2, 15567684, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 15255216, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 11362346, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("C:\\Mes Projets Mobile\\Svt_PAPho\\Pure Summer_Btn_Std.gif?E5_A6_3NP_8_8_10_10", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			GWDPSvt_PAPho.ms_Project.mWD_Fenetre_client.setPlan(1);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Help page on plan 3, held as a fixed HTML value. Its only behaviour settings are the HTML
	 * security and zoom options, both set to true, and it has no handler.
	 */
	class GWDHTM_Aide extends WDChampHTML
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2527832143531199511L);
			super.setChecksum("705863424");
			super.setNom("HTM_Aide");
			super.setType(23);
			super.setLibelle("HTML");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(3, 56);
			super.setTailleInitiale(635, 278);
			super.setValeurInitiale("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\r\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\r\n<head>\r\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\r\n<title>Aide SVT PAPHO</title>\r\n<style type=\"text/css\">\r\n<!--\r\n.body {\r\n\tmargin: 0 0 0 0;\r\n\tfont-size: small;\r\n\tbgcolor: #ddedff;\r\n\tcolor: #000000;\r\n}\r\n.Style1 {\r\n\tfont-size: 16pt;\r\n\tfont-weight: bold;\r\n}\r\n.Style2 {\r\n\tcolor: #0066CC;\r\n\tfont-weight: bold;\r\n\tfont-size: 12pt;\r\n}\r\n.Style3 {\r\n\tcolor: #FF0000;\r\n\tfont-weight: bold;\r\n}\r\n-->\r\n</style>\r\n</head>\r\n<body class=\"body\">\r\n<h1 class=\"Style1\">SVT PC Androïd - PHOTOGRAPHIES</h1>\r\n<blockquote>\r\n  <p>Le système <strong>SVT PC Androïd Photos</strong> permet d'envoyer, directement à un PC Windows, une photo prise avec un appareil android (smartphone ou tablette).    </p>\r\n  <p>Il est constitué du <strong>serveur SVT PC Androïd Photos</strong> sur l'ordinateur Windows et du <strong>client SVT PC Androïd Photos</strong> sur un  smartphone ou une tablette sous Androïd.</p>\r\n  <p>Le serveur communique avec le client par <strong>connexion Wifi :</strong> <span class=\"Style3\">Les 2 machines doivent être dans le même réseau WiFi</span>. </p>\r\n  <p>Un port doit être  ouvert sur le serveur : le pare-feu de Windows demande l'autorisation au premier lancement du serveur ; il faut bien sûr la donner !</p>\r\n  <p>Contact par email à :<b> </b><a href=\"mailto:contact@auteur.example\">contact@auteur.example</a></p>\r\n</blockquote>\r\n<h1 class=\"Style1\">UTILISATION</h1>\r\n<blockquote>\r\n  <p class=\"Style2\">Première étape : Lancement  du serveur sous Windows</p>\r\n  <blockquote>\r\n    <p><span class=\"Style3\"><strong>Vous pouvez choisir un autre port que celui proposé par défaut ...</strong></span></p>\r\n  \r\n    <p> La fenêtre qui s'ouvre ensuite indique le port activé et au dessus une liste déroulante affichant les adresses IP des réseaux accessibles. (pas de sélection ici)</p>\r\n    <p><br />\r\n      L'un d'elle correspond au réseau Wifi (en principe la dernière ... il faudra tester celle qui fonctionne avec le client) ...<br />\r\n    NOTEZ ces information à utiliser dans le programme client Androïd.</p>\r\n    <p>En cas de blocage avec le programme client, il faut d'abord quitter complètement le programme client en le  &quot;TUANT&quot; avec le gestionnaire de taches Androïd puis, dans le serveur Windows, cliquez sur le bouton &quot;Vider Table&quot; ou Relancer complètement le programme serveur.</p>\r\n    <p>Quand un client est connecté au serveur son adresse IP s'affiche dans cette table, ainsi que d'autres informations.</p>\r\n    <p>Un clic droit sur la photo permet d'afficher la photo en plein écran.</p>\r\n  </blockquote>\r\n  <p><span class=\"Style2\">2ème étape  </span><span class=\"Style2\">: Lancement du client sous Androïd</span></p>\r\n  <blockquote>\r\n    <p><strong>Paramétrage de la communication :</strong></p>\r\n    <ul>\r\n      <li> Indiquer l'adresse IP affichée dans le programme serveur.</li>\r\n      <li>Indiquer le port ouvert par le programme serveur.</li>\r\n      </ul>\r\n     </blockquote>\r\n     <blockquote>\r\n    <p><strong>Prise de vue :</strong></p>\r\n    <ul>\r\n      <li>Au premier lancement vous devez choir la résolution des photos à prendre AVANT d'accéder à la prise de vue.</li>\r\n      <li>Au lancement suivant, la fenêtre de prise de vue s'affiche tout de suite.</li>\r\n      <li>Cliquer sur le bouton rond à droite pour prendre une photo qui sera envoyée au serveur en un instant.</li>\r\n      <li>La photo est enregistrée dans la &quot;galerie&quot; (répertoire sdcard/Sil_Bases/medias de l'appareil Android</li>\r\n      <li>et aussi sur la machine windows  dans le répertoire C:\\SVT_Photo<br />\r\n        <br />\r\n      </li>\r\n      <li>Le bouton Retour permet d'aller au menu.</li>\r\n      </ul>\r\n      </blockquote>\r\n  <blockquote>\r\n    <p><strong>Utilisation du menu :</strong> Vous pouvez</p>\r\n    <ul>\r\n      <li>Choisir une autre résolution</li>\r\n      <li> Retourner à la prise de vue</li>\r\n      <li>Afficher la galerie des photos prise</li>\r\n      <li>Quitter le programme (proprement)</li>\r\n    </ul>\r\n  </blockquote>\r\n<blockquote>\r\n    <p><strong>REMARQUE</strong> </p>\r\n    <blockquote>\r\n    <p>Cette version du client ne traite pas encore les vidéos.      </p>\r\n    <p>Vous pouvez cependant transmettre une vidéo au serveur SVT grâce au programme <strong>svt_pcand</strong> qui assure les transferts de fichiers.</p>\r\n    <p><a href=\"http://www.auteur.example/svt_utiles/index.php\" title=\"Utilitaires SVT\">Aller à Utilitaires SVT</a> (svt_pcand et svt_papho)</p>\r\n    </blockquote>\r\n</blockquote>\r\n</blockquote>\r\n<hr />\r\n<p align=\"center\">&copy;A. Martin - Octobre 2014 - Contact par email à :<b> </b><a href=\"mailto:contact@auteur.example\">contact@auteur.example</a></p>\r\n<hr />\r\n<br />\r\n</body>\r\n</html>");
			super.setPlan(3);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			// setSecuriteHTML(true) turns on the runtime's HTML security option for this fixed
			// page.
			super.setSecuriteHTML(true);
			super.setParamZoom(true);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("MS Shell Dlg", -13.0, 0), 0);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Menu button on plan 1 that shows the help plan 3.
	 */
	class GWDBTN_Aide extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2602669638050945505L);
			super.setChecksum("802630464");
			super.setNom("BTN_Aide");
			super.setType(4);
			super.setLibelle("Lire les explications");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(142, 48);
			super.setTailleInitiale(356, 48);
			super.setPlan(1);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(4, 0, 1000, 500, 1000);
			super.setNumTab(37);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\aide.png?E5", 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleCadreRepos(2, 15567684, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 15255216, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 11362346, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("C:\\Mes Projets Mobile\\Svt_PAPho\\Pure Summer_Btn_Std.gif?E5_A6_3NP_8_8_10_10", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			GWDPSvt_PAPho.ms_Project.mWD_Fenetre_client.setPlan(3);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Menu button on plan 1 that rebuilds and shows the gallery. The delete and clear buttons also
	 * run it through executeTraitement to refresh the zone after removing files.
	 */
	class GWDBTN_Galerie extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2602668147688624164L);
			super.setChecksum("793960488");
			super.setNom("BTN_Galerie");
			super.setType(4);
			super.setLibelle("Galerie des photos");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(142, 219);
			super.setTailleInitiale(356, 48);
			super.setPlan(1);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4, 0, 1000, 500, 1000);
			super.setNumTab(36);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\dossierphoto.png?E5", 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleCadreRepos(2, 15567684, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 15255216, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 11362346, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("C:\\Mes Projets Mobile\\Svt_PAPho\\Pure Summer_Btn_Std.gif?E5_A6_3NP_8_8_10_10", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Rebuilds the gallery from disk. It lists the matches for the base folder + "medias" +
		 * "*.jpg", clears ZR_Medias and adds one row per listed path, with the full path in the
		 * image and the file name in the label. The file name is extracted using "\" in the
		 * simulator and "/" on a device, matching the separator each one uses in paths. An empty
		 * result shows a notice; otherwise the zone is sorted through "-ZR_Medias". In both cases
		 * plan 5 is then shown.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWDP_gsFiltre = new WDChaineU();
			WDObjet vWDP_gsListeFichier = new WDChaineU();
			WDChaineU vWDP_gsParcour = new WDChaineU();
			WDObjet vWDP_gsMedias = new WDChaineU();
			WDObjet vWDP_gsImage = new WDChaineU();
			WDObjet vWDP_gnNumLigne = new WDEntier();
			// The filter keeps only ".jpg" files directly in the "medias" folder; other files
			// there are not listed.
			vWDP_gsFiltre.setValeur(WDAPIChaine.completeRep(GWDPSvt_PAPho.vWD_gsCheminBase.opPlus("medias").getString()).opPlus("*.jpg"));
			// The matching paths come back as one string, which the pourTout walk below splits on
			// CRLF.
			vWDP_gsListeFichier.setValeur(WDAPIFichier.fListeFichier(vWDP_gsFiltre.getString(), new WDEntier(2)));
			// The zone is cleared before the walk, so each refresh shows only the files that
			// currently exist.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(GWDFFenetre_client.this.mWD_ZR_Medias);
					
			IWDParcours vWDP_zn_varParcourue = null;
			try
			{ 
				// The walk binds each CRLF-separated path to gsParcour, and finParcours in the
				// finally block ends it even if adding a row throws.
				vWDP_zn_varParcourue = WDParcoursSousChaine.pourTout(vWDP_gsParcour, vWDP_gsListeFichier.getString(), "\r\n", 2);
				while ( vWDP_zn_varParcourue.testParcours() )
				{
					// The simulator check runs inside the loop, so each path is split with the
					// separator that fits where it runs.
					if (WDAPIVM.enModeSimulateur().getBoolean())
					{
						// extrait image nom
						vWDP_gsMedias.setValeur(WDAPIChaine.extraitChaine(vWDP_zn_varParcourue.getVariableParcours(), 1, new WDChaineU("\\"), 1));
					}
					else
					{
						// extrait image nom
						vWDP_gsMedias.setValeur(WDAPIChaine.extraitChaine(vWDP_zn_varParcourue.getVariableParcours(), 1, new WDChaineU("/"), 1));
					}
					WDAPIZoneRepetee.zoneRepeteeAjoute(GWDFFenetre_client.this.mWD_ZR_Medias);
					// zoneRepeteeOccurrence right after the add gives the new row's index; for
					// example, the third file listed lands on row 3.
					vWDP_gnNumLigne.setValeur(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDFFenetre_client.this.mWD_ZR_Medias));
					// The image gets the folder prefix plus the file name, rebuilt rather than
					// reused from the listing.
					vWDP_gsImage.setValeur(WDAPIChaine.completeRep(GWDPSvt_PAPho.vWD_gsCheminBase.opPlus("medias").getString()).opPlus(vWDP_gsMedias));
					GWDFFenetre_client.this.mWD_ZR_Medias.get(vWDP_gnNumLigne).get("IMG_medias").setValeur(vWDP_gsImage);
					// The label keeps only the file name, which the other gallery buttons combine
					// again with the folder prefix.
					GWDFFenetre_client.this.mWD_ZR_Medias.get(vWDP_gnNumLigne).get("LIB_Medias").setValeur(vWDP_gsMedias);
				} 
			}
			finally {
				if (vWDP_zn_varParcourue != null) {
					vWDP_zn_varParcourue.finParcours();
				}
			}
			
			// trier
			if (WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDFFenetre_client.this.mWD_ZR_Medias).opEgal(0))
			{
				// With no rows, the notice is shown and no sort is attempted.
				WDAPIDialogue.info("Pas encore de médias capturés.");
			}
			else
			{
				// The zone is referred to by its registered name, prefixed with "-".
				WDAPIZoneRepetee.zoneRepeteeTrie("-ZR_Medias");
			}
			
			// afficher la page de la galerie
			GWDPSvt_PAPho.ms_Project.mWD_Fenetre_client.setPlan(5);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Menu button on plan 1 that opens the camera plan 4.
	 */
	class GWDBTN_Photo extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2602668061779558636L);
			super.setChecksum("784240860");
			super.setNom("BTN_Photo");
			super.setType(4);
			super.setLibelle("Prise de vue");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(142, 162);
			super.setTailleInitiale(356, 48);
			super.setPlan(1);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4, 0, 1000, 500, 1000);
			super.setNumTab(35);
			super.setLettreAppel(65535);
			super.setTypeBouton(1);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\priephoto.png?E5", 0, 2);
			super.setStyleLibelleRepos(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleCadreRepos(2, 15567684, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 15255216, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 11362346, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("C:\\Mes Projets Mobile\\Svt_PAPho\\Pure Summer_Btn_Std.gif?E5_A6_3NP_8_8_10_10", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Clears the previous capture path, shows the current resolution with its tab turned into
		 * " x " (for example "1920", tab, "1080" reads "1920 x 1080"), then switches to plan 4.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			// supprimer le nom du fichier
			GWDFFenetre_client.this.vWD_gsFichierCapture.setValeur("");
			
			// afficher la résolution
			WDAPIToast.toastAffiche(new WDChaineU("Résolution : ").opPlus(WDAPIChaine.remplace(GWDFFenetre_client.this.vWD_gsResolution, new WDChaineU("\t"), new WDChaineU(" x "))).getString(), 0, 1, 1);
			GWDPSvt_PAPho.ms_Project.mWD_Fenetre_client.setPlan(4);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Menu button on plan 1 labelled for quitting; its click closes the window with ferme.
	 */
	class GWDBTN_Fermer extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2602668005940186541L);
			super.setChecksum("779443600");
			super.setNom("BTN_Fermer");
			super.setType(4);
			super.setLibelle("Quitter ce programme");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(142, 276);
			super.setTailleInitiale(356, 48);
			super.setPlan(1);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(4, 0, 1000, 500, 1000);
			super.setNumTab(34);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\Svt_PAPho\\fermer.gif", 0, 1);
			super.setStyleLibelleRepos(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleLibelleSurvol(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleLibelleEnfonce(15461355, creerPolice("Droid Sans", -12.0, 0));
			super.setStyleCadreRepos(2, 15567684, 6908265, 0, 4, 4);
			super.setStyleCadreSurvol(2, 15255216, 6908265, 0, 4, 4);
			super.setStyleCadreEnfonce(2, 11362346, 6908265, 0, 4, 4);
			super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			super.setImageFond("C:\\Mes Projets Mobile\\Svt_PAPho\\Pure Summer_Btn_Std.gif?E5_A6_3NP_8_8_10_10", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Launch caption on plan 2, the plan declarerGlobale selects while init connects and runs the
	 * handshake.
	 */
	class GWDLIB_Lance extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2602666601473560620L);
			super.setChecksum("767122688");
			super.setNom("LIB_Lance");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Lancement de Svt PA Photo");
			super.setNote("");
			super.setEtatInitial(0);
			super.setPositionInitiale(69, 59);
			super.setTailleInitiale(502, 41);
			super.setPlan(2);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215, -1, creerPolice("Droid Sans", -13.0, 1), 3);
			super.setCadreExterieur(1, -1, 6908265, 0, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Camera preview on plan 4, covering the whole 640 x 336 initial window area. BTN_Photo1
	 * captures from it with videoCapture.
	 */
	class GWDCAM_camera extends WDChampCamera
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFenetre_client.this.getWDFenetreThis());
			super.setQuid(2602677098445806041L);
			super.setChecksum("839308705");
			super.setNom("CAM_caméra");
			super.setType(24);
			super.setLibelle("");
			super.setNote("");
			super.setCouleurFond(-1);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(640, 336);
			super.setPlan(4);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			// The anchoring lets the preview follow the window size, so it keeps covering the
			// maximised window.
			super.setAncrageInitial(10, 1000, 1000, 0, 1000);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("MS Shell Dlg", -6.0, 0), 0);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}
}
