/*
 * Stops the AudioRecorder it was given once its MediaRecorder reports that the maximum file size
 * or maximum duration has been reached.
 */
package fr.pcsoft.wdjava.media;

import android.media.MediaRecorder;

class AudioRecorderInfoListener
  implements MediaRecorder.OnInfoListener
{
  final AudioRecorder audioRecorder;
  
  AudioRecorderInfoListener(AudioRecorder audioRecorder)
  {
    this.audioRecorder = audioRecorder;
  }
  
  public void onInfo(MediaRecorder mediaRecorder, int what, int extra)
  {
    // Other info codes are ignored, so recording goes on.
    if ((what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) || (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED)) {
      audioRecorder.stopRecording();
    }
  }
}
