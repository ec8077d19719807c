/*
 * Implements the CameraController hooks over the android.hardware.Camera API: counting cameras,
 * mapping facing labels to camera indices, opening a camera, and computing preview and picture
 * rotations. The inherited cameraId field, which is -1 when unset, and the camera handle are
 * shared by these methods. openCamera fills in cameraId when it is -1. setCameraId reopens the
 * camera and notifies the StateObserver listeners only when a camera is already open and the index
 * actually changes.
 */
package fr.pcsoft.wdjava.media;

import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.view.OrientationEventListener;

import fr.pcsoft.wdjava.core.debug.Trace;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.utils.DisplayUtils;

public class CameraController2 extends CameraController {
	private static final String STRINGS[] = {
	decodeString(toCharArray("")),
	decodeString(toCharArray("")),
	decodeString(toCharArray("")),
	decodeString(toCharArray("pG")),
	decodeString(toCharArray("")),
	decodeString(toCharArray("\036,f/\032\034"))
	};

	private int getFacing(int i) {
		CameraInfo info = new CameraInfo();
		Camera.getCameraInfo(i, info);
		return info.facing;
	}

	@Override
	protected final int getFacingIndex(String facingLabel) {
		int nCamera = getNumberOfCameras();
		for (int i = 0; i < nCamera; i++) {
			switch (getFacing(i)) {
			case Camera.CameraInfo.CAMERA_FACING_BACK:
				if (facingLabel.equals(STRINGS[1])) {
					return i;
				}
				break;
			case Camera.CameraInfo.CAMERA_FACING_FRONT:
				if (facingLabel.equals(STRINGS[2])) {
					return i;
				}
				break;
			default:
				break;
			}
		}
		return -1;
	}

	@Override
	protected void setCameraId(int cameraId) throws MediaException {
		// Valid indices run from 0 to count-1; anything else raises a MediaException.
		if (cameraId >= 0 && cameraId < getNumberOfCameras()) {
			// With an open camera and a new index, the old camera is released and the new one
			// opened at once, then each observer reapplies its state; otherwise only the index is
			// stored for the next open.
			if (camera != null && this.cameraId != cameraId) {
				releaseCamera();
				reset();
				this.cameraId = cameraId;
				ensureCameraOpen();
				if (listeners != null && !listeners.isEmpty()) {
					for (StateObserver listener : listeners) {
						listener.apply();
					}
				}
			} else {
				this.cameraId = cameraId;
			}
		} else {
			throw new MediaException(Messages.getMessage(STRINGS[0]));
		}
	}

	@Override
	protected Camera openCamera() {
		// With no index chosen, the first back-facing camera is used, else index 0 if any camera
		// exists; with no cameras cameraId stays -1.
		if (cameraId == -1) {
			int cameraCount = getNumberOfCameras();
			for (int i = 0; i < cameraCount; i++) {
				CameraInfo info = new CameraInfo();
				Camera.getCameraInfo(i, info);
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					cameraId = i;
					break;
				}
			}

			if (cameraId == -1 && cameraCount > 0) {
				cameraId = 0;
			}
		}
		return Camera.open(cameraId);
	}

	@Override
	public String getSupportedValues(String param) throws MediaException {
		String ret = null;
		// Builds one entry per camera: its 1-based number, a tab, then its facing label, with a
		// fixed separator between entries. For example, a back camera then a front camera give
		// "1\t<back label>", the separator, then "2\t<front label>". Cameras with other facings
		// get only the number and tab, plus a logged warning. Other parameters go to the base
		// class.
		if (param.equals(STRINGS[5]))
		{
			StringBuilder sb = new StringBuilder();
			int i, cameraCount = getNumberOfCameras();
			for (i = 0; i < cameraCount; i++) {
				if (i > 0) {
					sb.append(STRINGS[3]);
				}
				int facing = getFacing(i);
				sb.append(i + 1).append("\t");
				switch (facing) {
				case Camera.CameraInfo.CAMERA_FACING_BACK:
					sb.append(STRINGS[1]);
					break;
				case Camera.CameraInfo.CAMERA_FACING_FRONT:
					sb.append(STRINGS[2]);
					break;
				default:
					Trace.logWarning(STRINGS[4] + facing);
				}
			}
			ret = sb.toString();
		} else {
			ret = super.getSupportedValues(param);
		}
		return ret;
	}

	@Override
	protected void setCameraDisplayOrientation() {
		if (camera != null) {
			int rotation = DisplayUtils.getRotationDegrees(ActivityTracker.getCurrentActivity());
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(cameraId, info);
			int result;
			// Front cameras are mirrored, so the display rotation is added and the sum negated;
			// back cameras subtract it. For example, a front sensor at 270 with the display at 90
			// gives (270+90)%360=0, then 0, and a back sensor at 90 with the display at 90 gives
			// (90-90+360)%360=0.
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				result = (info.orientation + rotation) % 360;
				result = (360 - result) % 360;
			} else {
				result = (info.orientation - rotation + 360) % 360;
			}
			camera.setDisplayOrientation(result);
		}
	}

	@Override
	protected int getPictureRotation() {
		if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
			orientation = 0;
		}
		// Snaps the device angle to the nearest multiple of 90, so 44 gives 0, 46 gives 90 and 350
		// gives 360; an unknown orientation counts as 0.
		orientation = (orientation + 45) / 90 * 90;
		int rotation = 0;
		CameraInfo info = new CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		// Front cameras subtract the device angle and back cameras add it, so a back sensor at 90
		// with the device at 90 gives 180.
		if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
			rotation = (info.orientation - orientation + 360) % 360;
		} else {
			rotation = (info.orientation + orientation) % 360;
		}
		return rotation;
	}

	@Override
	public int getNumberOfCameras() {
		return Camera.getNumberOfCameras();
	}

	/**
	 * XORs each character in place with a key that cycles every five positions and returns the
	 * interned string.
	 */
	private static String decodeString(char[] bArray) {
		int len = bArray.length;
		for (int i = 0; i < len; i++) {
			int key = (i % 5) == 0 ? 125 : ((i % 5) == 1 ? 77 : ((i % 5) == 2 ? 11 : ((i % 5) == 3 ? 74 : 104)));
			bArray[i] = (char) (bArray[i] ^ key);
		}
		return new String(bArray).intern();
	}

	/**
	 * A single character is XORed with the fifth key value first; longer input is unchanged.
	 */
	private static char[] toCharArray(String value) {
		char array[] = value.toCharArray();
		if (array.length == 1) {
			array[0] = (char) (array[0] ^ 104);
		}
		return array;
	}

}
