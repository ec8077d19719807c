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
  
  public void onInfo(MediaRecorder mediaRecorder, int key, int params)
  {
    if ((key == 801) || (key == 800)) {
      audioRecorder.stopRecording();
    }
  }
}
