package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.media.CameraController;
import fr.pcsoft.wdjava.media.MediaException;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): camera functions, through the
 * CameraController. A camera error sets ErreurDetectee.
 */
public class WDAPICamera
{
	public static void videoParametre(String parametre, WDObjet valeur)
	{
		WDAPIVM.razErreur();
		try
		{
			CameraController.getInstance().setParameter(parametre, valeur);
		}
		catch (MediaException e)
		{
			WDAPIVM.setErreur(e.getMessage());
		}
	}

	public static WDObjet videoListeParametre(String parametre)
	{
		WDAPIVM.razErreur();
		try
		{
			return new WDChaineU(CameraController.getInstance().getSupportedValues(parametre));
		}
		catch (MediaException e)
		{
			WDAPIVM.setErreur(e.getMessage());
			return new WDChaineU();
		}
	}

	/** Takes a photo (type 2, the only one asked for) into the file, through the control's preview. */
	public static void videoCapture(WDChampCamera champ, String fichier, int type)
	{
		WDAPIVM.razErreur();
		try
		{
			CameraController.getInstance().takePicture(champ.getSupport(), fichier);
		}
		catch (MediaException e)
		{
			WDAPIVM.setErreur(e.getMessage());
		}
	}
}
