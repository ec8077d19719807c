/*
 * A callback that CameraController2.setCameraId invokes on each listener after switching to a
 * newly opened camera.
 */
package fr.pcsoft.wdjava.media;

public interface StateObserver {

	public void apply();
}
