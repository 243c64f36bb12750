/*
 * Read-only mapping of a conceptos row with a type, a code and a BigDecimal amount;
 * ConceptoDAO.listConceptosAdeudos returns every row.
 */
package com.bp.rpueyo.common.concepto;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.math.BigDecimal;

@Entity
@Table(name = "conceptos")
public class Concepto {

	@Id
	private Integer id;
	private String tipo;
	private String codigo;
	private BigDecimal importe;

	public String getTipo() {
		return tipo;
	}

	public String getCodigo() {
		return codigo;
	}

	public BigDecimal getImporte() {
		return importe;
	}
}
