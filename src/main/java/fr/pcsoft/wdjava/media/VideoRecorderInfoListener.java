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
    if ((what == 801) || (what == 800)) {
      cameraController.stopRecorder(recorder, holder);
    }
  }
}
