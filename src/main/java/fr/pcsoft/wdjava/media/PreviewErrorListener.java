/*
 * On any MediaRecorder error, passes the failed recorder and the stored preview surface holder to
 * the camera controller's stopRecorder, ignoring the what and extra codes.
 */
package fr.pcsoft.wdjava.media;

import android.media.MediaRecorder;
import android.view.SurfaceHolder;

class PreviewErrorListener implements MediaRecorder.OnErrorListener {
	final CameraController	cameraController;
	final SurfaceHolder	holder;

	PreviewErrorListener(CameraController controller, SurfaceHolder holder) {
		cameraController = controller;
		this.holder = holder;
	}

	@Override
	public void onError(MediaRecorder recorder, int what, int extra) {
		cameraController.stopRecorder(recorder, holder);
	}
}
