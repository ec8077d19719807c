package fr.pcsoft.wdjava.geo;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Stand-in for the WinDev Mobile runtime (not the vendor's code): a geographical position
 * (latitude, longitude, altitude, in the order they are set) and its date.
 */
public class WDGeoPosition extends WDObjet
{
	/** The date of a position, in milliseconds since 1970. */
	public static class GeoDate
	{
		private final long timestamp;

		GeoDate(long timestamp)
		{
			this.timestamp = timestamp;
		}

		public long getTimestamp()
		{
			return timestamp;
		}
	}

	private final Double[] coordonnees = {0.0, 0.0, 0.0};
	private int rang;
	private GeoDate date = new GeoDate(0);

	public void setCoordinate(double valeur)
	{
		coordonnees[rang++ % 3] = valeur;
	}

	public void setDate(String timestamp)
	{
		date = new GeoDate((long) Conversion.toDouble(timestamp));
	}

	public Object getLatitude()
	{
		return coordonnees[0];
	}

	public Object getLongitude()
	{
		return coordonnees[1];
	}

	public Object getAltitude()
	{
		return coordonnees[2];
	}

	public GeoDate getDate()
	{
		return date;
	}
}
