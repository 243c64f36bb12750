/*
 * Read-only mapping of a clientes row. ClienteDAO finds clients by codigo together with
 * codOrdenante, or by codOrdenante alone, rather than by id. Hibernate fills the fields directly
 * because there are no setters.
 */
package com.bp.rpueyo.common.cliente;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "clientes")
public class Cliente {

	@Id
	private Integer id;
	private String codigo;
	private String codOrdenante;
	private String nombre;
	private String nif;
	private String iban;
	private String domicilio;

	public String getCodigo() {
		return codigo;
	}

	public String getCodOrdenante() {
		return codOrdenante;
	}

	public String getNombre() {
		return nombre;
	}

	public String getNif() {
		return nif;
	}

	public String getIban() {
		return iban;
	}

	public String getDomicilio() {
		return domicilio;
	}
}
