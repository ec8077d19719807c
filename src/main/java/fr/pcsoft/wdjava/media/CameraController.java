/*
 * Wraps the legacy android.hardware.Camera and MediaRecorder in one shared controller that opens
 * the camera lazily, shows a preview on a SurfaceHolder, reads and writes camera settings as
 * WDObjet values, takes pictures and records video. A Parameters object is loaded once from the
 * open camera and cached. It is pushed back onto the camera each time the camera is reopened, so
 * settings outlive releaseCamera until reset clears the cache. Picture capture, external capture
 * and video recording each stop the recorder or release the camera first. Given a surface, they
 * restart the preview afterwards. getInstance hands out the single instance built at class load.
 */
package fr.pcsoft.wdjava.media;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.media.MediaRecorder;
import android.media.MediaRecorder.AudioSource;
import android.media.MediaRecorder.VideoSource;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.compat.AndroidVersion;
import fr.pcsoft.wdjava.core.debug.Trace;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.utils.BlockingTask;
import fr.pcsoft.wdjava.core.utils.CaptureUtils;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.core.utils.SystemInfo;
import fr.pcsoft.wdjava.device.recorder.RecorderConfig;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;
import fr.pcsoft.wdjava.ui.media.MediaIndexer;
import fr.pcsoft.wdjava.ui.utils.Dimension;
import fr.pcsoft.wdjava.ui.utils.DisplayUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedList;

public class CameraController
{
	/**
	 * The only camera index this base class accepts; setCameraId rejects any other value and
	 * openCamera always records it.
	 */
	private static final int DEFAULT_CAMERA_ID = 0;

	/**
	 * Each string constant is built at class load by running its literal through toCharArray and
	 * then decodeString; the ones used below serve as Camera.Parameters keys, key suffixes and
	 * values.
	 */
	private final static String AUTO_MODE_VALUE = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_1 = decodeString( toCharArray("") );
	private final static String JPEG_QUALITY_KEY = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_2 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_3 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_4 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_5 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_6 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_7 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_8 = decodeString( toCharArray("") );
	private static final String FALLBACK_SUFFIX = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_9 = decodeString( toCharArray("") );
	protected final static String DEFAULT_VALUE = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_10 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_11 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_12 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_13 = decodeString( toCharArray("") );
	private final static String GPS_TIMESTAMP_KEY = decodeString( toCharArray("") );
	private final static String LONGITUDE_KEY = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_14 = decodeString( toCharArray("") );
	private final static String ZOOM_RATIOS_KEY = decodeString( toCharArray("\0362\021i\030\026<\012mZ\027") );
	private final static String UNUSED_STRING_15 = decodeString( toCharArray("") );
	private final static String FOCUS_FIXED_VALUE = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_16 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_17 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_18 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_19 = decodeString( toCharArray("") );
	private final static String FOCUS_MODE_KEY = decodeString( toCharArray("") );
	private final static String GPS_POSITION_KEY = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_20 = decodeString( toCharArray("") );
	private static final String SUPPORTED_SUFFIX = decodeString( toCharArray("I+\037h@\001.") );
	private final static String ROTATION_KEY = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_21 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_22 = decodeString( toCharArray("") );
	private final static String PICTURE_SIZE_KEY = decodeString( toCharArray("\0244\035p@\0268Sw\\\0368") );
	private final static String UNUSED_STRING_23 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_24 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_25 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_26 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_27 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_28 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_29 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_30 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_31 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_32 = decodeString( toCharArray("") );
	protected final static String CAMERA_ID_KEY = decodeString( toCharArray("\007<\023aG\005") );
	private final static String UNUSED_STRING_33 = decodeString( toCharArray("") );
	private final static String ROTATION_ENABLED_KEY = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_34 = decodeString( toCharArray("") );
	protected final static String BACK_CAMERA_VALUE = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_35 = decodeString( toCharArray("") );
	private final static String ZOOM_SUPPORTED_KEY = decodeString( toCharArray("\0362\021i\030\027(\016tZ\026)\033`") );
	private final static String UNUSED_STRING_36 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_37 = decodeString( toCharArray("") );
	private final static String LATITUDE_KEY = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_38 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_39 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_40 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_41 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_42 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_43 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_44 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_45 = decodeString( toCharArray("") );
	private final static String ALTITUDE_KEY = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_46 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_47 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_48 = decodeString( toCharArray("") );
	private final static String ZOOM_KEY = decodeString( toCharArray("\0362\021i") );
	private final static String AUTO_MODE_KEY = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_49 = decodeString( toCharArray("") );
	private final static String UNUSED_STRING_50 = decodeString( toCharArray("") );

	/**
	 * Message keys are read by position (MESSAGES[0] to MESSAGES[17]), so the order of entries
	 * must stay in step with every index used below.
	 */
	private static final String [] MESSAGES = {
		decodeString( toCharArray("") ),
		decodeString( toCharArray("") ),
		decodeString( toCharArray("") ),
		decodeString( toCharArray("") ),
		decodeString( toCharArray("") ),
		decodeString( toCharArray("") ),
		decodeString( toCharArray("") ),
		decodeString( toCharArray("") ),
		decodeString( toCharArray("") ),
		decodeString( toCharArray("") ),
		decodeString( toCharArray("") ),
		decodeString( toCharArray("") ),
		decodeString( toCharArray("") ),
		decodeString( toCharArray("") ),
		decodeString( toCharArray("") ),
		decodeString( toCharArray("") ),
		decodeString( toCharArray("") ),
		decodeString( toCharArray("iW") ),
	};

	/**
	 * Null while the camera is closed; openCamera sets it and releaseCamera clears it.
	 */
	protected Camera 				camera = null;
	/**
	 * Non-null exactly while a video recording is under way; isRecording relies on this.
	 */
	private MediaRecorder 		recorder = null;
	private boolean 				previewing = false;

	private OrientationEventListener	orientationListener = null;

	/**
	 * Starts as ORIENTATION_UNKNOWN and is read by getPictureRotation; while it stays unknown,
	 * pictures get a rotation of 0.
	 */
	protected int 					orientation = OrientationEventListener.ORIENTATION_UNKNOWN;

	/**
	 * Cached settings: filled once by loadParameters, edited in place by the setters and the
	 * preview code, and cleared only by reset.
	 */
	private Parameters				parameters = null;
	private boolean					rotationEnabled = true;

	/**
	 * Holds -1 until openCamera sets it to DEFAULT_CAMERA_ID; getParameter reports it one-based.
	 */
	protected int 					cameraId = -1;
	protected LinkedList<StateObserver> listeners = null;

	/**
	 * Registers a ProjectCloseListener on the project so the controller is told when the project
	 * closes.
	 */
	protected CameraController()
	{
		WDProjet.getInstance().ajouterEcouteurProjet( new ProjectCloseListener( this ) );
	}

	/**
	 * Only DEFAULT_CAMERA_ID passes; any other index, including the -1 returned by getFacingIndex,
	 * raises a MediaException before the field changes.
	 */
	protected void setCameraId( int p_cameraId ) throws MediaException
	{
		if( p_cameraId != DEFAULT_CAMERA_ID )
			throw new MediaException( Messages.getMessage( MESSAGES[ 2 ] ) );

		cameraId = p_cameraId;
	}

	/**
	 * Maps a facing name to an index: DEFAULT_VALUE gives DEFAULT_CAMERA_ID and anything else
	 * gives -1, which setCameraId then rejects.
	 */
	protected int getFacingIndex( String p_val )
	{
		return p_val.equals( DEFAULT_VALUE )?DEFAULT_CAMERA_ID:-1;
	}

	/**
	 * Picks the supported size with the smallest sum of width and height differences from the
	 * requested size. Example: with 640x480 and 1280x720 supported and a 1200x700 request, the
	 * distances are 780 and 100, so 1280x720 is chosen. On ties the earlier entry wins. If neither
	 * list key exists, the requested size comes back unchanged.
	 */
	private Dimension findClosestSize( int p_w, int p_h )
	{
		String s = null;
		int i,h;
		Dimension size = new Dimension( p_w, p_h );
		Parameters p = loadParameters();
		s = p.get( MESSAGES[ 11 ] );
		if( s == null )
			s = p.get( MESSAGES[ 12 ] );
		if( s != null )
		{
			int diff = Integer.MAX_VALUE,d;
			int w,hh;
			String[] a = StringUtils.split( s );
			for( i=0; i < a.length; i++ )
			{
				s = a[ i ].trim();
				// Entries without an 'x' are skipped, as are entries whose parts fail to parse as
				// integers.
				if( (h=s.indexOf( 'x' )) >= 0 )
				{
					try
					{
						w = Integer.parseInt( s.substring( 0, h ) );
						hh = Integer.parseInt( s.substring( h+1 ) );
					}
					catch( NumberFormatException nfe )
					{
						continue;
					}

					d = Math.abs( w-p_w )+Math.abs( hh-p_h );
					// An exact match ends the search at once, since no later entry can do better.
					if( d == 0 )
					{
						size.width = p_w;
						size.height = p_h;
						break;
					}

					if( d < diff )
					{
						diff = d;
						size.width = w;
						size.height = hh;
					}
				}
			}
		}

		return size;
	}

	/**
	 * Zoom counts as supported only when the flag value reads exactly "true"; a missing key means
	 * false.
	 */
	private final boolean isZoomSupported( Parameters p_params )
	{
		String s = p_params.get( ZOOM_SUPPORTED_KEY );
		return s != null ? s.equals( Boolean.TRUE.toString() ) : false;
	}

	final boolean isAutoModeSet( Parameters p_params )
	{
		String s = p_params.get( AUTO_MODE_KEY );
		return s != null ? s.equals( AUTO_MODE_VALUE ) : false;
	}

	/**
	 * Opens the camera on first use to read its settings; if opening fails, the error is logged
	 * and the field stays null, so null is returned.
	 */
	private final Parameters loadParameters()
	{
		if( parameters == null )
		{
			try
			{
				ensureCameraOpen();
				parameters = camera.getParameters();
			}
			catch( MediaException e )
			{
				Trace.logError( MESSAGES[ 4 ], e );
			}
		}

		return parameters;
	}

	/**
	 * Synchronized with the open and release methods. An open failure is swallowed here, so the
	 * call does nothing without a camera. A surface with zero width or height is also ignored,
	 * since no size can be matched to it.
	 */
	public final synchronized void startPreview( SurfaceHolder p_previewSurfaceHolder )
	{
		try
		{
			ensureCameraOpen();
		}
		catch( MediaException e )
		{
		}

		if( camera != null )
		{
			Rect sz = p_previewSurfaceHolder.getSurfaceFrame();
			if( sz.width() == 0 || sz.height() == 0 )
				return;

			Parameters p = loadParameters();
			Dimension optimalSize = findClosestSize( sz.width(), sz.height() );
			// A running preview is stopped before the preview size changes.
			if( previewing )
				stopPreview();

			p.setPreviewSize( optimalSize.getWidth(), optimalSize.getHeight() );
			p.setPictureFormat( PixelFormat.JPEG );

			// zoom and focus mode are reset while the preview starts, then restored
			int zoom = 0;
			if( isZoomSupported( p ) )
			{
				String zoomValue = p.get( ZOOM_KEY );
				zoom = Conversion.toInt( zoomValue == null?"":zoomValue );
				if( zoom > 0 )
					p.set( ZOOM_KEY, 0 );
			}

			String focusMode = p.get( FOCUS_MODE_KEY );
			if( focusMode != null )
			{
				if( !focusMode.equals( FOCUS_FIXED_VALUE ) )
					p.set( FOCUS_MODE_KEY, FOCUS_FIXED_VALUE );
			}
			// The temporary zoom and focus values are applied before the preview starts.
			camera.setParameters( p );

			setCameraDisplayOrientation();

			try
			{
				camera.setPreviewDisplay( p_previewSurfaceHolder );
			}
			catch( IOException e )
			{
				Trace.logError( e.getMessage(), e );
			}
			camera.startPreview();

			// After the preview starts, the saved zoom and focus mode are put back with a second
			// setParameters call, made only if one of them was changed.
			boolean camChanged = false;
			if( zoom != 0 )
			{
				p.set( ZOOM_KEY, zoom );
				camChanged = true;
			}
			if( focusMode != null )
			{
				if( !focusMode.equals( FOCUS_FIXED_VALUE ) )
				{
					p.set( FOCUS_MODE_KEY, focusMode );
					camChanged = true;
				}

			}
			if( camChanged )
				camera.setParameters( p );

			previewing = true;
		}
	}

	/**
	 * Does nothing below FROYO or when no camera is open. Otherwise it calls, by reflection, a
	 * Camera method taking one int (named by MESSAGES[7]), passing (450 - display rotation) % 360.
	 * Examples: a rotation of 0 gives 90, 90 gives 0 and 270 gives 180. Any reflection failure is
	 * logged, not thrown.
	 */
	protected void setCameraDisplayOrientation()
	{
		Method m;
		if( SystemInfo.getApiLevel() < AndroidVersion.FROYO.getNumero() )
			return;

		if( camera == null )
			return;

		try
		{
			m = Camera.class.getMethod( MESSAGES[ 7 ], Integer.TYPE );
			m.invoke( camera, ( 360+90-DisplayUtils.getRotationDegrees( ActivityTracker.getCurrentActivity() ) )%360 );
		}
		catch( Exception e )
		{
			Trace.logError( MESSAGES[ 6 ], e );
		}
	}

	/**
	 * Adds 90 to the sensor orientation and rounds it to the nearest quarter turn. Example:
	 * orientation 0 gives angle 90 and rotation 90. Orientation 300 gives 390 % 360 = 30, which is
	 * below 45, so rotation is 0. Angles of 315 and above also give 0.
	 */
	protected int getPictureRotation()
	{
		int rotation = 0;
		int angle = orientation;
		if( angle != OrientationEventListener.ORIENTATION_UNKNOWN )
			angle += 90;
		else
			angle = 0;

		angle = angle%360;
		if( angle >= 45 )
		{
			if( angle < 135 )
				rotation = 90;
			else if( angle < 225 )
				rotation = 180;
			else if( angle < 315 )
				rotation = 270;
		}

		return rotation;
	}

	/**
	 * Clears the cached settings, so the next loadParameters reads fresh values from the camera,
	 * and turns picture rotation back on.
	 */
	protected void reset()
	{
		parameters = null;
		rotationEnabled = true;
	}

	public void stopPreview()
	{
		if( camera != null )
		{
			// The preview callback is cleared before stopping, so no frame is delivered after the
			// preview ends.
			camera.setPreviewCallback( null );
			camera.stopPreview();
			previewing = false;
		}
	}

	/**
	 * A null recorder argument means the current recorder field. stop can throw
	 * IllegalStateException, for example if the recorder never reached the recording state; it is
	 * logged. The finally block still resets and releases the recorder and restarts the preview if
	 * a surface is given.
	 */
	public void stopRecorder( MediaRecorder p_recorder, SurfaceHolder p_previewSurfaceHolder )
	{
		if( p_recorder == null )
			p_recorder = recorder;

		if( p_recorder != null )
		{
			try
			{
				p_recorder.stop();
			}
			catch( IllegalStateException e )
			{
				Trace.logError( MESSAGES[ 13 ], e );
			}
			finally
			{
				p_recorder.reset();
				p_recorder.release();

				if( p_previewSurfaceHolder != null )
					startPreview( p_previewSurfaceHolder );

				// The field is cleared only when the stopped recorder is the current one, so
				// stopping some other recorder leaves the recording state alone.
				if( p_recorder == recorder )
					recorder = null;
			}
		}
	}

	public boolean isPreviewing()
	{
		return previewing;
	}

	public boolean isRecording()
	{
		return recorder != null;
	}

	/**
	 * Stops any recording and then releases the camera, in that order.
	 */
	final synchronized void releaseRecorder()
	{
		if( recorder != null )
			stopRecorder( recorder, null );

		releaseCamera();
	}

	/**
	 * Returns the first supported value that matches, ignoring case, or null when nothing matches
	 * or the list is empty. Example: with zoom ratios 100, 150 and 200, the value "150" gives "1".
	 */
	private final String findSupportedValue( String p_clef, String p_value, Parameters p_params ) throws MediaException
	{
		String s = getSupportedList( p_clef, p_params );
		if( !s.equals( "" ) )
		{
			String v;
			String[] ss = StringUtils.split( s );
			for( int i = 0; i < ss.length; i++ )
			{
				v = ss[ i ];
				// the zoom is set by its index in the list of supported values
				if( v.equalsIgnoreCase( p_value ) )
					return p_clef.equals( ZOOM_KEY )?Integer.toString( i ):v;
			}
		}

		return null;
	}

	/**
	 * Zoom values come from the zoom ratio list. If zoom is unsupported, an empty string is
	 * returned, and findSupportedValue then finds no match. Other keys are tried with
	 * SUPPORTED_SUFFIX and then FALLBACK_SUFFIX. A list missing under both throws a MediaException
	 * naming the parameter.
	 */
	private final String getSupportedList( String p_parameter, Parameters p_params ) throws MediaException
	{
		String value = "";
		if( p_parameter.equals( ZOOM_KEY ) )
		{
			if( isZoomSupported( p_params ) )
				value = p_params.get( ZOOM_RATIOS_KEY );
		}
		else
		{
			value = p_params.get( p_parameter+SUPPORTED_SUFFIX );
			if( value == null )
				value = p_params.get( p_parameter+FALLBACK_SUFFIX );
		}

		if( value == null )
			throw new MediaException( Messages.getMessage( MESSAGES[ 1 ], p_parameter ) );

		return value;
	}

	/**
	 * The camera index is answered without opening the camera and is one-based, so index 0 is
	 * reported as 1; every other parameter first opens the camera and reads the cached settings.
	 */
	public final WDObjet getParameter( String p_parameter ) throws MediaException
	{
		WDObjet ret = null;
		if( p_parameter.equals( CAMERA_ID_KEY ) )
		{
			ret = new WDEntier( cameraId+1 );
		}
		else
		{
			ensureCameraOpen();

			Parameters p = loadParameters();
			if( p_parameter.equals( ZOOM_KEY ) )
			{
				if( isZoomSupported( p ) )
				{
					// The stored zoom is an index into the ratio list. Index 0 is reported as 100.
					// A positive index is turned into the ratio at that position. An index past
					// the list end is logged and becomes 0, which is returned as an empty string,
					// as is any negative value.
					int i = p.getInt( ZOOM_KEY );
					if( i == 0 )
						i = 100;
					else if( i > 0 )
					{
						String s = getSupportedList( ZOOM_KEY, p );
						String[] m = StringUtils.split( s );
						if( i < m.length )
							i = Conversion.toInt( m[ i ] );
						else
						{
							Trace.logWarning( MESSAGES[ 8 ] );
							i = 0;
						}
					}

					ret = i > 0?new WDEntier( i ):new WDChaine();
				}
				else
					ret = new WDChaine();
			}
			else if( p_parameter.equals( GPS_POSITION_KEY ) )
			{
				// The three coordinates are set in the order latitude, longitude, altitude, with 0
				// for any missing value; the date is set only when a timestamp is stored.
				WDGeoPosition position = new WDGeoPosition();
				String s = p.get( LATITUDE_KEY );
				position.setCoordinate( s != null?Conversion.toDouble( s ):0 );
				s = p.get( LONGITUDE_KEY );
				position.setCoordinate( s != null?Conversion.toDouble( s ):0 );
				s = p.get( ALTITUDE_KEY );
				position.setCoordinate( s != null?Conversion.toDouble( s ):0 );
				s = p.get( GPS_TIMESTAMP_KEY );
				if( s != null )
					position.setDate( s );

				ret = position;
			}
			else if( p_parameter.equals( PICTURE_SIZE_KEY ) )
			{
				Size s = p.getPictureSize();
				// The picture size is returned as width and height separated by a tab, for example
				// "1280\t720".
				ret = new WDChaine( Integer.toString( s.width )+"\t"+Integer.toString( s.height ) );
			}
			else if( p_parameter.equals( JPEG_QUALITY_KEY ) )
			{
				String s = p.get( JPEG_QUALITY_KEY );
				ret = s != null?new WDEntier( s ):new WDChaine();
			}
			else if( p_parameter.equals( ROTATION_ENABLED_KEY ) )
			{
				ret = new WDBooleen( rotationEnabled );
			}
			else
			{
				// Any other key is passed straight through to the camera settings; a key with no
				// value raises a MediaException.
				String s = p.get( p_parameter );
				if( s == null )
					throw new MediaException( Messages.getMessage( MESSAGES[ 1 ], p_parameter ) );

				ret = new WDChaine( s );
			}
		}

		return ret;
	}

	/**
	 * Every normal return gives true, because each failed check throws a MediaException. Only the
	 * camera index is handled without opening the camera. The rotation switch returns early
	 * without calling setParameters, since it only changes the field. All other changes go into
	 * the cached settings and are then applied.
	 */
	public boolean setParameter( String p_paramName, WDObjet p_paramValue ) throws MediaException
	{
		boolean bRet = false;
		String val = null;
		if( p_paramName.equals( CAMERA_ID_KEY ) )
		{
			// A facing value, BACK_CAMERA_VALUE or DEFAULT_VALUE, is mapped through
			// getFacingIndex. Any other value is read as a one-based index, so 1 becomes 0; 2
			// becomes 1, which setCameraId rejects.
			setCameraId( p_paramValue.opEgal( BACK_CAMERA_VALUE ) ||
					p_paramValue.opEgal( DEFAULT_VALUE ) ? getFacingIndex( p_paramValue.getString() ):
					p_paramValue.getInt()-1 );
			bRet = true;
		}
		else
		{
			ensureCameraOpen();

			Parameters p = loadParameters();
			if( p_paramName.equals( JPEG_QUALITY_KEY ) )
			{
				int i = p_paramValue.getInt();
				// The JPEG quality must lie in 1..100; 0 or 101 fails and ends in the exception
				// below.
				bRet = ( i < 1 || i > 100 ) == false;
				if( bRet )
					p.set( JPEG_QUALITY_KEY, i );
			}
			else if( p_paramName.equals( GPS_POSITION_KEY ) )
			{
				WDGeoPosition g = (WDGeoPosition)p_paramValue.checkType( WDGeoPosition.class );
				if( (bRet = (g != null) ))
				{
					p.set( LATITUDE_KEY, g.getLatitude().toString() );
					p.set( LONGITUDE_KEY, g.getLongitude().toString() );
					p.set( ALTITUDE_KEY, g.getAltitude().toString() );
					p.set( GPS_TIMESTAMP_KEY, Long.toString( g.getDate().getTimestamp() ) );
				}
			}
			else if( p_paramName.equals( ROTATION_ENABLED_KEY ) )
			{
				rotationEnabled = p_paramValue.getBoolean();
				return true;
			}
			else
			{
				String s = p_paramValue.getString();
				// An empty zoom value is replaced by MESSAGES[10] before matching. Picture sizes
				// arrive tab-separated and are turned back into the "WxH" form used in the
				// supported list.
				if( p_paramName.equals( ZOOM_KEY ) && s.equals( "" ) )
					s = MESSAGES[ 10 ];
				else if( p_paramName.equals( PICTURE_SIZE_KEY ) )
					s = StringUtils.replaceAll( s, "\t", "x" );

				val = findSupportedValue( p_paramName, s, p );
				bRet = (val != null);
				if( bRet )
					p.set( p_paramName, val );
			}

			if( !bRet )
				throw new MediaException( Messages.getMessage( MESSAGES[ 9 ], p_paramValue.getString(), p_paramName ) );

			camera.setParameters( p );
		}

		return bRet;
	}

	/**
	 * The camera index has a fixed answer, and does not open the camera. Picture sizes are turned
	 * into tab-separated pairs, sorted with TabProductComparator and joined with MESSAGES[17].
	 * Other lists have their commas replaced by MESSAGES[17].
	 */
	public String getSupportedValues( String p_parameter ) throws MediaException
	{
		if( p_parameter.equals( CAMERA_ID_KEY ) )
			return MESSAGES[ 16 ];

		ensureCameraOpen();

		String s = getSupportedList( p_parameter, loadParameters() );
		if( p_parameter.equals( PICTURE_SIZE_KEY ) )
		{
			String sizes = StringUtils.replaceAll( s, "x", "\t" );
			String[] ss = StringUtils.split( sizes );
			Arrays.sort( ss, new TabProductComparator( this ) );
			StringBuffer buffer = new StringBuffer( sizes.length() );
			for( int i = 0; i < ss.length; i++ )
			{
				if( i > 0 )
					buffer.append( MESSAGES[ 17 ] );
				buffer.append( ss[ i ] );
			}

			return buffer.toString();
		}

		return s != null ? StringUtils.replaceAll( s, ",", MESSAGES[ 17 ] ) : "";
	}

	/**
	 * Asserts that no other camera index was chosen, records DEFAULT_CAMERA_ID and opens the
	 * camera with Camera.open().
	 */
	protected Camera openCamera()
	{
		Trace.assertTrue( cameraId <= 0, MESSAGES[ 3 ] );
		cameraId = DEFAULT_CAMERA_ID;
		return Camera.open();
	}

	/**
	 * Synchronized so that two threads cannot both open the camera. Any failure to open, or to
	 * apply settings, becomes a MediaException.
	 */
	public final synchronized void ensureCameraOpen() throws MediaException
	{
		if( camera == null )
		{
			try
			{
				camera = openCamera();

				// Settings cached before a release are pushed onto the newly opened camera, so
				// earlier changes survive the reopen.
				if( parameters != null )
					camera.setParameters( parameters );
			}
			catch( Exception e )
			{
				throw new MediaException( Messages.getMessage( MESSAGES[ 0 ] ) );
			}
		}

		// The orientation listener is built once and enabled on every call, since releaseCamera
		// disables it.
		if( orientationListener == null )
			orientationListener = new OrientationTracker( this, WDAppManager.getContext() );

		orientationListener.enable();
	}

	/**
	 * Stops the preview before releasing the camera, then disables orientation tracking. The
	 * cached settings stay in place for the next open.
	 */
	public final synchronized void releaseCamera()
	{
		stopPreview();

		if( camera != null )
		{
			camera.release();
			camera = null;
		}

		if( orientationListener != null )
			orientationListener.disable();
	}

	/**
	 * Releases the camera before running the capture task. Afterwards it reopens the camera only
	 * if it was previewing, and it does not restart the preview itself. The timestamp is in
	 * seconds. Action 2 selects its own error message and adds the resulting file to the media
	 * index. A null or empty result gives "".
	 */
	public String captureMedia( int actionId ) throws MediaException
	{
		final Activity activity	= ActivityTracker.getCurrentActivity();
		final long timestamp	= System.currentTimeMillis()/1000;
		String result = null;

		final BlockingTask task = new MediaCaptureTask( this, actionId, activity, timestamp );

		boolean reopenCamera = false;
		if( camera != null )
		{
			reopenCamera = isPreviewing();
		}
		try
		{
			releaseCamera();
			task.execute( 0, "", 0 );
		}
		catch( Exception e )
		{
			throw new MediaException( actionId == 2 ? Messages.getMessage( MESSAGES[ 15 ] ) :
					Messages.getMessage( MESSAGES[ 5 ] ), e.getMessage() );
		}
		finally
		{
			if( reopenCamera )
				ensureCameraOpen();
		}

		result = (String)task.getResult();
		if( result != null )
		{
			if( result.equals( "" ) )
				return "";

			if( actionId == 2 )
				MediaIndexer.getInstance().addFile( result, 1, 0 );

			return result;
		}

		return "";
	}

	/**
	 * Stops any recording, restarting the preview if a surface is given. It then opens the camera,
	 * stamps the rotation when rotation is on, and runs the capture task. A failure to set the
	 * rotation is only logged. A task failure becomes a MediaException, and the finally block
	 * restarts the preview either way.
	 */
	public void takePicture( SurfaceHolder p_previewSurfaceHolder, String p_fileOutput ) throws MediaException
	{
		if( recorder != null )
			stopRecorder( recorder, p_previewSurfaceHolder );

		ensureCameraOpen();

		Parameters p = loadParameters();
		if( rotationEnabled )
		{
			try
			{
				p.set( ROTATION_KEY, getPictureRotation() );
				camera.setParameters( p );
			}
			catch( Exception e )
			{
				Trace.logError( MESSAGES[ 14 ], e );
			}
		}

		CaptureUtils.prepareCapture();
		final BlockingTask task = new PictureCaptureTask( this, p_fileOutput, p );
		try
		{
			try
			{
				task.execute( 0, "", 0 );
			}
			catch( Exception e )
			{
				throw new MediaException( Messages.getMessage( MESSAGES[ 15 ] ), e.getMessage() );
			}
		}
		finally
		{
			if( p_previewSurfaceHolder != null )
				startPreview( p_previewSurfaceHolder );
		}
	}

	/**
	 * Refused in the emulator. The camera is released before MediaRecorder is set up with the
	 * camera as its video source. The setters follow the order that MediaRecorder needs: sources,
	 * then configuration, then output file and preview, then prepare before start. The length is
	 * in seconds, so 30 becomes 30000 ms.
	 */
	public void startVideoRecording( SurfaceHolder p_previewSurfaceHolder, String p_fileOutput, int p_length, int p_frameRate, boolean p_low ) throws MediaException
	{
		if( WDProjet.getInstance().isExecDansEmulateur() )
			throw new MediaException( Messages.getMessage( MESSAGES[ 0 ] ) );

		if( recorder != null )
			stopRecorder( recorder, null );

		CaptureUtils.prepareCapture();
		try
		{
			releaseCamera();
			File outpFile = FileUtils.getFile( p_fileOutput, true );
			recorder = new MediaRecorder();
			recorder.setVideoSource( VideoSource.CAMERA );
			recorder.setAudioSource( AudioSource.MIC );
			RecorderConfig.getInstance().configure( recorder );
			if( p_frameRate > 0 )
				recorder.setVideoFrameRate( p_frameRate );
			recorder.setMaxDuration( p_length*1000 );
			recorder.setOutputFile( outpFile.getPath() );
			recorder.setPreviewDisplay( p_previewSurfaceHolder.getSurface() );
			recorder.prepare();
			recorder.setOnInfoListener( new VideoRecorderInfoListener( this, p_previewSurfaceHolder ) );
			recorder.setOnErrorListener( new PreviewErrorListener( this, p_previewSurfaceHolder ) );
			recorder.start();
		}
		catch( Exception e )
		{
			// On any setup failure the half-built recorder is reset, released and cleared. The
			// error is raised as a MediaException, and the finally block still restarts the
			// preview.
			try
			{
				if( recorder != null )
				{
					recorder.reset();
					recorder.release();
					recorder = null;
				}

				throw new MediaException( Messages.getMessage( MESSAGES[ 5 ] ), e.getMessage() );
			}
			finally
			{
				if( p_previewSurfaceHolder != null )
					startPreview( p_previewSurfaceHolder );
			}
		}
	}

	/**
	 * Turns each char in place by XOR with a key chosen by its position modulo 5. The array is
	 * changed in place, and the result is interned.
	 */
	private static String decodeString( char[] data )
	{
		for( int i = 0, l = data.length; l > i; i++ )
      {
	      char c = data[i];
	      switch (i % 5) {
	      case 0:
	          c = (char)(c ^ 100);
	          break;
	      case 1:
	          c = (char)(c ^ 93);
	          break;
	      case 2:
	          c = (char)(c ^ 126);
	          break;
	      case 3:
	          c = (char)(c ^ 4);
	          break;
	      default:
	          c = (char)(c ^ 53);
	          break;
	      }
	      data[i] = c;
      }

		return new String( data ).intern();
	}
	
	/**
	 * A one-char literal is XORed with 0x35 before decodeString runs; longer literals pass through
	 * unchanged.
	 */
	private static char[] toCharArray( String p_string )
	{
		char[] ca = p_string.toCharArray();
		int l = ca.length;
		if( l == 1 )
			ca[ 0 ] ^= 0x35;

		return ca;
	}

	public int getNumberOfCameras()
	{
		return 1;
	}

	/**
	 * The listener list is created on first add. Duplicates are kept, and removeListener drops
	 * only the first occurrence.
	 */
	public final void addListener( StateObserver p_listener )
	{
		if( listeners == null )
			listeners = new LinkedList<StateObserver>();

		listeners.add( p_listener );
	}

	public final void removeListener( StateObserver p_listener )
	{
		if( listeners != null )
			listeners.remove( p_listener );
	}
	
	/**
	 * Built after all the string constants above, so they are already set when the instance is
	 * created.
	 */
	private static CameraController instance;

	static
	{
		// From GINGERBREAD on, the CameraController2 subclass is used; older API levels get this
		// base class.
		instance = SystemInfo.getApiLevel() >= AndroidVersion.GINGERBREAD.getNumero() ?
				new CameraController2() :
				new CameraController();
	}
	
	public static final CameraController getInstance()
	{
		return instance;
	}
	
}
