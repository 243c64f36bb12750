/*
 * Maps one row of the bancos table, keyed by codigo; the sepa flag has no getter and is read
 * through BancoDAO's HQL filter.
 */
package com.bp.rpueyo.common.banco;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "bancos")
public class Banco {

	@Id
	private String codigo;
	private String bic;
	private String nombre;
	private boolean sepa;

	public String getCodigo() {
		return codigo;
	}

	public String getBic() {
		return bic;
	}

	public String getNombre() {
		return nombre;
	}
}
