package fr.pcsoft.wdjava.core.utils;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): device models that need their own
 * handling, by Build.MODEL.
 */
public enum DeviceModel
{
	COOLPIX_S800C("COOLPIX S800c");

	private final String nom;

	DeviceModel(String nom)
	{
		this.nom = nom;
	}

	public String getNom()
	{
		return nom;
	}
}
