/*
 * Releases the shared audio player when the project closes; title changes and low-memory events
 * are ignored.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.application.EcouteurProjet;

class PlayerProjectListener
  implements EcouteurProjet
{
  final AudioPlayerManager audioPlayerManager;
  
  PlayerProjectListener(AudioPlayerManager audioPlayerManager)
  {
    this.audioPlayerManager = audioPlayerManager;
  }
  
  public void onChangementTitre(String title) {}
  
  public void onFermetureProjet()
  {
    audioPlayerManager.releasePlayer();
  }
  
  public void onLowMemory() {}
}
