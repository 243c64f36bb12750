/*
 * Static helpers that pad text on the left, turn null into empty text, map booleans to 1 or 0, and
 * convert dates to and from text.
 */
package com.bp.rpueyo.common.utils.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataUtil {

	/**
	 * Rellena por la izquierda con el caracter dado hasta la longitud pedida: ("7", 12, '0') da
	 * "000000000007". Un texto igual o mas largo se devuelve tal cual.
	 */
	public static String rellenarIzquierda(String texto, int longitud, char relleno) {
		// A null texto makes the StringBuilder constructor throw NullPointerException, and a
		// longitud of zero or less returns the text unchanged.
		StringBuilder resultado = new StringBuilder(texto);
		while (resultado.length() < longitud) {
			resultado.insert(0, relleno);
		}
		return resultado.toString();
	}

	public static String isNullToEmpty(String texto) {
		return texto == null ? "" : texto;
	}

	public static int booleanToInteger(boolean valor) {
		return valor ? 1 : 0;
	}

	/**
	 * Lee una fecha tal como la devuelve el driver de Access ("2024-01-15 10:20:30.000000"); lo
	 * que sigue a los segundos se ignora.
	 */
	public static Date stringToYYYYMMDDhhmmss(String fecha) {
		try {
			// A new SimpleDateFormat on each call means no formatter is shared, since that class
			// is not thread-safe; parsing stops after the seconds.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(fecha);
		} catch (ParseException e) {
			// The caller receives an unchecked RuntimeException that wraps the ParseException, so
			// no throws clause is needed.
			throw new RuntimeException(e);
		}
	}

	public static String dateToYYYYMMDDguion(Date fecha) {
		// Formats in the JVM's default time zone, for example "2024-01-15".
		return new SimpleDateFormat("yyyy-MM-dd").format(fecha);
	}
}
