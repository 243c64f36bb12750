/*
 * Static conversions between BigDecimal amounts and text: parsing driver strings, and printing
 * amounts with two decimals and a decimal comma.
 */
package com.bp.rpueyo.common.utils.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FormatUtil {

	/**
	 * Dos decimales con coma decimal y sin separador de miles: 14.75 da "14,75".
	 */
	public static String formatBigDecimalDecimal(BigDecimal importe) {
		// HALF_UP rounding: 14.755 gives "14,76". A null importe throws NullPointerException.
		return importe.setScale(2, RoundingMode.HALF_UP).toPlainString().replace('.', ',');
	}

	/**
	 * Lee un importe tal como lo devuelve el driver de Access ("14.7500"); null da null.
	 */
	public static BigDecimal stringToBigDecimal(String importe) {
		// Scale follows the text, so "14.7500" keeps scale 4.
		return importe == null ? null : new BigDecimal(importe);
	}
}
