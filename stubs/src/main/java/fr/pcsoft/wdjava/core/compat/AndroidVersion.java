package fr.pcsoft.wdjava.core.compat;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): Android versions by API level.
 */
public enum AndroidVersion
{
	FROYO(8), GINGERBREAD(9);

	private final int numero;

	AndroidVersion(int numero)
	{
		this.numero = numero;
	}

	public int getNumero()
	{
		return numero;
	}
}
