/*
 * Adds nothing to GenericDAO; AdeudoDirectoSepa rows are read or merged through the inherited
 * methods.
 */
package com.bp.rpueyo.manager.database.adeudodirecto;

import com.bp.rpueyo.manager.database.GenericDAO;

public class AdeudoDirectoSepaDAO extends GenericDAO {
}
