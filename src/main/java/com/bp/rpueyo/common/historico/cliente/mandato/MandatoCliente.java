/*
 * Records a client's direct debit mandate in mandatos_cliente. Instances are built with the public
 * constructor, for example by ClienteDAO.generateMandatoDefault. The id comes from the database
 * identity column, so it stays null on an object that has not been loaded from or inserted into
 * the table.
 */
package com.bp.rpueyo.common.historico.cliente.mandato;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.Date;

@Entity
@Table(name = "mandatos_cliente")
public class MandatoCliente {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	private String codCliente;
	private String codOrdenante;
	private String referencia;
	private Date fecha;
	private boolean activo;
	private String nif;
	private String iban;

	/**
	 * No-argument constructor Hibernate needs to create the rows it loads; other code has to use
	 * the full constructor.
	 */
	protected MandatoCliente() {
	}

	/**
	 * Takes every field but id. ClienteDAO.generateMandatoDefault passes codOrdenante + codigo as
	 * referencia, the current time as fecha and true as activo.
	 */
	public MandatoCliente(String codCliente, String codOrdenante, String referencia, Date fecha, boolean activo, String nif, String iban) {
		this.codCliente = codCliente;
		this.codOrdenante = codOrdenante;
		this.referencia = referencia;
		this.fecha = fecha;
		this.activo = activo;
		this.nif = nif;
		this.iban = iban;
	}

	public String getCodCliente() {
		return codCliente;
	}

	public String getCodOrdenante() {
		return codOrdenante;
	}

	public String getReferencia() {
		return referencia;
	}

	public Date getFecha() {
		return fecha;
	}

	public boolean isActivo() {
		return activo;
	}
}
