/*
 * Stops video recording through the CameraController when the MediaRecorder reports that its
 * maximum file size or duration has been reached. It passes on the recorder it received and the
 * surface holder it was built with.
 */
package fr.pcsoft.wdjava.media;

import android.media.MediaRecorder;
import android.view.SurfaceHolder;

class VideoRecorderInfoListener
  implements MediaRecorder.OnInfoListener
{
  final CameraController cameraController;
  
  final SurfaceHolder holder;
  
  VideoRecorderInfoListener(CameraController cameraController, SurfaceHolder holder)
  {
    this.cameraController = cameraController;
    this.holder = holder;
  }
  
  public void onInfo(MediaRecorder recorder, int what, int extra)
  {
    // Any other info code leaves recording running.
    if ((what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) || (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED)) {
      cameraController.stopRecorder(recorder, holder);
    }
  }
}
