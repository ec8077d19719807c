package fr.pcsoft.wdjava.ui.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import fr.pcsoft.wdjava.file.FileUtils;

import java.io.IOException;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): the EXIF orientation of a
 * picture, in degrees, and the picture turned by it.
 */
public class ImageUtils
{
	public static int getOrientation(String chemin)
	{
		try
		{
			switch (new ExifInterface(FileUtils.getFile(chemin).getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL))
			{
				case ExifInterface.ORIENTATION_ROTATE_90:
					return 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					return 180;
				case ExifInterface.ORIENTATION_ROTATE_270:
					return 270;
				default:
					return 0;
			}
		}
		catch (IOException e)
		{
			return 0;
		}
	}

	public static Bitmap applyOrientation(Bitmap image, int degres)
	{
		if (degres % 360 == 0)
			return image;
		Matrix rotation = new Matrix();
		rotation.postRotate(degres);
		return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), rotation, true);
	}
}
