/*
 * Holds one SEPA direct debit row of adeudosdirectos_sepa as a mapped entity with no behaviour;
 * Main registers it in the Hibernate configuration, and the accessors only copy fields. The
 * maturity and mandate dates are kept as text, while the creation date is a Date and the concept
 * total a BigDecimal, so the format of those text dates is whatever the writer of the row used.
 */
package com.bp.rpueyo.common.adeudo;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Adeudo directo SEPA de una remesa. AdeudosImportManager inserta las filas por JDBC; Hibernate
 * solo consulta la tabla.
 */
@Entity
@Table(name = "adeudosdirectos_sepa")
public class AdeudoDirectoSepa {

	@Id
	private Integer id;
	private Date fechaCreacion;
	/**
	 * Bank data is held as text columns copied into the row, not as a relation to the Banco
	 * entity.
	 */
	private String bancoBic;
	private String bancoNombre;
	private String bancoOficina;
	private String codCliente;
	/**
	 * Stored and returned as text with no parsing, so a null or empty value passes through
	 * unchanged.
	 */
	private String fechaVencimiento;
	private String codigoOrdenante;
	private String nombreOrdenante;
	private String nombreCliente;
	private String nifCifCliente;
	/**
	 * importesConcepto and descripcionesConcepto are single text values while totalConceptos is
	 * numeric; nothing here parses the text or checks it against the total.
	 */
	private String importesConcepto;
	private String descripcionesConcepto;
	/**
	 * BigDecimal keeps the exact decimal amount; FormatUtil.formatBigDecimalDecimal turns 14.75
	 * into "14,75".
	 */
	private BigDecimal totalConceptos;
	private String ibanCliente;
	private String nombreTitularCuenta;
	private String domicilioTitularCuenta;
	private String poblacionTitularCuenta;
	private String cpTitularCuenta;
	private String provinciaTitularCuenta;
	private String claveAgrupada;
	/**
	 * Integer here, while Main takes the remesa code from the command line as text and passes it
	 * to AdeudosImportManager.importerAllRecibosOrdenantes.
	 */
	private Integer codRemesa;
	private String codigoTipo;
	private String bicCliente;
	private String tipoEsquema;
	private String refMandato;
	private String fechaMandato;
	private String tipoSecuencia;
	private String categoriaProposito;

	/**
	 * Accessors neither copy nor validate: the Date returned is the same mutable object the entity
	 * holds, so changing it changes the entity.
	 */
	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public String getBancoBic() {
		return bancoBic;
	}

	public void setBancoBic(String bancoBic) {
		this.bancoBic = bancoBic;
	}

	public String getBancoNombre() {
		return bancoNombre;
	}

	public void setBancoNombre(String bancoNombre) {
		this.bancoNombre = bancoNombre;
	}

	public String getBancoOficina() {
		return bancoOficina;
	}

	public void setBancoOficina(String bancoOficina) {
		this.bancoOficina = bancoOficina;
	}

	public String getCodCliente() {
		return codCliente;
	}

	public void setCodCliente(String codCliente) {
		this.codCliente = codCliente;
	}

	public String getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(String fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public String getCodigoOrdenante() {
		return codigoOrdenante;
	}

	public void setCodigoOrdenante(String codigoOrdenante) {
		this.codigoOrdenante = codigoOrdenante;
	}

	public String getNombreOrdenante() {
		return nombreOrdenante;
	}

	public void setNombreOrdenante(String nombreOrdenante) {
		this.nombreOrdenante = nombreOrdenante;
	}

	public String getNombreCliente() {
		return nombreCliente;
	}

	public void setNombreCliente(String nombreCliente) {
		this.nombreCliente = nombreCliente;
	}

	public String getNifCifCliente() {
		return nifCifCliente;
	}

	public void setNifCifCliente(String nifCifCliente) {
		this.nifCifCliente = nifCifCliente;
	}

	public String getImportesConcepto() {
		return importesConcepto;
	}

	public void setImportesConcepto(String importesConcepto) {
		this.importesConcepto = importesConcepto;
	}

	public String getDescripcionesConcepto() {
		return descripcionesConcepto;
	}

	public void setDescripcionesConcepto(String descripcionesConcepto) {
		this.descripcionesConcepto = descripcionesConcepto;
	}

	public BigDecimal getTotalConceptos() {
		return totalConceptos;
	}

	public void setTotalConceptos(BigDecimal totalConceptos) {
		this.totalConceptos = totalConceptos;
	}

	public String getIbanCliente() {
		return ibanCliente;
	}

	public void setIbanCliente(String ibanCliente) {
		this.ibanCliente = ibanCliente;
	}

	public String getNombreTitularCuenta() {
		return nombreTitularCuenta;
	}

	public void setNombreTitularCuenta(String nombreTitularCuenta) {
		this.nombreTitularCuenta = nombreTitularCuenta;
	}

	public String getDomicilioTitularCuenta() {
		return domicilioTitularCuenta;
	}

	public void setDomicilioTitularCuenta(String domicilioTitularCuenta) {
		this.domicilioTitularCuenta = domicilioTitularCuenta;
	}

	public String getPoblacionTitularCuenta() {
		return poblacionTitularCuenta;
	}

	public void setPoblacionTitularCuenta(String poblacionTitularCuenta) {
		this.poblacionTitularCuenta = poblacionTitularCuenta;
	}

	public String getCpTitularCuenta() {
		return cpTitularCuenta;
	}

	public void setCpTitularCuenta(String cpTitularCuenta) {
		this.cpTitularCuenta = cpTitularCuenta;
	}

	public String getProvinciaTitularCuenta() {
		return provinciaTitularCuenta;
	}

	public void setProvinciaTitularCuenta(String provinciaTitularCuenta) {
		this.provinciaTitularCuenta = provinciaTitularCuenta;
	}

	public String getClaveAgrupada() {
		return claveAgrupada;
	}

	public void setClaveAgrupada(String claveAgrupada) {
		this.claveAgrupada = claveAgrupada;
	}

	public Integer getCodRemesa() {
		return codRemesa;
	}

	public void setCodRemesa(Integer codRemesa) {
		this.codRemesa = codRemesa;
	}

	public String getCodigoTipo() {
		return codigoTipo;
	}

	public void setCodigoTipo(String codigoTipo) {
		this.codigoTipo = codigoTipo;
	}

	public String getBicCliente() {
		return bicCliente;
	}

	public void setBicCliente(String bicCliente) {
		this.bicCliente = bicCliente;
	}

	public String getTipoEsquema() {
		return tipoEsquema;
	}

	public void setTipoEsquema(String tipoEsquema) {
		this.tipoEsquema = tipoEsquema;
	}

	public String getRefMandato() {
		return refMandato;
	}

	public void setRefMandato(String refMandato) {
		this.refMandato = refMandato;
	}

	public String getFechaMandato() {
		return fechaMandato;
	}

	public void setFechaMandato(String fechaMandato) {
		this.fechaMandato = fechaMandato;
	}

	public String getTipoSecuencia() {
		return tipoSecuencia;
	}

	public void setTipoSecuencia(String tipoSecuencia) {
		this.tipoSecuencia = tipoSecuencia;
	}

	public String getCategoriaProposito() {
		return categoriaProposito;
	}

	public void setCategoriaProposito(String categoriaProposito) {
		this.categoriaProposito = categoriaProposito;
	}
}
