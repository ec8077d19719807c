package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.core.ressources.ResourceUtils;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.io.File;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): an image; its value is the
 * picture's path: a file, or, for a generated "C:\...\name.ext" path, the drawable resource of that
 * name.
 */
public class WDChampImage extends WDChamp
{
	private String image = "";
	private boolean ecouteClic;
	/** The picture shown and the size it was read at: shown again only when one of them changes. */
	private String affichee;

	/** Shows a picture in a view of about l x h pixels, read at no more than that size. */
	public static void afficher(ImageView vue, String image, int l, int h)
	{
		File fichier = new File(image);
		if (fichier.isFile())
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(image, options);
			options.inSampleSize = Math.max(1, Math.min(options.outWidth / Math.max(l, 1), options.outHeight / Math.max(h, 1)));
			options.inJustDecodeBounds = false;
			vue.setImageBitmap(BitmapFactory.decodeFile(image, options));
		}
		else
			vue.setImageResource(ResourceUtils.getResourceId(image, "drawable"));
	}

	@Override
	public String getString()
	{
		return image;
	}

	@Override
	public void setValeur(String valeur)
	{
		image = valeur;
		majVue();
	}

	public void clicSurBoutonGauche()
	{
	}

	public void activerEcouteurClic()
	{
		ecouteClic = true;
	}

	@Override
	protected View nouvelleVue(Context contexte)
	{
		ImageView vueImage = new ImageView(contexte);
		vueImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if (ecouteClic)
			vueImage.setOnClickListener(v -> evenement(this::clicSurBoutonGauche));
		return vueImage;
	}

	@Override
	protected void appliquer()
	{
		super.appliquer();
		String demandee = image + "@" + largeur + "x" + hauteur;
		if (!demandee.equals(affichee))
			afficher((ImageView) vue, image, dp(largeur), dp(hauteur));
		affichee = demandee;
	}

	public void setTransparence(int transparence)
	{
	}

	public void setParamImage(int mode, int position, boolean lisse, int pourcentage)
	{
	}

	public void setSymetrie(int symetrie)
	{
	}

	public void setZoneClicage(boolean clicage)
	{
	}

	public void setPCodeMultitouch(boolean multitouch)
	{
	}

	public void setChargementEnTacheDeFond(boolean tacheDeFond)
	{
	}

	public void setOrientationExif(boolean exif)
	{
	}

	public void setParamAnimation(boolean anime, int duree, boolean boucle, boolean auto)
	{
	}

	public void setAnimationInitiale(boolean anime)
	{
	}
}
