/*
 * Copies selected columns from a table in an Access database into the clientes table of a second
 * database opened through ConnectionSQLite. getNamesTables and getNamesColumns list the source
 * tables and sorted column names. importTable then checks the table and both column lists and
 * copies every source row. The two connection helpers and the target URL and credentials come in
 * through setters and must be set before importTable runs.
 */
package com.bp.rpueyo.manager.importar;

import com.bp.rpueyo.manager.conexion.ConnectionBDUtils;
import com.bp.rpueyo.manager.db.ConnectionMSAccess;
import com.bp.rpueyo.manager.export.ConnectionSQLite;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ImportService {
	
	
	
	public static String[] clientesOblig = {"codOrdenante","codigo","iban","nombre","titularIban"};
	public static String[] clientesOpcionales = {"nif","residente","codIne","codPostal","domicilio","telefono1","telefono2"};
	public static String[] clientesDefault = {"importado","tipoEsquemaAdeudo","tipoTransferencia"};
	public static String[] clientesNoImport = {"codigosConceptos","clavesAgrupacion","indDirecto"};
	
	
	
	private ConnectionMSAccess conectionAcces;
	private ConnectionSQLite connectionSQLite;
	
	private String userImportBd;	
	private String passImportBd;
	private String urlDriverBd;
	
	
	/**
	 * Column 3 of the JDBC getTables result is the table name. Names containing "MSys" are left
	 * out, and the rest come back sorted; an SQLException becomes a RuntimeException.
	 */
	public List<String> getNamesTables(String db_in) {
		List<String> tableNames = new ArrayList<String>();
		try {
			Connection conexion = conectionAcces.getConnection(db_in, "", "");
			ResultSet rs = conexion.getMetaData().getTables(null, null, "%", null);
			      while (rs.next()) {
		              String tableName = rs.getString(3);
		              // The match is a case-sensitive substring test, so "MSysObjects" is dropped
		              // but a name with "msys" in lowercase is kept.
		              if(!tableName.contains("MSys")){
		              	tableNames.add(tableName);
		              }
			        }
			ConnectionMSAccess.closeConnection(conexion);
			
			
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		Collections.sort(tableNames);
		return tableNames;
	}
	
	/**
	 * The table is checked first, so an unknown name fails with "Tabla no encontrada" before any
	 * query runs. Names come back sorted, not in table order.
	 */
	public List<String> getNamesColumns(String db_in, String tableName) throws SQLException{
		List<String> columnsNames = new ArrayList<String>();
		Connection conn = ConnectionMSAccess.getConnection(db_in, "", "");
		comprobarTabla(conn, tableName);
		Statement statement = conn.createStatement();
		
		ResultSet resultSet = statement.executeQuery("SELECT * FROM " + tableName);
		ResultSetMetaData meta = resultSet.getMetaData();
		
		//Mostramos el nombre de las columnas.
		for (int i=1; i<=meta.getColumnCount(); i++){
			columnsNames.add(meta.getColumnName(i));
		}
		statement.close();
		conn.close();
		Collections.sort(columnsNames);
		return columnsNames;
	}
	
	/**
	 * An SQLException comes back as a RuntimeException whose message joins the cause, the message
	 * and the SQL state.
	 */
	public void importTable(String[] selectColumns, String[] insertColumns, String tableName, String nameColumOrdenante, String db_in){
		try {
			importTableSelected(selectColumns,insertColumns, tableName, nameColumOrdenante, db_in);
		} catch (SQLException e) {
			throw new RuntimeException(e.getCause() + e.getMessage() + e.getSQLState());
		}
	}

	private void importTableSelected(String[] selectColumns, String[] insertColumns, String tableName, String nameColumOrdenante, String db_in) throws SQLException {
		
		importarClientes(selectColumns, insertColumns, tableName, db_in);
		
		
	}
	
	/**
	 * Both connections run with auto-commit off. SQLite is committed before Access, and a failure
	 * at any step leaves the method before either commit.
	 */
	private void importarClientes(String[] selectColumns, String[] insertColumns, String tableName, String db_in) throws SQLException{
		
		Connection conexionAcces = conectionAcces.getConnection(db_in, "", "");
		Connection conexionSQLite = connectionSQLite.getConnection(urlDriverBd, userImportBd, passImportBd);	
		conexionAcces.setAutoCommit(false);
		conexionSQLite.setAutoCommit(false);
		
		comprobarTabla(conexionAcces, tableName);
		// Select names are checked against the Access table and insert names against clientes,
		// ignoring case; a missing name throws SQLException naming it.
		comprobarColumnas(selectColumns, columnasDeTabla(conexionAcces, tableName));
		comprobarColumnas(insertColumns, columnasDeTabla(conexionSQLite, "clientes"));
		
		Statement statementAcces = conexionAcces.createStatement();
		
		// Strips the Arrays.toString formatting and the nulls: {"nif", null, "nombre"} gives
		// "[nif, null, nombre]", then "nif,null,nombre", then "nif,nombre".
		String selectString = Arrays.toString(selectColumns).replace(" ", "").replace("[", "").replace("]", "").replace("null,", "").replace(",null", "");
		String insertString = Arrays.toString(insertColumns).replace(" ", "").replace("[", "").replace("]", "").replace("null,", "").replace(",null", "");
		// If every entry is null the string reduces to "null", as {null, null} becomes "null,null"
		// and then "null", so no query runs.
		if(!selectString.equals("null")){
			ResultSet resultSet = statementAcces.executeQuery("SELECT " + selectString + " FROM " + tableName);
			
			String nombreCliente = "";
			
			while (resultSet.next()){
				// The statement text is the same for every row. For example, select
				// {"nif","nombre"} gives "INSERT INTO clientes (nif,nombre) VALUES (?,?)".
				String insert= "INSERT INTO clientes (";
				insert = insert + insertString +") VALUES (";
				
				// One placeholder is added per non-null selectColumns entry, as insertString drops
				// nulls too: the non-null insertColumns line up one to one with the non-null
				// selectColumns.
				for (String column : selectColumns) {
					if (column != null)
						insert = insert + "?," ;
				}
				
				if(insert.endsWith(","))
					insert=insert.substring(0,insert.length()-1);
				insert=insert+ ")";  
				
				// Los valores van como parámetros; un valor nulo se guarda como el texto "null".
				PreparedStatement statementSQLite = conexionSQLite.prepareStatement(insert);
				int posicion = 1;
				for (String column : selectColumns) {
					if (column != null)
						statementSQLite.setString(posicion++, String.valueOf(resultSet.getString(column)));
				}
				statementSQLite.execute();
				statementSQLite.close();
			}
		}
		
		conexionSQLite.commit();
		conexionAcces.commit();
		
		ConnectionBDUtils.closeConnection(conexionAcces);
		ConnectionBDUtils.closeConnection(conexionSQLite);
	}

	/**
	 * Needs an exact, case-sensitive match on the table name. The metadata result set is closed in
	 * finally on both outcomes.
	 */
	private static void comprobarTabla(Connection conn, String tableName) throws SQLException {
		ResultSet rs = conn.getMetaData().getTables(null, null, "%", null);
		try {
			while (rs.next()) {
				if (rs.getString(3).equals(tableName)) {
					return;
				}
			}
		} finally {
			rs.close();
		}
		throw new SQLException("Tabla no encontrada: " + tableName);
	}

	/**
	 * Only the metadata of the SELECT * query is read, so no rows are fetched; the statement is
	 * closed even if the query fails.
	 */
	private static List<String> columnasDeTabla(Connection conn, String tableName) throws SQLException {
		List<String> columnas = new ArrayList<String>();
		Statement statement = conn.createStatement();
		try {
			ResultSetMetaData meta = statement.executeQuery("SELECT * FROM " + tableName).getMetaData();
			for (int i = 1; i <= meta.getColumnCount(); i++) {
				columnas.add(meta.getColumnName(i));
			}
		} finally {
			statement.close();
		}
		return columnas;
	}

	/**
	 * Null entries are skipped to match the null-dropping column strings; the first name with no
	 * case-insensitive match throws.
	 */
	private static void comprobarColumnas(String[] columns, List<String> columnasTabla) throws SQLException {
		for (String column : columns) {
			if (column == null) {
				continue;
			}
			boolean encontrada = false;
			for (String columnaTabla : columnasTabla) {
				if (columnaTabla.equalsIgnoreCase(column)) {
					encontrada = true;
					break;
				}
			}
			if (!encontrada) {
				throw new SQLException("Columna no encontrada: " + column);
			}
		}
	}

	public ConnectionMSAccess getConectionAcces() {
		return conectionAcces;
	}

	public void setConectionAcces(ConnectionMSAccess conectionAcces) {
		this.conectionAcces = conectionAcces;
	}

	public ConnectionSQLite getConnectionSQLite() {
		return connectionSQLite;
	}

	public void setConnectionSQLite(ConnectionSQLite connectionSQLite) {
		this.connectionSQLite = connectionSQLite;
	}

	public String getUserImportBd() {
		return userImportBd;
	}

	public void setUserImportBd(String userImportBd) {
		this.userImportBd = userImportBd;
	}

	public String getPassImportBd() {
		return passImportBd;
	}

	public void setPassImportBd(String passImportBd) {
		this.passImportBd = passImportBd;
	}

	public String getUrlDriverBd() {
		return urlDriverBd;
	}

	/**
	 * URL passed with the user and password to connectionSQLite.getConnection to open the database
	 * that holds clientes.
	 */
	public void setUrlDriverBd(String urlDriverBd) {
		this.urlDriverBd = urlDriverBd;
	}

}
