package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a group of controls; hiding it
 * hides its members.
 */
public class WDGroupe extends WDObjet
{
	private final List<WDChamp> membres = new ArrayList<WDChamp>();
	private boolean visible = true;

	public void init(String nom)
	{
	}

	void ajouter(WDChamp champ)
	{
		membres.add(champ);
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
		for (WDChamp champ : membres)
			champ.majVue();
	}
}
