/*
 * Carries one receipt read from the old version's RECIBOS table as raw text, one field per column,
 * before any conversion. Nothing is parsed or checked here: dates, amounts and account parts stay
 * exactly as the driver returned them. DataUtil.stringToYYYYMMDDhhmmss and
 * FormatUtil.stringToBigDecimal are the shown helpers that read those driver formats. The receipt
 * has sixteen numbered concept and amount pairs in separate fields instead of a collection, plus a
 * total and a grouping key.
 */
package com.bp.rpueyo.common.adeudo.importer;

/**
 * Un recibo leido de la tabla RECIBOS de la version antigua, con sus valores tal como los da el driver.
 */
public class AdeudoImport {

	/**
	 * Receipt number kept as text, so any leading zeros or letters from the source stay as they
	 * are.
	 */
	private String numRecibo;
	/**
	 * Date text as the Access driver gives it, for example "2024-01-15 10:20:30.000000".
	 * DataUtil.stringToYYYYMMDDhhmmss reads it and ignores what follows the seconds. It throws a
	 * RuntimeException when the text does not begin with that pattern.
	 */
	private String fecha;
	/**
	 * The ordering party's bank, office and code are plain text; nothing in this class ties them
	 * to the bancos or ordenantes tables.
	 */
	private String codBancoOrdenante;
	private String nombreBancoOrdenante;
	private String codOficinaOrdenante;
	private String codOrdenante;
	/**
	 * Maturity date, raw driver text like fecha; no format is enforced here.
	 */
	private String fechaVto;
	/**
	 * NIF kept exactly as read, with no trimming or case change.
	 */
	private String nif;
	private String nombreCliente;
	/**
	 * Account holder as a separate field from the client name, so the two can differ.
	 */
	private String titularCcc;
	private String direccionCliente;
	private String cpCliente;
	private String codIneCliente;
	/**
	 * The client account arrives in four strings. IbanUtil.calucularIBAN_ES takes an account in
	 * the same four parts (entidad, sucursal, dc, cuenta) and parses their concatenation as a
	 * BigInteger, so it needs every part to be digits only.
	 */
	private String bancoCliente;
	private String oficinaCLiente;
	private String dcCliente;
	private String cuentaCliente;
	/**
	 * Transfer type kept as the raw driver value.
	 */
	private String tipTransferencia;
	/**
	 * Sixteen fixed concept slots, each paired with the amount of the same number. Because there
	 * is no list, code that walks them must call all sixteen getters, and unused slots may be
	 * null.
	 */
	private String concepto01;
	/**
	 * Amount text such as "14.7500". FormatUtil.stringToBigDecimal turns it into 14.7500 with
	 * scale 4, maps null to null, and throws NumberFormatException on an empty string.
	 */
	private String importe01;
	private String concepto02;
	private String importe02;
	private String concepto03;
	private String importe03;
	private String concepto04;
	private String importe04;
	private String concepto05;
	private String importe05;
	private String concepto06;
	private String importe06;
	private String concepto07;
	private String importe07;
	private String concepto08;
	private String importe08;
	private String concepto09;
	private String importe09;
	private String concepto10;
	private String importe10;
	private String concepto11;
	private String importe11;
	private String concepto12;
	private String importe12;
	private String concepto13;
	private String importe13;
	private String concepto14;
	private String importe14;
	private String concepto15;
	private String importe15;
	private String concepto16;
	private String importe16;
	/**
	 * Total as text; it is not checked here against the sum of the sixteen amounts.
	 */
	private String importeTotal;
	/**
	 * Grouping key carried as text, matching the claveAgrupada text field of AdeudoDirectoSepa.
	 */
	private String claveAgrupada;

	/**
	 * Setters store the reference as given, with no trimming or null handling, so any padding from
	 * the source columns is kept.
	 */
	public void setNumRecibo(String numRecibo) {
		this.numRecibo = numRecibo;
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public void setCodBancoOrdenante(String codBancoOrdenante) {
		this.codBancoOrdenante = codBancoOrdenante;
	}

	public void setNombreBancoOrdenante(String nombreBancoOrdenante) {
		this.nombreBancoOrdenante = nombreBancoOrdenante;
	}

	public String getCodOficinaOrdenante() {
		return codOficinaOrdenante;
	}

	public void setCodOficinaOrdenante(String codOficinaOrdenante) {
		this.codOficinaOrdenante = codOficinaOrdenante;
	}

	public String getCodOrdenante() {
		return codOrdenante;
	}

	public void setCodOrdenante(String codOrdenante) {
		this.codOrdenante = codOrdenante;
	}

	public String getFechaVto() {
		return fechaVto;
	}

	public void setFechaVto(String fechaVto) {
		this.fechaVto = fechaVto;
	}

	public String getNif() {
		return nif;
	}

	public void setNif(String nif) {
		this.nif = nif;
	}

	public void setNombreCliente(String nombreCliente) {
		this.nombreCliente = nombreCliente;
	}

	public String getTitularCcc() {
		return titularCcc;
	}

	public void setTitularCcc(String titularCcc) {
		this.titularCcc = titularCcc;
	}

	public void setDireccionCliente(String direccionCliente) {
		this.direccionCliente = direccionCliente;
	}

	public void setCpCliente(String cpCliente) {
		this.cpCliente = cpCliente;
	}

	public void setCodIneCliente(String codIneCliente) {
		this.codIneCliente = codIneCliente;
	}

	public void setBancoCliente(String bancoCliente) {
		this.bancoCliente = bancoCliente;
	}

	public void setOficinaCLiente(String oficinaCLiente) {
		this.oficinaCLiente = oficinaCLiente;
	}

	public void setDcCliente(String dcCliente) {
		this.dcCliente = dcCliente;
	}

	public void setCuentaCliente(String cuentaCliente) {
		this.cuentaCliente = cuentaCliente;
	}

	public void setTipTransferencia(String tipTransferencia) {
		this.tipTransferencia = tipTransferencia;
	}

	public String getConcepto01() {
		return concepto01;
	}

	public void setConcepto01(String concepto01) {
		this.concepto01 = concepto01;
	}

	public String getImporte01() {
		return importe01;
	}

	public void setImporte01(String importe01) {
		this.importe01 = importe01;
	}

	public String getConcepto02() {
		return concepto02;
	}

	public void setConcepto02(String concepto02) {
		this.concepto02 = concepto02;
	}

	public String getImporte02() {
		return importe02;
	}

	public void setImporte02(String importe02) {
		this.importe02 = importe02;
	}

	public String getConcepto03() {
		return concepto03;
	}

	public void setConcepto03(String concepto03) {
		this.concepto03 = concepto03;
	}

	public String getImporte03() {
		return importe03;
	}

	public void setImporte03(String importe03) {
		this.importe03 = importe03;
	}

	public String getConcepto04() {
		return concepto04;
	}

	public void setConcepto04(String concepto04) {
		this.concepto04 = concepto04;
	}

	public String getImporte04() {
		return importe04;
	}

	public void setImporte04(String importe04) {
		this.importe04 = importe04;
	}

	public String getConcepto05() {
		return concepto05;
	}

	public void setConcepto05(String concepto05) {
		this.concepto05 = concepto05;
	}

	public String getImporte05() {
		return importe05;
	}

	public void setImporte05(String importe05) {
		this.importe05 = importe05;
	}

	public String getConcepto06() {
		return concepto06;
	}

	public void setConcepto06(String concepto06) {
		this.concepto06 = concepto06;
	}

	public String getImporte06() {
		return importe06;
	}

	public void setImporte06(String importe06) {
		this.importe06 = importe06;
	}

	public String getConcepto07() {
		return concepto07;
	}

	public void setConcepto07(String concepto07) {
		this.concepto07 = concepto07;
	}

	public String getImporte07() {
		return importe07;
	}

	public void setImporte07(String importe07) {
		this.importe07 = importe07;
	}

	public String getConcepto08() {
		return concepto08;
	}

	public void setConcepto08(String concepto08) {
		this.concepto08 = concepto08;
	}

	public String getImporte08() {
		return importe08;
	}

	public void setImporte08(String importe08) {
		this.importe08 = importe08;
	}

	public String getConcepto09() {
		return concepto09;
	}

	public void setConcepto09(String concepto09) {
		this.concepto09 = concepto09;
	}

	public String getImporte09() {
		return importe09;
	}

	public void setImporte09(String importe09) {
		this.importe09 = importe09;
	}

	public String getConcepto10() {
		return concepto10;
	}

	public void setConcepto10(String concepto10) {
		this.concepto10 = concepto10;
	}

	public String getImporte10() {
		return importe10;
	}

	public void setImporte10(String importe10) {
		this.importe10 = importe10;
	}

	public String getConcepto11() {
		return concepto11;
	}

	public void setConcepto11(String concepto11) {
		this.concepto11 = concepto11;
	}

	public String getImporte11() {
		return importe11;
	}

	public void setImporte11(String importe11) {
		this.importe11 = importe11;
	}

	public String getConcepto12() {
		return concepto12;
	}

	public void setConcepto12(String concepto12) {
		this.concepto12 = concepto12;
	}

	public String getImporte12() {
		return importe12;
	}

	public void setImporte12(String importe12) {
		this.importe12 = importe12;
	}

	public String getConcepto13() {
		return concepto13;
	}

	public void setConcepto13(String concepto13) {
		this.concepto13 = concepto13;
	}

	public String getImporte13() {
		return importe13;
	}

	public void setImporte13(String importe13) {
		this.importe13 = importe13;
	}

	public String getConcepto14() {
		return concepto14;
	}

	public void setConcepto14(String concepto14) {
		this.concepto14 = concepto14;
	}

	public String getImporte14() {
		return importe14;
	}

	public void setImporte14(String importe14) {
		this.importe14 = importe14;
	}

	public String getConcepto15() {
		return concepto15;
	}

	public void setConcepto15(String concepto15) {
		this.concepto15 = concepto15;
	}

	public String getImporte15() {
		return importe15;
	}

	public void setImporte15(String importe15) {
		this.importe15 = importe15;
	}

	public String getConcepto16() {
		return concepto16;
	}

	public void setConcepto16(String concepto16) {
		this.concepto16 = concepto16;
	}

	public String getImporte16() {
		return importe16;
	}

	public void setImporte16(String importe16) {
		this.importe16 = importe16;
	}

	public String getImporteTotal() {
		return importeTotal;
	}

	public void setImporteTotal(String importeTotal) {
		this.importeTotal = importeTotal;
	}

	public String getClaveAgrupada() {
		return claveAgrupada;
	}

	public void setClaveAgrupada(String claveAgrupada) {
		this.claveAgrupada = claveAgrupada;
	}
}
