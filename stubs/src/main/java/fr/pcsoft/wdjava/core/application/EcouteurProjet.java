package fr.pcsoft.wdjava.core.application;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): told when the program ends.
 */
public interface EcouteurProjet
{
	void onFermetureProjet();

	void onChangementTitre(String titre);

	void onLowMemory();
}
