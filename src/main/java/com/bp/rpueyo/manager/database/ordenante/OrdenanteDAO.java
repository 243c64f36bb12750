/*
 * Loads either every ordering party or those with one code; findByCodigo returns a list, which is
 * empty when the code is unknown.
 */
package com.bp.rpueyo.manager.database.ordenante;

import com.bp.rpueyo.common.ordenante.Ordenante;
import com.bp.rpueyo.manager.database.GenericDAO;

import java.util.List;

public class OrdenanteDAO extends GenericDAO {

	public List<Ordenante> getOrdenantesPreload() {
		return find("FROM Ordenante");
	}

	public List<Ordenante> findByCodigo(String codigo) {
		return find("FROM Ordenante WHERE codigo = ?1", codigo);
	}
}
