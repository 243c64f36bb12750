/*
 * Static helpers that build a Spanish IBAN from the four parts of a domestic account and read the
 * bank code back out of an IBAN.
 */
package com.bp.rpueyo.common.utils.iban;

import java.math.BigInteger;

public class IbanUtil {

	/**
	 * IBAN espanol con sus digitos de control ISO 7064 mod 97-10: ("2100", "0418", "45",
	 * "0200051332") da "ES9121000418450200051332".
	 */
	public static String calucularIBAN_ES(String entidad, String sucursal, String dc, String cuenta) {
		String ccc = entidad + sucursal + dc + cuenta;
		// "ES00" al final del numero, con E = 14 y S = 28.
		int resto = new BigInteger(ccc + "142800").mod(BigInteger.valueOf(97)).intValue();
		// %02d keeps a leading zero: a remainder of 90 gives check digits "08".
		return "ES" + String.format("%02d", 98 - resto) + ccc;
	}

	/**
	 * El codigo de la entidad son los caracteres 5 a 8 del IBAN.
	 */
	public static String getCodBancoFromIban(String iban) {
		// The IBAN needs at least eight characters or substring throws. For
		// "ES9121000418450200051332" the result is "2100".
		return iban.substring(4, 8);
	}
}
