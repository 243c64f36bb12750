/*
 * Returns every mandate stored for one ordering party, active or not, because the query filters
 * only on codOrdenante.
 */
package com.bp.rpueyo.manager.database.historico.cliente.mandato;

import com.bp.rpueyo.common.historico.cliente.mandato.MandatoCliente;
import com.bp.rpueyo.manager.database.GenericDAO;

import java.util.List;

public class MandatoClienteDAO extends GenericDAO {

	public List<MandatoCliente> findMandatoByCodOrdenante(String codOrdenante) {
		return find("FROM MandatoCliente WHERE codOrdenante = ?1", codOrdenante);
	}
}
