/*
 * Runs each Main command through main(args) and compares what it prints or writes. The .mdb
 * fixtures are built with UCanAccess, and the SQLite database is read back through plain JDBC.
 * Before each test, two system properties point the program at a fresh temporary folder. The
 * fixture helpers chain: prepararRecibos builds on importarClientesCsv, which first runs main with
 * no arguments before inserting into tables the test itself never creates.
 */
package com.bp.rpueyo.manager;

import com.bp.rpueyo.manager.db.ConnectionMSAccess;
import com.bp.rpueyo.manager.export.ConnectionSQLite;
import com.bp.rpueyo.manager.importar.ImportService;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Cada comando de Main sobre ficheros .mdb y una base SQLite que el test crea en una carpeta temporal.
 */
class MainTest {

	/**
	 * JUnit gives each test its own empty directory, so no SQLite rows or .mdb files carry over
	 * between tests.
	 */
	@TempDir
	Path dir;

	@BeforeEach
	void ajustes() {
		System.setProperty("urlDriverBd", "jdbc:sqlite:" + dir.resolve("rpueyo.db"));
		// The trailing slash lets a bare file name such as 0001Recibos.mdb be appended directly.
		System.setProperty("oldVersionPath", dir + "/");
	}

	@Test
	void tablas() throws Exception {
		mdb(dir.resolve("a.mdb"), "CREATE TABLE Clientes (Codigo TEXT(12))", "CREATE TABLE Bancos (Codigo TEXT(4))");
		// Tables come out sorted by name, one per line: Clientes is created first but Bancos is
		// printed first.
		assertEquals("Bancos\nClientes\n", run("tablas", dir.resolve("a.mdb").toString()));
	}

	@Test
	void columnas() throws Exception {
		mdb(dir.resolve("a.mdb"), "CREATE TABLE Clientes (Nombre TEXT(50), Codigo TEXT(12), Cuenta TEXT(24))");
		// Columns are also sorted by name rather than by declaration order.
		assertEquals("Codigo\nCuenta\nNombre\n", run("columnas", dir.resolve("a.mdb").toString(), "Clientes"));
		SQLException e = assertThrows(SQLException.class, () -> run("columnas", dir.resolve("a.mdb").toString(), "Nada"));
		assertEquals("Tabla no encontrada: Nada", e.getMessage());
	}

	@Test
	void importarClientes() throws Exception {
		String fichero = dir.resolve("a.mdb").toString();
		mdb(dir.resolve("a.mdb"), "CREATE TABLE Clientes (Codigo TEXT(12), Nombre TEXT(50), Cuenta TEXT(24))",
				"INSERT INTO Clientes VALUES ('000000000001', 'Ana Perez', 'ES9121000418450200051332')",
				"INSERT INTO Clientes VALUES ('000000000002', 'Luis Gil', NULL)");
		// Source and target column lists are matched by position. Luis's NULL Cuenta arrives as
		// SQL NULL, which the sqlite helper renders as "null".
		run("importar-clientes", fichero, "Clientes", "Codigo,Nombre,Cuenta", "codigo,nombre,iban");
		List<String> esperado = List.of("000000000001|Ana Perez|ES9121000418450200051332", "000000000002|Luis Gil|null");
		assertEquals(esperado, sqlite("SELECT codigo, nombre, iban FROM clientes ORDER BY id"));

		RuntimeException e = assertThrows(RuntimeException.class,
				() -> run("importar-clientes", fichero, "Clientes", "Codigo,Xx", "codigo,nombre"));
		assertTrue(e.getMessage().contains("Columna no encontrada: Xx"), e.getMessage());
		// The failed import left the table unchanged, still holding only the two earlier rows.
		assertEquals(esperado, sqlite("SELECT codigo, nombre, iban FROM clientes ORDER BY id"));

		// Null entries, in the middle and at the end, are left out of both lists.
		ImportService importService = new ImportService();
		// ImportService is wired by hand here, using the same URL property the program reads.
		importService.setConectionAcces(new ConnectionMSAccess());
		importService.setConnectionSQLite(new ConnectionSQLite());
		importService.setUrlDriverBd(System.getProperty("urlDriverBd"));
		// With the nulls dropped, this maps Codigo to codigo and Nombre to nombre. iban is not
		// mapped, so both new rows, selected by id > 2, have null there.
		importService.importTable(new String[] {"Codigo", null, "Nombre", null}, new String[] {"codigo", null, "nombre", null}, "Clientes", null, fichero);
		assertEquals(List.of("000000000001|Ana Perez|null", "000000000002|Luis Gil|null"),
				sqlite("SELECT codigo, nombre, iban FROM clientes WHERE id > 2 ORDER BY id"));
	}

	@Test
	void importarCsv() throws Exception {
		importarClientesCsv();
		List<String> clientes = List.of(
				"000000000001|12345678Z|0001|Ana Perez|46250|ES9121000418450200051332",
				"000000000002|87654321X|0001|Luis Gil||ES6421000418450200051333");
		// Codes are assigned as 12-digit sequence numbers. The IBAN check digits, 00 in the file,
		// are stored as 91 and 64. Ana's town Valencia matches the VALENCIA row and gets codIne
		// 46250, while "Otra" matches nothing and stays empty.
		assertEquals(clientes, sqlite("SELECT codigo, nif, codOrdenante, nombre, codIne, iban FROM clientes ORDER BY id"));
		// Each mandate reference is the ordenante code followed by the client code: "0001" +
		// "000000000001" gives "0001000000000001".
		assertEquals(List.of("000000000001|0001000000000001|1", "000000000002|0001000000000002|1"),
				sqlite("SELECT codCliente, referencia, activo FROM mandatos_cliente ORDER BY id"));

		// Codes 1 and 2 are taken, so a second run goes on from 3.
		run("importar-csv", dir.resolve("clientes.csv").toString(), "0001");
		// Repeated NIFs are not merged, so each run adds every line of the file as a new client.
		assertEquals(List.of("000000000001|12345678Z", "000000000002|87654321X", "000000000003|12345678Z", "000000000004|87654321X"),
				sqlite("SELECT codigo, nif FROM clientes ORDER BY id"));
		// One mandate is created per imported client, 2 per run, giving 4.
		assertEquals(List.of("4"), sqlite("SELECT COUNT(*) FROM mandatos_cliente"));
	}

	@Test
	void importarRecibos() throws Exception {
		prepararRecibos();
		run("importar-recibos", "7");
		String hoy = LocalDate.now().toString();
		// The ids continue from the seeded 41. The third RECIBOS row, which has no NRecibo,
		// produces no row. Both concepts of recibo 1 become " Cuota enero Luz##" with the double
		// space collapsed. The 85 x's are split as 79, "#", then 6. bancoBic is the BIC of bank
		// 2077, from the ordenante IBAN, and bicCliente that of bank 2100, from the client IBANs.
		assertEquals(List.of(
				"42|1|000000000001|2024-02-01| Cuota enero Luz##|14.75#|14.75|CVRVES2BXXX|CAIXESBBXXX|0001000000000001|" + hoy + "|7",
				"43|2|000000000002|2024-03-01| " + "x".repeat(79) + "#" + "x".repeat(6) + "#|3.00#|3|CVRVES2BXXX|CAIXESBBXXX|0001000000000002|" + hoy + "|7"),
				sqlite("SELECT id, numRecibo, codCliente, fechaVencimiento, descripcionesConcepto, importesConcepto, totalConceptos,"
						+ " bancoBic, bicCliente, refMandato, fechaMandato, codRemesa FROM adeudosdirectos_sepa WHERE id > 41 ORDER BY id"));
	}

	@Test
	void importarRecibosSinMandatoActivo() throws Exception {
		prepararRecibos();
		sqlite("UPDATE mandatos_cliente SET activo = 0 WHERE codCliente = '000000000002'");
		// Client 2 has no active mandate, so recibo 2 ends in a NullPointerException.
		assertThrows(NullPointerException.class, () -> run("importar-recibos", "7"));
		// Only the seeded id-41 row remains, so recibo 1, handled before the failure, is not kept
		// either.
		assertEquals(List.of("1"), sqlite("SELECT COUNT(*) FROM adeudosdirectos_sepa"));
	}

	@Test
	void exportar() throws Exception {
		Path fichero = Paths.get("D:\\pruebas\\GestionRecibos14.mdb");
		if (!Files.exists(fichero)) {
			// The table is created only when the file is missing; an existing file is used as it
			// is.
			mdb(fichero, "CREATE TABLE RecibosExportar1 (NRecibo TEXT(10), Importe CURRENCY, Cliente TEXT(50))");
		}
		// Unlike the columnas command, this output keeps the declaration order.
		assertEquals("NRecibo\nImporte\nCliente\n", run("exportar"));
	}

	/** Ordenante 0001 y dos clientes traidos de un fichero por importar-csv. */
	private void importarClientesCsv() throws Exception {
		run();
		sqlite("INSERT INTO ordenantes VALUES ('0001', 'Comunidad Sol', 'ES7620770024003102575766')",
				"INSERT INTO poblaciones VALUES ('46250', 'VALENCIA')");
		// One client per line with '#' between fields. The fourth field, Valencia or Otra, decides
		// whether codIne is found.
		Files.write(dir.resolve("clientes.csv"), List.of(
				"12345678Z#Ana Perez#Calle Mayor 1#Valencia#46001#Valencia#ES0021000418450200051332",
				"87654321X#Luis Gil#Calle Menor 2#Otra#46002#Valencia#ES0021000418450200051333"));
		run("importar-csv", dir.resolve("clientes.csv").toString(), "0001");
	}

	/** Los clientes de importarClientesCsv, sus bancos, un adeudo con id 41 y el fichero de recibos del ordenante. */
	private void prepararRecibos() throws Exception {
		importarClientesCsv();
		// Bank codes 2100 and 2077 match the bank digits of the client and ordenante IBANs.
		// Seeding id 41 makes the new adeudos start at 42.
		sqlite("INSERT INTO bancos VALUES ('2100', 'CAIXESBBXXX', 'CaixaBank', 1), ('2077', 'CVRVES2BXXX', 'Caixa Popular', 0)",
				"INSERT INTO adeudosdirectos_sepa (id) VALUES (41)");
		StringBuilder columnas = new StringBuilder("NRecibo TEXT(10), Fecha DATETIME, CodBancoOrdenante TEXT(4), NomBancoOrdenante TEXT(40),"
				+ " CodOficinaOrdenante TEXT(4), CodOrdenante TEXT(4), FechaVencimiento DATETIME, Nif TEXT(12), Cliente TEXT(50),"
				+ " TitularCCC TEXT(50), DireccionCliente TEXT(50), CP TEXT(5), CodINE TEXT(5), BancoCliente TEXT(4),"
				+ " OficinaCliente TEXT(4), DCCliente TEXT(2), CuentaCliente TEXT(10), tiptransf TEXT(2), Importe CURRENCY, ClaveAgrup TEXT(10)");
		// Adds Concepto01/Importe01 through Concepto16/Importe16; %02d pads the index to two
		// digits.
		for (int i = 1; i <= 16; i++) {
			columnas.append(String.format(", Concepto%02d TEXT(100), Importe%02d CURRENCY", i, i));
		}
		// Three recibos for ordenante 0001. Nif 1 and 2 end up on clients 000000000001 and
		// 000000000002.
		mdb(dir.resolve("0001Recibos.mdb"), "CREATE TABLE RECIBOS (" + columnas + ")",
				"INSERT INTO RECIBOS (NRecibo, Fecha, CodOrdenante, FechaVencimiento, Nif, Concepto01, Importe01, Concepto02, Importe02, Importe)"
						+ " VALUES ('1', '2024-01-15 10:20:30', '0001', '2024-02-01', '1', 'Cuota  enero', 10.5, 'Luz', 4.25, 14.75)",
				"INSERT INTO RECIBOS (NRecibo, CodOrdenante, FechaVencimiento, Nif, Concepto01, Importe01, Importe)"
						+ " VALUES ('2', '0001', '2024-03-01', '2', '" + "x".repeat(85) + "', 3, 3)",
				"INSERT INTO RECIBOS (CodOrdenante, FechaVencimiento, Nif, Importe) VALUES ('0001', '2024-03-01', '2', 9)");
	}

	private static String run(String... args) throws Exception {
		PrintStream salida = System.out;
		ByteArrayOutputStream capturada = new ByteArrayOutputStream();
		// Autoflush is on so everything printed reaches the buffer before it is read back.
		System.setOut(new PrintStream(capturada, true));
		try {
			Main.main(args);
		} finally {
			// Restoring in finally keeps the real stdout even when main throws, and the exception
			// still reaches assertThrows.
			System.setOut(salida);
		}
		return capturada.toString();
	}

	private static void mdb(Path fichero, String... sentencias) throws SQLException {
		// newDatabaseVersion makes UCanAccess create the .mdb file when it does not exist yet.
		try (Connection conn = DriverManager.getConnection("jdbc:ucanaccess://" + fichero + ";newDatabaseVersion=V2003", "", "");
				Statement statement = conn.createStatement()) {
			for (String sentencia : sentencias) {
				statement.execute(sentencia);
			}
		}
	}

	/** Ejecuta las sentencias en la base SQLite del programa; de la ultima, si es una consulta, devuelve las filas. */
	private List<String> sqlite(String... sentencias) throws SQLException {
		List<String> filas = new ArrayList<>();
		try (Connection conn = DriverManager.getConnection(System.getProperty("urlDriverBd"));
				Statement statement = conn.createStatement()) {
			for (String sentencia : sentencias) {
				// execute returns true only for statements that produce a result set; updates and
				// inserts add no rows.
				if (statement.execute(sentencia)) {
					ResultSet rs = statement.getResultSet();
					while (rs.next()) {
						List<String> valores = new ArrayList<>();
						for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
							valores.add(rs.getString(i));
						}
						// Each row becomes its columns joined by "|", and String.join writes a SQL
						// NULL as "null".
						filas.add(String.join("|", valores));
					}
				}
			}
		}
		return filas;
	}
}
