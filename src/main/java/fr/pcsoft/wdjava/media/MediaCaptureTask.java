/*
 * Starts a picture or video capture activity and sets up the receiver that completes it. onExecute
 * picks the capture action from nTypeCapture: 2 means images, and any other value means video. It
 * may pre-insert an empty MediaStore row as the output target, registers a CaptureResultReceiver
 * filtered on the same action, then launches the activity for a result. The task's result and
 * finish come later from that receiver, which uses lDateCourante to find the capture when no Uri
 * comes back.
 */
package fr.pcsoft.wdjava.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.core.debug.Trace;
import fr.pcsoft.wdjava.core.utils.BlockingTask;
import fr.pcsoft.wdjava.core.utils.DeviceInfo;
import fr.pcsoft.wdjava.core.utils.DeviceModel;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.File;
import java.io.IOException;

class MediaCaptureTask
  extends BlockingTask
{
    private final static String[] encodedStrings;
  /**
   * Start time that the receiver compares against MediaStore rows when the result carries no Uri.
   */
  final long lDateCourante;
  /**
   * Activity used to insert the output row, register the receiver and launch the capture; the
   * receiver later unregisters from it.
   */
  final Activity activiteEnCours;
  final int nTypeCapture;
  final CameraController cameraController;
  
  MediaCaptureTask(CameraController cameraController, int nTypeCapture, Activity activity, long lDateCourante)
  {
    this.cameraController = cameraController;
    this.nTypeCapture = nTypeCapture;
    this.activiteEnCours = activity;
    this.lDateCourante = lDateCourante;
  }
  
  protected void onExecute() {
    // Entry 2 is the picture action and entry 4 the video action; the same choice feeds the
    // IntentFilter below, so the receiver hears the matching broadcast.
    Intent intent = new Intent(nTypeCapture == 2 ? encodedStrings[2] : encodedStrings[4]);
    Uri outputMediaFileUri = null;
    // In capture mode 1 an empty row is inserted first so the capture has a known target Uri; in
    // other modes the Uri stays null.
    if (DeviceInfo.getCaptureMode() == 1)
    {
      ContentResolver cr = activiteEnCours.getContentResolver();
      Uri uri = nTypeCapture == 2 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
      outputMediaFileUri = cr.insert(uri, new ContentValues());
    }
    File file = null;
    // On this device model the capture is written to a temporary file instead.
    if (DeviceInfo.isModel(DeviceModel.COOLPIX_S800C))
    {
      try
      {
        // The temporary file's path is handed to the receiver, which copies the file over the
        // final media path.
        file = FileUtils.createTempFile(encodedStrings[1], "");
        intent.putExtra(encodedStrings[3], Uri.fromFile(file));
      }
      catch (IOException e)
      {
        // On failure file stays null, so no output extra is added and the receiver gets no
        // temporary path.
        Trace.logError(encodedStrings[0], e);
      }
    }
    else
    {
      // This extra is null when the capture mode is not 1.
      intent.putExtra(encodedStrings[3], outputMediaFileUri);
    }
    String strCheminFichierTemp=null;
    if (file != null) {
      strCheminFichierTemp = file.getPath();
    }
    // The receiver gets the inserted Uri so it can delete that row if the capture lands elsewhere.
    CaptureResultReceiver receiver = new CaptureResultReceiver(this, outputMediaFileUri, strCheminFichierTemp);
    activiteEnCours.registerReceiver(
      receiver, 
      new IntentFilter(nTypeCapture == 2 ? encodedStrings[2] : encodedStrings[4]));
    // Launched only after the receiver is registered; the request code is 4097 for type 2 and 4098
    // otherwise.
    activiteEnCours.startActivityForResult(intent, nTypeCapture == 2 ? 4097 : 4098);
  }
  
  static
  {
    String[] strings = new String[5];
    int index = 0;
    strings[index++] = decodeText(toCharArray(""));
    strings[index++] = decodeText(toCharArray(""));
    strings[index++] = decodeText(toCharArray("Bg?aOJmu~EG`:=A@}2|N\015@\026RgfV\030Rpw\\\011V"));
    strings[index++] = decodeText(toCharArray("L|/cUW"));
    strings[index++] = decodeText(toCharArray("Bg?aOJmu~EG`:=A@}2|N\015_\022WelV\030Rpw\\\011V"));
    encodedStrings = strings;
  }
  
  // Decodes an obfuscated string by XOR with a rotating five-value key.
  private static String decodeText(char[] chars)
  {
    int max = chars.length;
    for (int i = 0; max > i; i++)
    {
      char ch=chars[i];
      int key = (i % 5) != 0?
              ((i % 5) != 1? ((i % 5) != 2?((i % 5) != 3?
                      32:19)
                      :91)
                      :9)
                      :35;
      chars[i] = (char)(ch ^ key);
    }
    return new String(chars).intern();
  }
  
  /**
   * A single-character input gets an extra XOR with 0x20, the same key used where i % 5 is 4.
   */
  private static char[] toCharArray(String str) {
      char[] array = str.toCharArray();
      if (array.length == 1) {
          array[0] = (char)(array[0] ^ 0x20);
      }
      return array;
  }
}
