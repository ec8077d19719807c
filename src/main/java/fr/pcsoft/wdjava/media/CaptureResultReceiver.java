/*
 * Handles the broadcast that carries the outcome of a capture started by MediaCaptureTask. On a
 * success code it takes the media Uri from the intent or, when there is none, from the first row
 * of a MediaStore query bound to the task's start time. It then resolves that Uri to a file path.
 * If the task recorded a temporary file, that file is copied over the path, and the path becomes
 * the task's result. On every path the receiver unregisters itself and finishes the task, so the
 * waiting caller resumes.
 */
package fr.pcsoft.wdjava.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.core.debug.Trace;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.File;

class CaptureResultReceiver
  extends BroadcastReceiver {
    private final static String[] encodedStrings;
  /**
   * Row that MediaCaptureTask inserted before capture, or null; it is deleted when the capture
   * ends up under a different Uri.
   */
  final Uri outputUri;
  /**
   * Temporary capture file path, or null when no temporary file was used.
   */
  final String strCheminFichierTemp;
  final MediaCaptureTask task;
  
  CaptureResultReceiver(MediaCaptureTask task, Uri outputUri, String strCheminFichierTemp)
  {
    this.task = task;
    this.outputUri = outputUri;
    this.strCheminFichierTemp = strCheminFichierTemp;
  }
  
  public void onReceive(Context context, Intent intent) {
    try {
      // A missing extra reads as 0, which differs from RESULT_OK (-1), so the capture counts as
      // failed.
      int nResultCode = intent.getIntExtra(encodedStrings[1], 0);
      if (nResultCode == Activity.RESULT_OK) {
        Uri uri = intent.getParcelableExtra(encodedStrings[4]);
        if (uri == null)
        {
          // Type 2 searches images and any other type searches videos, matching the action
          // MediaCaptureTask chose.
          Uri contentUri = task.nTypeCapture == 2 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
          Cursor cursor = null;
          try
          {
            // The selection (entry 5) takes the task's start time as its only argument, and entry
            // 3 sets the order that decides which row comes first.
            cursor = task.activiteEnCours.getContentResolver().query(
              contentUri, 
              new String[] {
                encodedStrings[2], encodedStrings[7]},
              encodedStrings[5], 
              new String[] {
                String.valueOf(task.lDateCourante)}, 
              encodedStrings[3]);
            // The first row is kept only when its entry-7 column is at least the start time; for
            // example, a start of 1000 and a row value of 990 leave uri null, so the task gets no
            // result.
            if ((cursor != null) && (cursor.moveToFirst()) && 
              (cursor.getLong(cursor.getColumnIndex(encodedStrings[7])) >= task.lDateCourante))
              uri = Uri.withAppendedPath(contentUri, cursor.getString(cursor.getColumnIndex(encodedStrings[2])));
          }
          finally
          {
            if (cursor != null) cursor.close();
          }
          
        }
        if (uri != null) {
          // The inserted row is deleted only when the capture was saved elsewhere; when both Uris
          // are equal it holds the capture and is kept.
          if ((outputUri != null) && (!outputUri.equals(uri)))
          {
            task.activiteEnCours.getContentResolver().delete(outputUri, null, null);
          }
          Cursor cursor = null;
          try {
            cursor = task.activiteEnCours.getContentResolver().query(
              uri, 
              new String[] {
              		  encodedStrings[0], encodedStrings[2]}, 
              null, 
              null, 
              null);
            // The column named by entry 0 is read as a file system path.
            int columnIndex = cursor.getColumnIndex(encodedStrings[0]);
            if (cursor.moveToFirst()) {
              File file = new File(cursor.getString(columnIndex));
              if (file.exists()) {
                String path = file.getPath();
                // The target is deleted before the temporary file is copied to its path; if delete
                // returns false, the copy is skipped and the existing file's path is still set as
                // the result.
                if ((strCheminFichierTemp != null) && (file.delete())) {
                  try {
                    FileUtils.copyFile(strCheminFichierTemp, path);
                  }
                  catch (FileException e) {
                    Trace.logError(encodedStrings[6], e);
                    // A failed copy sets no result, but the outer finally block still unregisters
                    // the receiver and finishes the task.
                    return;
                  }
                }
                task.setResult(path);
              }
            }
            // Returning here still runs both finally blocks, which close the cursor and then
            // finish the task.
            return;
          } finally {
            if (cursor != null) cursor.close();
          }
        }
      }
    } finally {
      // Runs after non-OK codes and exceptions too, so the receiver does not stay registered and
      // the blocked task ends.
      task.activiteEnCours.unregisterReceiver(this);
      task.finish();
    }
  }
  
  static
  {
    String[] strings = new String[8];
    int index = 0;
    strings[index++] = decodeText(toCharArray("g<:%K"));
    strings[index++] = decodeText(toCharArray("O<10\\Yv)4YM4/0^"));
    strings[index++] = decodeText(toCharArray("g1?"));
    strings[index++] = decodeText(toCharArray("\\9/4uY<?4N\030\034\036\002i"));
    strings[index++] = decodeText(toCharArray("O<10\\Yv.#C"));
    strings[index++] = decodeText(toCharArray("\\9/4uY<?4N\006ed"));
    strings[index++] = decodeText(toCharArray(""));
    strings[index++] = decodeText(toCharArray("\\9/4uY<?4N"));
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
                      42:81)
                      :91)
                      :88)
                      :56;
      chars[i] = (char)(ch ^ key);
    }
    return new String(chars).intern();
  }
  
  /**
   * A single-character input is first XORed with 0x2A before decoding; longer inputs pass through
   * unchanged.
   */
  private static char[] toCharArray(String str) {
      char[] array = str.toCharArray();
      if (array.length == 1) {
          array[0] = (char)(array[0] ^ 0x2A);
      }
      return array;
  }
}
