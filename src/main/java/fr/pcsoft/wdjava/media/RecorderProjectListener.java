/*
 * Stops the AudioRecorder's recording when the project closes; title changes and low-memory events
 * do nothing.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.application.EcouteurProjet;

class RecorderProjectListener
  implements EcouteurProjet
{
  final AudioRecorder audioRecorder;
  
  RecorderProjectListener(AudioRecorder audioRecorder)
  {
    this.audioRecorder = audioRecorder;
  }
  
  public void onChangementTitre(String title) {}
  
  public void onFermetureProjet()
  {
    audioRecorder.stopRecording();
  }
  
  public void onLowMemory() {}
}
