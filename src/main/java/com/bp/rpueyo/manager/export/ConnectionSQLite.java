/*
 * Passes a caller-built JDBC URL and credentials straight to DriverManager, so the URL prefix
 * picks the driver.
 */
package com.bp.rpueyo.manager.export;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Conexion a la base de datos SQLite del programa.
 */
public class ConnectionSQLite {

	public static Connection getConnection(String url, String user, String pass) throws SQLException {
		return DriverManager.getConnection(url, user, pass);
	}
}
