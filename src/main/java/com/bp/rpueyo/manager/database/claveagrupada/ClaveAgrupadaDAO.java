/*
 * Returns every clavesagrupadas row in one HQL query, with no filter or order, through
 * GenericDAO.find.
 */
package com.bp.rpueyo.manager.database.claveagrupada;

import com.bp.rpueyo.common.claveagrupada.ClaveAgrupada;
import com.bp.rpueyo.manager.database.GenericDAO;

import java.util.List;

public class ClaveAgrupadaDAO extends GenericDAO {

	public List<ClaveAgrupada> findAll() {
		return find("FROM ClaveAgrupada");
	}
}
