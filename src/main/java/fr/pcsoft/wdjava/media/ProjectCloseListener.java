package fr.pcsoft.wdjava.media;

class ProjectCloseListener implements fr.pcsoft.wdjava.core.application.EcouteurProjet {
	final fr.pcsoft.wdjava.media.CameraController	cameraController;
	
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
