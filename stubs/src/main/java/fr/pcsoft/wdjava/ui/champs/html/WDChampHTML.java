package fr.pcsoft.wdjava.ui.champs.html;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): an HTML control; its value is the
 * page it shows.
 */
public class WDChampHTML extends WDChamp
{
	private String html = "";
	private String affiche;

	@Override
	public String getString()
	{
		return html;
	}

	@Override
	public void setValeur(String valeur)
	{
		html = valeur;
		majVue();
	}

	@Override
	protected View nouvelleVue(Context contexte)
	{
		return new WebView(contexte);
	}

	@Override
	protected void appliquer()
	{
		super.appliquer();
		if (!html.equals(affiche))
			((WebView) vue).loadDataWithBaseURL(null, affiche = html, "text/html", "UTF-8", null);
	}

	public void setSecuriteHTML(boolean securite)
	{
	}

	public void setParamZoom(boolean zoom)
	{
	}
}
