/*
 * Plays one audio clip at a time through a single MediaPlayer held by a singleton that is created
 * on first use. play resolves the name as an app resource id first, then as a network URL after a
 * permission check, and otherwise as a local file; any player already present is stopped and
 * released first. Blocking playback runs a PlaybackTask and releases the player once execute
 * returns. Non-blocking playback either loops or lets PlaybackCompletionListener release the
 * player at the end. The player is also released when the project closes, through the listener
 * registered in the constructor.
 */
package fr.pcsoft.wdjava.media;

import android.media.MediaPlayer;
import android.net.Uri;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.Trace;
import fr.pcsoft.wdjava.core.ressources.ResourceUtils;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayerManager
{
  /**
   * Strings filled once by the static block: entry 0 is passed to Messages.getMessage for a
   * missing file, entry 1 is the permission checked before network playback, and entry 2 is the
   * log tag for blocking-playback errors.
   */
  private final static String[] encodedStrings;
  
  private static AudioPlayerManager instance = null;
  /**
   * Current player, or null when nothing is loaded; package-visible so PlaybackTask can start it.
   */
  MediaPlayer player = null;
  
  private AudioPlayerManager()
  {
    WDProjet.getInstance().ajouterEcouteurProjet(new PlayerProjectListener(this));
  }
  
  private MediaPlayer getPlayer()
  {
    return player;
  }
  
  public static AudioPlayerManager getInstance()
  {
    if (instance == null) {
      instance = new AudioPlayerManager();
    }
    return instance;
  }
  
  /**
   * Clears the field after release, so a second call, for example from both the completion
   * listener and project close, does nothing.
   */
  final void releasePlayer()
  {
    if (player != null)
    {
      player.release();
      player = null;
    }
  }
  
  static
  {
    String[] strings = new String[3];
    int index = 0;
    strings[index++] = decodeText(toCharArray(""));
    strings[index++] = decodeText(toCharArray("!#J\003r))\000\001x2 G\002n)\"@_T\016\031k#S\005\031"));
    strings[index++] = decodeText(toCharArray(""));
    encodedStrings = strings;
  }
  
  /**
   * Returns false when no manager or no player exists, so callers can test for playback without
   * creating the manager.
   */
  public static final boolean isPlaying()
  {
    return (instance != null) && (instance.getPlayer() != null) && (instance.getPlayer().isPlaying());
  }
  
  // Decodes an obfuscated string by XOR with a rotating five-value key.
  private static String decodeText(char[] chars)
  {
    int max = chars.length;
    for (int i = 0; max > i; i++)
    {
    	char ch = chars[ i];
      // The key depends on position modulo 5: positions 0 to 4 use 64, 77, 46, 113 and 29, so
      // position 7 (7 % 5 = 2) uses 46.
      int key = (i % 5) != 0? ((i % 5) != 1?((i % 5) != 2?((i % 5) != 3?29:113):46):77):64;
      chars[ i] = (char)(ch ^ key);
    }
    return new String(chars).intern();
  }
  
  
  /**
   * A single-character input is first XORed with 0x1D, and decodeText then applies the position-0
   * key 64; longer inputs pass through unchanged.
   */
  private static char[] toCharArray(String str) {
      char[] array = str.toCharArray();
      if (array.length == 1) {
          array[0] = (char)(array[0] ^ 0x1D);
      }
      return array;
  }


  /**
   * A missing or unpreparable local file throws MediaException, but a resource or URL that
   * MediaPlayer.create cannot open leaves player null, so nothing plays and nothing is thrown.
   */
  public void play(String name, boolean blocking, boolean loop)
    throws MediaException
  {
    if (player != null)
    {
      stop();
      releasePlayer();
    }
    // One-slot array so the file stream can be shared with PlaybackCompletionListener; it stays
    // null on the resource and URL paths.
    FileInputStream[] streams = new FileInputStream[1];
    int resource = ResourceUtils.getResourceId(name);
    // A positive id means a packaged resource, which wins over URLs and files.
    if (resource > 0) {
      player = MediaPlayer.create(WDAppManager.getContext(), resource);
    } else {
      if (URLUtil.isNetworkUrl(name))
      {
        WDAppManager.checkPermission(encodedStrings[1]);
        player = MediaPlayer.create(WDAppManager.getContext(), Uri.parse(name));
      }
      else
      {
        File file = FileUtils.getFile(name);
        if (!file.exists()) {
          throw new MediaException(Messages.getMessage(encodedStrings[0], name));
        }
        player = new MediaPlayer();
        try
        {
          // This stream is closed in the finally block below as soon as prepare ends, whether or
          // not prepare succeeds.
          streams[0] = new FileInputStream(file);
          player.setDataSource(streams[0].getFD());
          player.prepare();
        }
        catch (Exception e)
        {
          // Releases before rethrowing so a half-built player is not left in the field.
          releasePlayer();
          throw new MediaException(e.getMessage());
        }
        finally
        {
          if (streams[0] != null) {
            try
            {
              streams[0].close();
            }
            catch (IOException ignored) {}
          }
        }
      }
    }
    if (player != null) {
      // Blocking mode ignores loop, because setLooping is only called on the non-blocking path.
      if (blocking)
      {
        PlaybackTask playbackTask = new PlaybackTask(this);
        try
        {
          // Task errors are logged under entry 2 instead of thrown, and the finally block still
          // releases the player.
          playbackTask.execute(0, "", 0);
        }
        catch (Exception exception)
        {
          Trace.logError(encodedStrings[2], exception);
        }
        finally
        {
          releasePlayer();
          if (streams[0] != null) {
            try
            {
              streams[0].close();
            }
            catch (IOException ignored) {}
          }
        }
      } else {
        if (loop) {
          player.setLooping(true);
        } else {
          // Without looping, the listener releases the player when the clip ends; a looping player
          // stays until the next play or project close.
          player.setOnCompletionListener(new PlaybackCompletionListener(this, streams));
        }
        player.start();
      }
    }
  }



/**
 * Only stops playback: the player stays in the field until play or releasePlayer discards it.
 */
public final void stop()
{
  if ((player != null) && (player.isPlaying()))
  {
    player.stop();
  }
}
}
