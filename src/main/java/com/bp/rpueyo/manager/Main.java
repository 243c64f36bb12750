/*
 * Runs one command-line operation against the SQLite database named in the settings. It reads
 * config.properties, lets system properties override keys already in it, and runs schema.sql
 * before Hibernate starts. It then builds one SessionFactory that every DAO shares and wires DAOs
 * and settings into the import services through setters. The first argument selects the command,
 * and the number of remaining arguments must match exactly; otherwise the usage text is printed.
 * The SessionFactory closes when the command returns or throws.
 */
package com.bp.rpueyo.manager;

import com.bp.rpueyo.common.adeudo.AdeudoDirectoSepa;
import com.bp.rpueyo.common.banco.Banco;
import com.bp.rpueyo.common.claveagrupada.ClaveAgrupada;
import com.bp.rpueyo.common.cliente.Cliente;
import com.bp.rpueyo.common.concepto.Concepto;
import com.bp.rpueyo.common.historico.cliente.mandato.MandatoCliente;
import com.bp.rpueyo.common.ordenante.Ordenante;
import com.bp.rpueyo.manager.database.GenericDAO;
import com.bp.rpueyo.manager.database.adeudodirecto.AdeudoDirectoSepaDAO;
import com.bp.rpueyo.manager.database.banco.BancoDAO;
import com.bp.rpueyo.manager.database.claveagrupada.ClaveAgrupadaDAO;
import com.bp.rpueyo.manager.database.cliente.ClienteDAO;
import com.bp.rpueyo.manager.database.concepto.ConceptoDAO;
import com.bp.rpueyo.manager.database.historico.cliente.mandato.MandatoClienteDAO;
import com.bp.rpueyo.manager.database.ordenante.OrdenanteDAO;
import com.bp.rpueyo.manager.database.poblacion.PoblacionDAO;
import com.bp.rpueyo.manager.db.ConnectionMSAccess;
import com.bp.rpueyo.manager.export.ConnectionSQLite;
import com.bp.rpueyo.manager.export.ExportService;
import com.bp.rpueyo.manager.importar.ImportFromCsvService;
import com.bp.rpueyo.manager.importar.ImportService;
import com.bp.rpueyo.manager.importar.recibos.AdeudosImportManager;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.community.dialect.SQLiteDialect;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;

/**
 * Arranque: lee los ajustes, crea las tablas que falten, monta los DAO y los servicios y ejecuta el comando.
 */
public class Main {

	/**
	 * Usage text printed for an unknown command or a wrong argument count; it must stay in step
	 * with the case labels of the switch.
	 */
	private static final String COMANDOS = "Comandos:\n"
			+ "  tablas <fichero.mdb>\n"
			+ "  columnas <fichero.mdb> <tabla>\n"
			+ "  importar-clientes <fichero.mdb> <tabla> <columnasAccess> <columnasClientes>\n"
			+ "  importar-csv <fichero> <codOrdenante>\n"
			+ "  importar-recibos <codRemesa>\n"
			+ "  exportar";

	public static void main(String[] args) throws Exception {
		Properties config = new Properties();
		// A missing resource gives a null stream, and the load then fails before anything else
		// runs.
		try (InputStream in = Main.class.getResourceAsStream("/config.properties")) {
			config.load(in);
		}
		// A -D system property with the same key wins over the file; for example -DurlDriverBd
		// replaces the configured URL. Keys absent from the file are never looked up, so they
		// cannot be supplied this way.
		for (String clave : config.stringPropertyNames()) {
			config.setProperty(clave, System.getProperty(clave, config.getProperty(clave)));
		}
		String urlDriverBd = config.getProperty("urlDriverBd");
		String userImportBd = config.getProperty("userImportBd");
		String passImportBd = config.getProperty("passImportBd");
		// Runs before the SessionFactory is built, so the tables exist by the time any DAO queries
		// them.
		crearTablas(urlDriverBd, userImportBd, passImportBd);

		// Only the seven classes listed are mapped, so HQL naming any other entity fails;
		// PoblacionDAO reaches poblaciones through native SQL. The factory and its connections are
		// closed after the command finishes or throws.
		try (SessionFactory sessionFactory = new Configuration()
				.setProperty("hibernate.connection.url", urlDriverBd)
				.setProperty("hibernate.connection.username", userImportBd)
				.setProperty("hibernate.connection.password", passImportBd)
				.setProperty("hibernate.dialect", SQLiteDialect.class.getName())
				.addAnnotatedClass(Ordenante.class).addAnnotatedClass(Cliente.class).addAnnotatedClass(Banco.class)
				.addAnnotatedClass(MandatoCliente.class).addAnnotatedClass(AdeudoDirectoSepa.class)
				.addAnnotatedClass(ClaveAgrupada.class).addAnnotatedClass(Concepto.class)
				.buildSessionFactory()) {

			// These three DAOs are kept in locals because more than one consumer below receives
			// them.
			OrdenanteDAO ordenanteDao = dao(new OrdenanteDAO(), sessionFactory);
			ClienteDAO clienteDao = dao(new ClienteDAO(), sessionFactory);
			MandatoClienteDAO mandatoClienteDao = dao(new MandatoClienteDAO(), sessionFactory);

			// ImportService receives no DAO and no SessionFactory, only connection helpers and the
			// connection settings.
			ImportService importService = new ImportService();
			importService.setConectionAcces(new ConnectionMSAccess());
			importService.setConnectionSQLite(new ConnectionSQLite());
			importService.setUrlDriverBd(urlDriverBd);
			importService.setUserImportBd(userImportBd);
			importService.setPassImportBd(passImportBd);

			ImportFromCsvService importFromCsvService = new ImportFromCsvService();
			importFromCsvService.setUrlDriverBd(urlDriverBd);
			importFromCsvService.setUserImportBd(userImportBd);
			importFromCsvService.setPassImportBd(passImportBd);
			importFromCsvService.setMandatoManager(mandatoClienteDao);
			importFromCsvService.setClienteManager(clienteDao);
			importFromCsvService.setPoblacionManager(dao(new PoblacionDAO(), sessionFactory));
			importFromCsvService.setClaveAgrupadaManager(dao(new ClaveAgrupadaDAO(), sessionFactory));
			importFromCsvService.setConceptoManager(dao(new ConceptoDAO(), sessionFactory));

			AdeudosImportManager adeudosImportManager = new AdeudosImportManager();
			adeudosImportManager.setUrlDriverBd(urlDriverBd);
			adeudosImportManager.setUserImportBd(userImportBd);
			adeudosImportManager.setPassImportBd(passImportBd);
			// Only the receipt importer receives the Access file location and the oldVersionPath
			// setting.
			adeudosImportManager.setDbDefaultMsAccessUrl(config.getProperty("dbDefaultMsAccessUrl"));
			adeudosImportManager.setOldVersionPath(config.getProperty("oldVersionPath"));
			adeudosImportManager.setOrdenanteDao(ordenanteDao);
			adeudosImportManager.setClienteDao(clienteDao);
			adeudosImportManager.setBancoDao(dao(new BancoDAO(), sessionFactory));
			adeudosImportManager.setMandatoClienteDao(mandatoClienteDao);
			adeudosImportManager.setAdeudoDao(dao(new AdeudoDirectoSepaDAO(), sessionFactory));

			// With no arguments the command is empty, which falls through to the usage text.
			String comando = args.length > 0 ? args[0] : "";
			// The key joins the command to the number of remaining arguments, so "importar-recibos
			// 12" becomes "importar-recibos/1". Extra or missing arguments reach default, and with
			// no arguments at all the key is "/-1".
			switch (comando + "/" + (args.length - 1)) {
				case "tablas/1":
					importService.getNamesTables(args[1]).forEach(System.out::println);
					break;
				case "columnas/2":
					importService.getNamesColumns(args[1], args[2]).forEach(System.out::println);
					break;
				case "importar-clientes/4":
					// The command line order is file, table, Access columns, client columns.
					// importTable receives Access columns, client columns, table, null and file.
					// Both lists are split on commas without trimming, so "a, b" keeps the space.
					importService.importTable(args[3].split(","), args[4].split(","), args[2], null, args[1]);
					break;
				case "importar-csv/2":
					// Takes the first ordenante with that code. An unknown code gives an empty
					// list, and get(0) then throws IndexOutOfBoundsException.
					importFromCsvService.buildClientes(args[1], ordenanteDao.findByCodigo(args[2]).get(0));
					break;
				case "importar-recibos/1":
					adeudosImportManager.importerAllRecibosOrdenantes(args[1]);
					break;
				case "exportar/0":
					// Static call that receives none of the settings or DAOs built above.
					ExportService.exportar();
					break;
				default:
					System.out.println(COMANDOS);
			}
		}
	}

	/**
	 * Injects the shared SessionFactory and returns the same DAO with its own type, so each wiring
	 * line stays one expression.
	 */
	private static <T extends GenericDAO> T dao(T dao, SessionFactory sessionFactory) {
		dao.setSessionFactory(sessionFactory);
		return dao;
	}

	/**
	 * Runs on every start, so the statements in schema.sql must tolerate running again. The script
	 * is split on every semicolon, so no statement may contain one inside a literal or body, and
	 * blank pieces such as the text after the last semicolon are skipped.
	 */
	private static void crearTablas(String url, String user, String pass) throws Exception {
		String schema;
		try (InputStream in = Main.class.getResourceAsStream("/schema.sql")) {
			schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Opens through ConnectionSQLite with the same settings Hibernate receives, and closes
		// before the SessionFactory is built.
		try (Connection conn = ConnectionSQLite.getConnection(url, user, pass); Statement statement = conn.createStatement()) {
			for (String sentencia : schema.split(";")) {
				if (!sentencia.isBlank()) {
					statement.execute(sentencia);
				}
			}
		}
	}
}
