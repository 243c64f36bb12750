/*
 * Read-only mapping of a clavesagrupadas row: Hibernate fills the fields, there are no setters,
 * and ClaveAgrupadaDAO.findAll returns every row.
 */
package com.bp.rpueyo.common.claveagrupada;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "clavesagrupadas")
public class ClaveAgrupada {

	@Id
	private Integer id;
	private String tipo;
	private String codigo;
	private String descripcion;

	public String getTipo() {
		return tipo;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}
}
