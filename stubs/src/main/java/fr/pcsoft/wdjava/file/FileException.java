package fr.pcsoft.wdjava.file;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a file operation that failed.
 */
public class FileException extends Exception
{
	public FileException(String message)
	{
		super(message);
	}
}
