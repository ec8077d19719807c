/*
 * Takes one still picture with the CameraController's camera, as a BlockingTask. onExecute builds
 * a PictureSaveCallback that writes the image to strCheminFichier and finishes the task. When the
 * parameters are in auto mode, the camera first autofocuses through AutoFocusListener, which is
 * given the same callback.
 */
package fr.pcsoft.wdjava.media;

import android.hardware.Camera;

import fr.pcsoft.wdjava.core.utils.BlockingTask;

class PictureCaptureTask
  extends BlockingTask
{
  final String strCheminFichier;
  
  final Camera.Parameters parametres;
  final CameraController cameraController;
  
  PictureCaptureTask(CameraController cameraController, String strCheminFichier, Camera.Parameters parametres)
  {
    this.cameraController = cameraController;
    this.strCheminFichier = strCheminFichier;
    this.parametres = parametres;
  }
  
  // Gives the picture callback access to the inherited error reporting.
  static void reportError(PictureCaptureTask task, Exception e)
  {
    task.setError(e);
  }
  
  public void onExecute()
  {
    PictureSaveCallback callback = new PictureSaveCallback(this);
    if (cameraController.isAutoModeSet(parametres)) {
      cameraController.camera.autoFocus(new AutoFocusListener(this, callback));
    } else {
      // Shutter and raw callbacks are null, so only the JPEG data reaches the callback.
      cameraController.camera.takePicture(null, null, callback);
    }
  }
  
}
