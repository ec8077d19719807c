/*
 * Writes a JPEG thumbnail of an image or video file. saveThumbnail first decodes the file as a
 * bitmap and scales it to the requested size; if decoding gives nothing, it asks ThumbnailUtils
 * for a micro video frame instead. The result is rotated by the source's orientation and written
 * at quality 100 to the given pattern path, or else to a path built from the source file. Any
 * failure becomes a MediaException, and streams and bitmaps are closed or recycled whatever the
 * outcome.
 */
package fr.pcsoft.wdjava.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.core.io.StreamFactory;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.image.ImageUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ThumbnailGenerator {
	/**
	 * The default thumbnail height in pixels, used when no valid size is requested.
	 */
	private static final int THUMB_SIZE = 96;

	private static final String STRINGS[] = {
	decodeChars(prepareChars("")),
	decodeChars(prepareChars("")),
	decodeChars(prepareChars(""))
	};

	/**
	 * The default destination is derived from the source path through FileUtils.extractPath,
	 * followed by a fixed suffix.
	 */
	private static final String buildThumbnailPath(String sFile) {
		return FileUtils.extractPath(sFile, 7) + STRINGS[2];
	}

	public static final void saveThumbnail(String sFile, String sPattern, int nThumbsizeWidth, int nThumbsizeHeight) throws MediaException
	{
		// A null or empty pattern selects the default destination.
		final String sDestFile = (sPattern != null && !sPattern.equals("")) ? sPattern : buildThumbnailPath(sFile);
		FileOutputStream os = null;
		InputStream is = null;
		Bitmap bitmap = null;
		Bitmap thumbNail = null;
		try {
			is = StreamFactory.openInputStream(sFile, null);
			bitmap = BitmapFactory.decodeStream(is);
			if (bitmap == null) {
				// Not a decodable image: try to extract a frame from a video
				thumbNail = ThumbnailUtils.createVideoThumbnail(FileUtils.getFile(sFile).getPath(), MediaStore.Video.Thumbnails.MICRO_KIND);
				if (thumbNail == null)
					throw new MediaException(Messages.getMessage(STRINGS[0]));
			} else
			{
				// If either requested dimension is zero or negative, the height becomes 96 and the
				// width keeps the aspect ratio. For example, a 1920x1080 image gives 1.777 * 96 =
				// 170.67, truncated to 170x96.
				if (nThumbsizeWidth <= 0 || nThumbsizeHeight <= 0) {
					nThumbsizeWidth = (int) ((float) bitmap.getWidth() / bitmap.getHeight() * THUMB_SIZE);
					nThumbsizeHeight = THUMB_SIZE;
				}
				// OPTIONS_RECYCLE_INPUT lets ThumbnailUtils recycle the source bitmap, which is
				// why the cleanup below checks isRecycled before recycling.
				thumbNail = ThumbnailUtils.extractThumbnail(bitmap, nThumbsizeWidth, nThumbsizeHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
			}

			if (thumbNail != null) {
				// Orientation is applied to image and video thumbnails alike, using the value read
				// from the source file.
				thumbNail = ImageUtils.applyOrientation(thumbNail, ImageUtils.getOrientation(sFile));
				os = new FileOutputStream(sDestFile);
				thumbNail.compress(Bitmap.CompressFormat.JPEG, 100, os);
				os.flush();
			}
		} catch (Exception e) {
			// Errors from opening, decoding or writing, and the no-thumbnail MediaException thrown
			// above, are all rewrapped with one generic message that keeps the cause's message.
			throw new MediaException(Messages.getMessage(STRINGS[1]), e.getMessage());
		} finally
		{
			// Close errors are swallowed so cleanup never replaces the exception being thrown, and
			// each bitmap is recycled unless it already was.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
				}
			}
			if (bitmap != null && !bitmap.isRecycled())
				bitmap.recycle();
			if (thumbNail != null && !thumbNail.isRecycled())
				thumbNail.recycle();
		}
	}

	/**
	 * XORs each character in place with a key that cycles every five positions and returns the
	 * interned string.
	 */
	private static String decodeChars(char bArray[]) {
		int len = bArray.length;
		for (int i = 0; i < len; i++) {
			int key = (i % 5) == 0 ? 29 : ((i % 5) == 1 ? 36 : ((i % 5) == 2 ? 69 : ((i % 5) == 3 ? 111 : 103)));
			bArray[i] = (char) (bArray[i] ^ key);
		}
		return new String(bArray).intern();
	}

	/**
	 * A single character is XORed with the fifth key value first; longer input is unchanged.
	 */
	private static char[] prepareChars(String value) {
		char array[] = value.toCharArray();
		if (array.length == 1) {
			array[0] = (char) (array[0] ^ 103);
		}
		return array;
	}
}
