/*
 * Opens JDBC connections to .mdb files by prefixing the given file path with the UCanAccess URL
 * scheme and passing it, with the credentials, to DriverManager.
 */
package com.bp.rpueyo.manager.db;

import com.bp.rpueyo.manager.conexion.ConnectionBDUtils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Conexion a los ficheros .mdb de la version antigua a traves de UCanAccess.
 */
public class ConnectionMSAccess extends ConnectionBDUtils {

	public static Connection getConnection(String fichero, String user, String pass) throws SQLException {
		return DriverManager.getConnection("jdbc:ucanaccess://" + fichero, user, pass);
	}
}
