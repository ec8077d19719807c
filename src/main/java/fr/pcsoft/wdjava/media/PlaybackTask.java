/*
 * Runs blocking playback: onExecute attaches a completion listener that finishes this task, then
 * starts the manager's current player.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.utils.BlockingTask;

class PlaybackTask
  extends BlockingTask
{
  final AudioPlayerManager audioPlayerManager;
  
  PlaybackTask(AudioPlayerManager audioPlayerManager)
  {
    this.audioPlayerManager = audioPlayerManager;
  }
  
  protected void onExecute()
  {
    // The listener is attached before start, so even a very short clip cannot end unnoticed.
    audioPlayerManager.player.setOnCompletionListener(new BlockingPlaybackCompletionListener(this));
    audioPlayerManager.player.start();
  }
}
