/*
 * Takes the picture once auto-focus finishes, whether or not focus succeeded, by handing the
 * stored picture callback to the camera held by the capture task's controller.
 */
package fr.pcsoft.wdjava.media;

import android.hardware.Camera;

class AutoFocusListener implements Camera.AutoFocusCallback {

	final PictureCaptureTask	pictureCaptureTask;
	final Camera.PictureCallback callback;

	AutoFocusListener(PictureCaptureTask pictureCaptureTask, Camera.PictureCallback callback) {
		this.pictureCaptureTask = pictureCaptureTask;
		this.callback = callback;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		pictureCaptureTask.cameraController.camera.takePicture(null, null, callback);
	}

}
