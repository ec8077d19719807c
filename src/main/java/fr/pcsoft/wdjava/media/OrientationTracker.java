/*
 * Copies each angle reported by the orientation sensor, in degrees or ORIENTATION_UNKNOWN, into
 * the controller's orientation field, which getPictureRotation later rounds to a multiple of 90.
 */
package fr.pcsoft.wdjava.media;

import android.content.Context;
import android.view.OrientationEventListener;

class OrientationTracker extends OrientationEventListener {
	final CameraController	cameraController;
	
	OrientationTracker(CameraController cameraController, Context context) {
		super(context);
		this.cameraController = cameraController;
	}

	@Override
	public void onOrientationChanged(int orientation) {
		cameraController.orientation = orientation;
	}
}
