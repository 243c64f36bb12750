/*
 * Opens an Access database file through ConnectionMSAccess, queries every row of RecibosExportar1
 * and reads its column names from the result set metadata. Each method opens and closes its own
 * connection, so the two can be called in any order.
 */
package com.bp.rpueyo.manager.export;

import com.bp.rpueyo.manager.db.ConnectionMSAccess;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class ExportService {
	
    public static void exportar() throws SQLException{
        Connection conn = ConnectionMSAccess.getConnection("D:\\pruebas\\GestionRecibos14.mdb", "", "");
        Statement statement = conn.createStatement();
        ResultSet resultSet = statement.executeQuery("SELECT * FROM RecibosExportar1");

        ResultSetMetaData meta = resultSet.getMetaData();
        //Mostramos el nombre de las columnas.
        for (int i=1; i<=meta.getColumnCount(); i++){
            // Metadata column indices run from 1 to getColumnCount(), so the loop starts at 1
            // rather than 0.
            System.out.println (meta.getColumnName(i));
        }

        while (resultSet.next()) {

        }
        ConnectionMSAccess.closeConnection(conn);
    }
	
	public static String[] getNamesColumns() throws SQLException{
		Connection conn = ConnectionMSAccess.getConnection("D:\\pruebas\\GestionRecibos14.mdb", "", "");
		Statement statement = conn.createStatement();
		ResultSet resultSet = statement.executeQuery("SELECT * FROM RecibosExportar1");
	
		ResultSetMetaData meta = resultSet.getMetaData();
		
		String[] columnsNames = new String[meta.getColumnCount()];
		//Mostramos el nombre de las columnas.
		for (int i=1; i<=meta.getColumnCount(); i++){
			// Metadata indices are 1-based and the array is 0-based, so column i goes into slot
			// i-1: with 3 columns, indices 1, 2 and 3 fill slots 0, 1 and 2.
			columnsNames[i-1] = meta.getColumnName(i);
		}
		ConnectionMSAccess.closeConnection(conn);
		System.out.println(columnsNames);
		return columnsNames;
	}

}
