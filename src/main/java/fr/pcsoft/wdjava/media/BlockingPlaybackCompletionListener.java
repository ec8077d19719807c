/*
 * Finishes the PlaybackTask it was built with when the MediaPlayer reaches the end of the clip, so
 * blocking playback in AudioPlayerManager.play can continue and release the player.
 */
package fr.pcsoft.wdjava.media;

import android.media.MediaPlayer;

class BlockingPlaybackCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  final PlaybackTask task;
  
  BlockingPlaybackCompletionListener(PlaybackTask task)
  {
    this.task = task;
  }
  
  public void onCompletion(MediaPlayer player)
  {
    task.finish();
  }
}
