/*
 * Closes a JDBC connection and rethrows any SQLException unchecked; a null connection throws
 * NullPointerException.
 */
package com.bp.rpueyo.manager.conexion;

import java.sql.Connection;
import java.sql.SQLException;

public class ConnectionBDUtils {

	public static void closeConnection(Connection conn) {
		try {
			conn.close();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
}
