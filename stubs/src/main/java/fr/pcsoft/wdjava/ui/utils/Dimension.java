package fr.pcsoft.wdjava.ui.utils;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a width and a height.
 */
public class Dimension
{
	public int width;
	public int height;

	public Dimension(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}
}
