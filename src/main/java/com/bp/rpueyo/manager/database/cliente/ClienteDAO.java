/*
 * Looks clients up by code and ordering party, and builds default mandates without saving them.
 * findByCodigoAndOrdentante returns a raw List, empty when no client matches.
 */
package com.bp.rpueyo.manager.database.cliente;

import com.bp.rpueyo.common.cliente.Cliente;
import com.bp.rpueyo.common.historico.cliente.mandato.MandatoCliente;
import com.bp.rpueyo.manager.database.GenericDAO;

import java.util.Date;
import java.util.List;

public class ClienteDAO extends GenericDAO {

	public List findByCodigoAndOrdentante(String codigo, String codOrdenante) {
		return find("FROM Cliente WHERE codigo = ?1 AND codOrdenante = ?2", codigo, codOrdenante);
	}

	public List<Cliente> findByCodOrdenante(String codOrdenante) {
		return find("FROM Cliente WHERE codOrdenante = ?1", codOrdenante);
	}

	/**
	 * Mandato activo, con fecha de hoy y referencia codOrdenante + codigo; no se guarda aqui.
	 */
	public MandatoCliente generateMandatoDefault(String codigo, String codOrdenante, String nif, String iban) {
		// For codigo "0042" and codOrdenante "A1" the reference is "A10042"; the date is the
		// current moment, not midnight.
		return new MandatoCliente(codigo, codOrdenante, codOrdenante + codigo, new Date(), true, nif, iban);
	}
}
