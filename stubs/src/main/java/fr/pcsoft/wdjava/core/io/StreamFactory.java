package fr.pcsoft.wdjava.core.io;

import fr.pcsoft.wdjava.file.FileUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): opens a file for reading.
 */
public class StreamFactory
{
	public static InputStream openInputStream(String chemin, Object options) throws IOException
	{
		return new FileInputStream(FileUtils.getFile(chemin));
	}
}
