/*
 * Looks up a population's codIne by exact name through native SQL, because poblaciones has no
 * mapped entity.
 */
package com.bp.rpueyo.manager.database.poblacion;

import com.bp.rpueyo.manager.database.GenericDAO;

import java.util.List;

public class PoblacionDAO extends GenericDAO {

	/**
	 * El codIne de la poblacion con ese nombre, o null.
	 */
	public String findByName(String nombre) {
		List<String> codigos = getSessionFactory().fromTransaction(session -> session
				.createNativeQuery("SELECT codIne FROM poblaciones WHERE nombre = ?1", String.class)
				.setParameter(1, nombre).getResultList());
		// When names repeat, the first row returned wins, and without ORDER BY which row comes
		// first is not fixed.
		return codigos.isEmpty() ? null : codigos.get(0);
	}
}
