/*
 * Writes the JPEG bytes from the camera to the task's file path and adds the file to MediaIndexer
 * when it exists. It then finishes the PictureCaptureTask. Any exception is stored on the task as
 * its error instead of being thrown.
 */
package fr.pcsoft.wdjava.media;

import android.hardware.Camera;

import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.media.MediaIndexer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class PictureSaveCallback
  implements Camera.PictureCallback
{
  final PictureCaptureTask task;
  
  PictureSaveCallback(PictureCaptureTask pictureTask)
  {
    this.task = pictureTask;
  }
  
  public void onPictureTaken(byte[] data, Camera camera)
  {
    BufferedOutputStream outStream = null;
    File file = null;
    try {
      file = FileUtils.getFile(task.strCheminFichier, true);
      outStream = new BufferedOutputStream(new FileOutputStream(file));
      outStream.write(data);
      outStream.flush();
      if (file.exists())
      {MediaIndexer.getInstance().addFile(task.strCheminFichier, 1, 0);}
      // This return still passes through the finally block, which closes the stream and calls
      // task.finish.
      return;
    } catch (Exception e) {
      PictureCaptureTask.reportError(task, e);
    } finally {
      try {
        if (outStream != null) {
          outStream.close();
        }
      } catch (IOException ignored) { }
      // Called after success and failure alike, so the blocked caller is released either way.
      task.finish();
    }
  }
}
