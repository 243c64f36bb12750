/*
 * Read-only mapping of an ordenantes row keyed by codigo; Main's CSV import uses the first
 * OrdenanteDAO match for a code.
 */
package com.bp.rpueyo.common.ordenante;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "ordenantes")
public class Ordenante {

	@Id
	private String codigo;
	private String nombre;
	private String iban;

	public String getCodigo() {
		return codigo;
	}

	public String getNombre() {
		return nombre;
	}

	public String getIban() {
		return iban;
	}
}
