package com.alvafen.ti;

public class ConversionCoordenadas  
{
	
	
	public ConversionCoordenadas()
	{

	}
	
	/**
	 * Semi-axes in metres of the Hayford ellipsoid, paired here with ED50 coordinates.
	 */
	protected final double aHayford = 6378388;

	protected final double bHayford = 6356911.946127946;

	/**
	 * Semi-axes of GRS80, used here for the WGS84/ETRS89 side.
	 */
	protected final double aGRS80 = 6378137;

	protected final double bGRS80 = 6356752.31414;

	/**
	 * Convierte las coordenadas UTMs a DDs
	 * @param x
	 * @param y
	 * @return <code>String</code> Coordenadas geograficas en decimales
	 */
	public String utm2LatLon(double x, double y)
	{
		// Inicializamos variables
		double longitud;
		double latitud;

		String coordenadasGeodesicas = "";
		String coordgeocentricas = ""; 
		String coordenadasFinales = "";
		String coordenadasDatumDestino = "";

		try {

			// Cambiamos las coordenadas UTM a Geodesicas
			coordenadasGeodesicas = utmaGeodesicas(x,y,aHayford,bHayford);
			// utmaGeodesicas returns "lat lon", so index 1 is longitude and index 0 is latitude.
			String[] coordenadasGeodesicas1 = coordenadasGeodesicas.split(" ");
			longitud = Double.parseDouble(coordenadasGeodesicas1[1]);
			latitud = Double.parseDouble(coordenadasGeodesicas1[0]);


			// Transformar en coordenadas Geocentricas las coordenadas en el elipsoide de partida
			coordgeocentricas = pasoGeodesicasaGeocentricas(latitud,longitud, aHayford, bHayford);
			String[] coordenadas = coordgeocentricas.split(" ");
			double X1 = Double.parseDouble(coordenadas[0]);
			double Y1 = Double.parseDouble(coordenadas[1]);
			double Z1 = Double.parseDouble(coordenadas[2]);


			// Cambiar las coordenadas del datum de partida al datu de llegada

			coordenadasDatumDestino = cambiarDatumED50aWGS84(X1,Y1,Z1);
			coordenadas = coordenadasDatumDestino.split(" ");
			double  X2 = Double.parseDouble(coordenadas[0]);
			double Y2 = Double.parseDouble(coordenadas[1]);
			double Z2 = Double.parseDouble(coordenadas[2]);


			//  Con las coordenadas geocentricas en el datum destino, se pasa a coordenadas geodesicas en el elipsoide destino
			coordenadasFinales = pasoGeocentricasaGeodesicas(X2,Y2,Z2, aGRS80,bGRS80);
			// pasoGeocentricasaGeodesicas returns "lon lat", the reverse of utmaGeodesicas.
			coordenadas = coordenadasFinales.split(" ");
			// Rounds to six decimals, e.g. -3.7037814 becomes -3.703781.
			longitud = Math.rint(Double.parseDouble(coordenadas[0])*1000000)/1E6;
			latitud = Math.rint(Double.parseDouble(coordenadas[1])*1000000)/1E6;

			// The result is "longitude latitude" in degrees.
			return (longitud + " " + latitud );

		}
		catch (Exception e) {
			System.out.println(e.getMessage());
			return "";
		}
	}

	/**
	 * Convierte las coordenadas DDs a UTMs
	 * @param latitude
	 * @param longitude
	 * @return <code>String</code> Coordenadas UTM
	 */
	public String latLon2UTM(double latitude, double longitude)
	{

		double X;
		double Y;
		double Z;

		String[] coordenadas;
		String coordenadasGeocentricas = "";
		String coordenadasDatumDestino = "";
		String coordenadasFinales = "";

		try {

			// Out-of-range input throws here and ends in the catch below, which returns "".
			validate(latitude, longitude);

			coordenadasGeocentricas = pasoGeodesicasaGeocentricas(latitude,longitude,aGRS80, bGRS80);

			String[] coordgeocentricas = coordenadasGeocentricas.split(" ");
			X = Double.parseDouble(coordgeocentricas[0]);
			Y = Double.parseDouble(coordgeocentricas[1]);
			Z= Double.parseDouble(coordgeocentricas[2]);


			// Cambiar las coordenadas del datum de partida al datu de llegada
			coordenadasDatumDestino = cambiarDatumWGS84aED50(X,Y,Z);
			coordenadas = coordenadasDatumDestino.split(" ");
			X = Double.parseDouble(coordenadas[0]);
			Y = Double.parseDouble(coordenadas[1]);
			Z = Double.parseDouble(coordenadas[2]);


			//  Con las coordenadas geocentricas en el datum de llegada, se pasa a coordenadas geodesicas en el elipsoide de llegada
			coordenadasFinales = pasoGeocentricasaGeodesicas(X,Y,Z, aHayford, bHayford);

			coordenadas = coordenadasFinales.split(" ");
			double longitud = Double.parseDouble(coordenadas[0]);
			double latitud = Double.parseDouble(coordenadas[1]);

			
			// The zone comes from the ED50 longitude, so the easting is relative to that zone's
			// meridian.
			return convertLatLonToUTM2(latitud,longitud, aHayford, bHayford);        	

		}
		catch (Exception e) {
			System.out.println(e.getMessage());
			return "";
		}

	}

	private void validate(double lat, double lon)
	{
		// Latitude must lie in [-90, 90] and longitude in [-180, 180); 180 itself is rejected.
		if (lat < -90 || lat > 90 || lon < -180 || lon >= 180)
		{
			throw new IllegalArgumentException(" coordenadas fuera del rango: latitude [-90,90], longitude [-180,180].");
		}
		return;
	}

	/**
	 * Cambio de sistema sexagesimal a radianes
	 * @param degree
	 * @return
	 */
	protected double degreeToRadian(double degree)
	{
		return degree* Math.PI/180.0;
	}

	/**
	 * Cambio de sistema radianes a sexagesimal 
	 * @param radian
	 * @return
	 */
	protected double radianToDegree(double radian)
	{
		return radian* 180.0/Math.PI;
	}

	/**
	 * Convierte UTMs en Geodesicas. El resultado es latitud y longitud
	 * @param x
	 * @param y
	 * @param a
	 * @param b
	 * @return
	 */
	protected String utmaGeodesicas(double x,double y,double a, double b)
	{
		double X; //Coordenada X (en metros)
		double Y; //Coordenada Y (en metros)

		double Latitud; //  Latitud del punto en grados
		double Longitud; //  Longitud del punto en grados

		// Removes the 500000 m false easting; the northing is used as is, with no false northing
		// subtracted.
		X=x-500000;
		Y=y;
		double coeffScale = 0.9996;

		// Longitud del meridiano central fijo (-6*GTZ + 183 - 180, con GTZ = 1)
		double DeltaLong = (-6 * 1 + 183) - 180;


		double ex2 = ((Math.pow(a, 2) - Math.pow(b, 2))/Math.pow(b, 2)); //radio conjugado al cuadrado

		double c = Math.pow(a, 2)/b;

		// Latitud aproximada inicial en radianes
		double equis = Y/6363651.2449104;
		double v = (coeffScale*c)/Math.pow((1 + ex2 * Math.pow(Math.cos(equis),2)),0.5); //radio de curvatura por la vertical del lugar
		double x2 = X/v;
		double a1 = Math.sin(2*equis);
		double a2 = a1*Math.pow(Math.cos(equis),2);
		double j2 = equis + (a1/2);
		double j4 = (3 * j2 + a2)/4;
		double j6 = (5 * j4 + a2 * Math.pow(Math.cos(equis), 2))/3;
		double alfa = 3.0 * ex2/4.0;
		double beta = 5.0 * alfa * alfa/3.0;
		double gama = 35.0 * Math.pow(alfa, 3)/27.0;
		double Bfi = coeffScale*c*(equis - alfa * j2 + beta * j4 - gama * j6); //Meridiano Arco
		double y2 = (Y - Bfi)/v;
		double b2 = ex2 * x2 * x2 * Math.pow(Math.cos(equis), 2)/2.0;
		double z = x2*(1 - b2/3); // Latitud y Longitud instrumentales en radianes
		double fi = y2*(1 - b2) + equis;

		//    Longitud en función de Fi y Lambda (Longitud y Latitud instrumentales)

		double senh = (Math.pow(Math.E, z)-Math.pow(Math.E, -z))/2;
		double delta_lambda = Math.atan(senh/Math.cos(fi));

		//****************************************************************************
		// Latitud en función de Fi (Latitud instrumental)
		//****************************************************************************
		double tg_beta = Math.atan(Math.cos(delta_lambda)*Math.tan(fi));
		// Angulo Beta en radianes

		Longitud = (DeltaLong*Math.PI/180 + delta_lambda); // Longitud resultante

		// Paso a grados sexagesimales
		Longitud = 180 * Longitud/Math.PI;
		Latitud = equis + (1 + ex2 * Math.pow(Math.cos(equis), 2) - 3 * ex2/2 * Math.sin(equis) * Math.cos(equis) * (tg_beta - equis)) * (tg_beta - equis);
		// en radianes
		Latitud = 180 * Latitud/Math.PI;               // en grados

		return (Latitud + " " + Longitud);
	}

	/**
	 * Conversion WGS84 (ETRS89) en ED50
	 * 
	 * @param x: Coordenada X
	 * @param y: Coordenada Y
	 * @param z: Coordenada Z 
	 */
	protected String cambiarDatumWGS84aED50(double x, double y, double z)//ETRS89
	{		
		double X2;
		double Y2;
		double Z2;

		double X1 = x;
		double Y1 = y;
		double Z1 = z;

		//  Traslación
		double dX = 131.032; 
		double dY = 100.251;
		double dZ = 163.354; 

		//  Rotación
		double Ox = -6.0301e-06;
		double Oy = -9.45e-08;
		double Oz = -5.5443e-06;

		// Escala
		double Ds = -9.39e-06;

		// Seven-parameter similarity transform with small-angle rotations in radians, e.g. Ox =
		// -6.0301e-06 rad is about -1.24 arcseconds, and Ds = -9.39e-06 is -9.39 ppm.
		X2 = dX + (1 + Ds)*(X1*1 + Y1*Oz - Z1*Oy);
		Y2 = dY + (1 + Ds)*(-X1*Oz + Y1*1 + Z1*Ox);
		Z2 = dZ + (1 + Ds)*(X1*Oy - Y1*Ox + Z1*1);
		return (X2 + " " + Y2 + " " + Z2);
	}
	/**
	 * Conversion ED50 en WGS84 (ETRS89)
	 * @param x
	 * @param y
	 * @param z
	 */
	protected String cambiarDatumED50aWGS84(double x, double y, double z)//ETRS89
	{		
		double X2;
		double Y2;
		double Z2;

		double X1 = x;
		double Y1 = y;
		double Z1 = z;

		//  Traslación
		double dX = -131.032;
		double dY = -100.251;
		double dZ = -163.354;

		//  Rotación
		double Ox = 6.0301e-06;
		double Oy = 9.45e-08;
		double Oz = 5.5443e-06;

		// Escala
		double Ds = 9.39e-06;

		X2 = dX + (1 + Ds)*(X1*1 + Y1*Oz - Z1*Oy);
		Y2 = dY + (1 + Ds)*(-X1*Oz + Y1*1 + Z1*Ox);
		Z2 = dZ + (1 + Ds)*(X1*Oy - Y1*Ox + Z1*1);
		return (X2 + " " + Y2 + " " + Z2);
	}

	/**
	 * Convierte LatLong a UTM
	 * @param latitude
	 * @param longitude
	 * @param a - Semieje mayor del elipsoide
	 * @param b - Semieje menor del elipsoide
	 * @return
	 */
	protected String convertLatLonToUTM2(double latitude, double longitude, double a, double b) 
	{
		validate(latitude, longitude);

		double zona = 0;

		// Zone from longitude, e.g. -3.7 gives (176.3 / 6) = 29 after truncation, plus 1, so zone
		// 30. Longitude 0 falls into zone 31.
		if(longitude < 0)
			zona = (int) ((180.0 + longitude)/6.0) + 1;
		else
			zona = (int) (longitude/6.0 ) + 31;

		// For zone 30 this is 180 - 183 = -3 degrees.
		double meridiano = (6.0 * zona - 183.0); // Meridiano central de la zona

		double deltaLongitud = longitude - meridiano;

		double ex2 = ((Math.pow(a, 2.0) - Math.pow(b,2.0))/Math.pow(b,2.0)); //radio conjugado al cuadrado

		double c = Math.pow(a, 2.0)/b;

		double A = Math.cos(latitude * Math.PI/180) * Math.sin(deltaLongitud * Math.PI/180);
		// This is atanh(A); A = ±1 makes it infinite.
		double t = (Math.log((1.0 + A)/(1.0 - A)))/2.0;
		double n = Math.atan(Math.tan(latitude * Math.PI/180)/Math.cos(deltaLongitud * Math.PI/180)) - latitude * Math.PI/180;
		double v = (0.9996 * c)/Math.pow((1.0 + ex2 * Math.pow(Math.cos(latitude * Math.PI/180),2.0)),0.5); //radio de curvatura por la vertical del lugar
		double w = (ex2/2.0) * t * t * Math.pow(Math.cos(latitude * Math.PI/180),2.0);
		double A1 = Math.sin(2.0 * latitude * Math.PI/180);
		double A2 = A1 * Math.pow(Math.cos(latitude * Math.PI/180),2.0);
		double J2 = latitude * Math.PI/180 + A1/2.0;
		double J4 = (3.0 * J2 + A2)/4.0;
		double J6 = (5.0 * J4 + A2 * Math.pow(Math.cos(latitude * Math.PI/180), 2.0))/3.0;
		double alfa = (3.0/4.0)*ex2;
		double beta = 5.0 * alfa * alfa/3.0;
		double gama = 35.0 * Math.pow(alfa, 3.0)/27.0;
		double Bfi = 0.9996 * c * (latitude * Math.PI/180 - alfa * J2 + beta * J4 - gama * J6); //Meridiano Arco

		double x = t * v * (1 + w/3.0) + 500000.0;
		double y = n * v * (1 + w) + Bfi;


		// Easting and northing are rounded to whole metres and returned as "x y".
		return Math.rint(x) + " " + Math.rint(y);
	}
	/**
	 * Convierte de Geocentricas a Geodesicas
	 * @param x
	 * @param y
	 * @param z
	 * @param a
	 * @param b
	 * @return
	 */
	protected String pasoGeocentricasaGeodesicas(double x, double y, double z, double a, double b)
	{
		double p = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
		// The parametric latitude for Bowring's closed-form formula, applied once with no
		// iteration. p = 0 on the polar axis makes this divide by zero.
		double teta1 = z*a/(p*b);
		double teta = Math.atan(teta1);

		double e2=(Math.pow(a, 2)-Math.pow(b, 2))/Math.pow(a, 2); //coeficiente de excentricidad al cuadrado
		double ex2=(Math.pow(a, 2)-Math.pow(b,2))/Math.pow(b, 2); //radio conjugado al cuadrado

		// atan(y / x) loses the quadrant, so the longitude is only right for x > 0, that is within
		// ±90 degrees.
		double Longitud = Math.atan(y/x)*180/Math.PI;

		double latitudnumerador = z + ex2*b*Math.pow(Math.sin(teta), 3);
		double latituddenominador = p - e2*a*Math.pow(Math.cos(teta), 3);
		double Latitud = Math.atan(latitudnumerador/latituddenominador)*180/Math.PI;


		// The output order is "lon lat".
		return Longitud+" "+Latitud;

	}

	/**
	 * Convierte de Geodesicas a Geocentricas
	 * @param latitude
	 * @param longitude
	 * @param a
	 * @param b
	 * @return
	 */
	protected String pasoGeodesicasaGeocentricas(double latitude, double longitude, double a, double b)
	{
		// Assumes zero ellipsoidal height; N is the prime-vertical radius of curvature.
		double denominador = Math.pow(a, 2) * Math.pow(Math.cos(latitude*Math.PI/180), 2) + Math.pow(b, 2) * Math.pow(Math.sin(latitude*Math.PI/180), 2);
		double numerador = Math.pow(a, 2);
		double N = numerador/Math.sqrt(denominador);
		double X = N*Math.cos(latitude*Math.PI/180)*Math.cos(longitude*Math.PI/180); //calculo de coordenada X
		double Y = N*Math.cos(latitude*Math.PI/180)*Math.sin(longitude*Math.PI/180); //calculo de coordenada Y
		// b² / a² equals 1 - e², the usual factor applied to the Z term.
		double Z = Math.pow(b, 2)/Math.pow(a, 2)*N*Math.sin(latitude*Math.PI/180);


		return X + " " + Y+" "+Z;
	}

}
