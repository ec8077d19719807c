/*
 * Releases the camera controller's recorder when the project closes; title changes and low-memory
 * notices are ignored.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.application.EcouteurProjet;

class ProjectCloseListener implements EcouteurProjet {
	final CameraController	cameraController;
	
	ProjectCloseListener(CameraController cameraController) {
		this.cameraController = cameraController;
	}

	@Override
	public void onFermetureProjet() {
		cameraController.releaseRecorder();
	}

	@Override
	public void onChangementTitre(String sNew) {
	}

	@Override
	public void onLowMemory() {
	}
}
