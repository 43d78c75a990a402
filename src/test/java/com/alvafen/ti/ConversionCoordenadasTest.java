/*
 * Checks ConversionCoordenadas against fixed points: latitude and longitude become a
 * space-separated easting and northing, the reverse returns longitude then latitude, and
 * out-of-range input yields an empty string.
 */
package com.alvafen.ti;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConversionCoordenadasTest
{
	private final ConversionCoordenadas conversion = new ConversionCoordenadas();

	@Test
	public void latLon2UTMGivesEastingAndNorthingOnED50()
	{
		// Puerta del Sol, Madrid, zone 30.
		assertEquals("440400.0 4474462.0", conversion.latLon2UTM(40.416775, -3.703790));
	}

	@Test
	public void utm2LatLonGivesLongitudeAndLatitudeOnWGS84()
	{
		// Feeds back the first test's output; the expected longitude differs from the input
		// -3.703790 in the sixth decimal.
		assertEquals("-3.703794 40.416775", conversion.utm2LatLon(440400, 4474462));
	}

	@Test
	public void latLon2UTMTakesZoneEastOfGreenwich()
	{
		// Barcelona, zone 31: the easting is measured from the meridian 3 degrees east.
		assertEquals("430583.0 4582302.0", conversion.latLon2UTM(41.3874, 2.1686));
	}

	@Test
	public void latLon2UTMRejectsOutOfRangeInput()
	{
		// Latitude 95 is beyond 90 degrees.
		assertEquals("", conversion.latLon2UTM(95, 2));
		assertEquals("", conversion.latLon2UTM(40, 180));
	}
}
