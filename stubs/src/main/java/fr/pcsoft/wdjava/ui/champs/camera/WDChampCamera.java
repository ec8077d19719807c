package fr.pcsoft.wdjava.ui.champs.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import fr.pcsoft.wdjava.media.CameraController;
import fr.pcsoft.wdjava.media.StateObserver;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a camera control: the camera's
 * live preview while the control shows, started again when the camera changes.
 */
public class WDChampCamera extends WDChamp implements StateObserver
{
	private boolean apercu;
	private SurfaceHolder support;

	/** The surface the preview and the captures go through. */
	public SurfaceHolder getSupport()
	{
		return support;
	}

	@Override
	public void terminerInitialisation()
	{
		CameraController.getInstance().addListener(this);
	}

	@Override
	protected View nouvelleVue(Context contexte)
	{
		SurfaceView surface = new SurfaceView(contexte);
		support = new Support(surface.getHolder());
		return surface;
	}

	/** Shown, the preview starts; hidden, it stops. */
	@Override
	public void majVue()
	{
		super.majVue();
		boolean affiche = isAffiche() && support != null;
		if (affiche == apercu)
			return;
		apercu = affiche;
		if (affiche)
			CameraController.getInstance().startPreview(support);
		else
			CameraController.getInstance().stopPreview();
	}

	@Override
	public void apply()
	{
		if (apercu)
			CameraController.getInstance().startPreview(support);
	}

	/** The view's surface; until it reports a frame of its own, the control's size stands for it. */
	private class Support implements SurfaceHolder
	{
		private final SurfaceHolder holder;

		Support(SurfaceHolder holder)
		{
			this.holder = holder;
		}

		@Override
		public Rect getSurfaceFrame()
		{
			Rect cadre = holder.getSurfaceFrame();
			return cadre != null && !cadre.isEmpty() ? cadre : new Rect(0, 0, dp(largeur), dp(hauteur));
		}

		@Override
		public void addCallback(Callback callback)
		{
			holder.addCallback(callback);
		}

		@Override
		public void removeCallback(Callback callback)
		{
			holder.removeCallback(callback);
		}

		@Override
		public boolean isCreating()
		{
			return holder.isCreating();
		}

		@Override
		public void setType(int type)
		{
			holder.setType(type);
		}

		@Override
		public void setFixedSize(int l, int h)
		{
			holder.setFixedSize(l, h);
		}

		@Override
		public void setSizeFromLayout()
		{
			holder.setSizeFromLayout();
		}

		@Override
		public void setFormat(int format)
		{
			holder.setFormat(format);
		}

		@Override
		public void setKeepScreenOn(boolean allume)
		{
			holder.setKeepScreenOn(allume);
		}

		@Override
		public Canvas lockCanvas()
		{
			return holder.lockCanvas();
		}

		@Override
		public Canvas lockCanvas(Rect zone)
		{
			return holder.lockCanvas(zone);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas)
		{
			holder.unlockCanvasAndPost(canvas);
		}

		@Override
		public Surface getSurface()
		{
			return holder.getSurface();
		}
	}
}
