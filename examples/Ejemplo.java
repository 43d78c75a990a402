import com.alvafen.ti.ConversionCoordenadas;

/**
 * Ejemplo: convierte la latitud y longitud dadas a UTM ED50 y vuelve a latitud y longitud.
 * Uso: java -cp target/classes examples/Ejemplo.java latitud longitud
 */
public class Ejemplo
{
	public static void main(String[] args)
	{
		ConversionCoordenadas conversion = new ConversionCoordenadas();

		String utm = conversion.latLon2UTM(Double.parseDouble(args[0]), Double.parseDouble(args[1]));
		// Fuera de rango: la libreria ya ha escrito el motivo.
		if (utm.isEmpty())
			return;
		System.out.println(utm);

		String[] coordenadas = utm.split(" ");
		System.out.println(conversion.utm2LatLon(Double.parseDouble(coordenadas[0]), Double.parseDouble(coordenadas[1])));
	}
}
