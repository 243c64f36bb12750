/*
 * Lists every conceptos row with no filter by tipo, leaving any selection to the caller.
 */
package com.bp.rpueyo.manager.database.concepto;

import com.bp.rpueyo.common.concepto.Concepto;
import com.bp.rpueyo.manager.database.GenericDAO;

import java.util.List;

public class ConceptoDAO extends GenericDAO {

	public List<Concepto> listConceptosAdeudos() {
		return find("FROM Concepto");
	}
}
