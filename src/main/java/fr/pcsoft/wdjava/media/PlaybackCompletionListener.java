/*
 * At the end of non-looping, non-blocking playback, releases AudioPlayerManager's player and
 * closes the file stream shared through the one-slot array.
 */
package fr.pcsoft.wdjava.media;

import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.IOException;

class PlaybackCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  final AudioPlayerManager manager;
  
  final FileInputStream[] streams;
  
  PlaybackCompletionListener(AudioPlayerManager manager, FileInputStream[] streams)
  {
    this.manager = manager;
    this.streams = streams;
  }
  
  public void onCompletion(MediaPlayer player)
  {
    this.manager.releasePlayer();
    // The slot is null for resource and URL playback, so nothing is closed then.
    if (this.streams[0] != null) {
      try
      {
        this.streams[0].close();
      }
      catch (IOException ignored) {}
    }
  }
}
