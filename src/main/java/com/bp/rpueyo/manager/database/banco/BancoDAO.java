/*
 * Splits banks by the sepa flag, binding the boolean as an HQL parameter; both lists come straight
 * from GenericDAO.find.
 */
package com.bp.rpueyo.manager.database.banco;

import com.bp.rpueyo.common.banco.Banco;
import com.bp.rpueyo.manager.database.GenericDAO;

import java.util.List;

public class BancoDAO extends GenericDAO {

	public List<Banco> findBancosSepa() {
		return find("FROM Banco WHERE sepa = ?1", true);
	}

	public List<Banco> findBancosNoSepa() {
		return find("FROM Banco WHERE sepa = ?1", false);
	}
}
