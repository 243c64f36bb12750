/*
 * Reads a text file of '#'-separated client lines and inserts each new client into the clientes
 * table in one JDBC transaction. It then saves a default mandate for every inserted client.
 * buildClientes drives the chain: FileUtils reads the lines, insertAllImport writes the rows and
 * builds the mandates, and generateMandatos persists them through the mandate DAO. The JDBC URL,
 * the credentials and the cliente, poblacion and mandato DAOs come in through setters and must be
 * set before buildClientes runs. Two private lookups search concepts by amount and grouping keys
 * by description.
 */
package com.bp.rpueyo.manager.importar;

import com.bp.rpueyo.common.claveagrupada.ClaveAgrupada;
import com.bp.rpueyo.common.concepto.Concepto;
import com.bp.rpueyo.common.historico.cliente.mandato.MandatoCliente;
import com.bp.rpueyo.common.ordenante.Ordenante;
import com.bp.rpueyo.common.utils.data.DataUtil;
import com.bp.rpueyo.common.utils.iban.IbanUtil;
import com.bp.rpueyo.manager.conexion.ConnectionBDUtils;
import com.bp.rpueyo.manager.database.claveagrupada.ClaveAgrupadaDAO;
import com.bp.rpueyo.manager.database.cliente.ClienteDAO;
import com.bp.rpueyo.manager.database.concepto.ConceptoDAO;
import com.bp.rpueyo.manager.database.historico.cliente.mandato.MandatoClienteDAO;
import com.bp.rpueyo.manager.database.poblacion.PoblacionDAO;
import com.bp.rpueyo.manager.util.FileUtils;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ImportFromCsvService  {
		
	private String userImportBd;	
	private String passImportBd;
	private String urlDriverBd;
	private MandatoClienteDAO mandatoManager;
	private ClienteDAO clienteManager;
	private PoblacionDAO poblacionManager;
	private ClaveAgrupadaDAO claveAgrupadaManager;
	private ConceptoDAO conceptoManager;
	/**
	 * Target length, with '0' as the fill character, handed to DataUtil.rellenarIzquierda for
	 * every client code; a code longer than this is not imported.
	 */
	private static int TAMREFCLIENTE = 12;
	
	/**
	 * The ordenante's code becomes codOrdenante on every inserted row and scopes the lookup of
	 * codes already in use.
	 */
	public void buildClientes(String path, Ordenante ordenante) {
		List<String> lineas = FileUtils.leerFichero(path);
		List<MandatoCliente> mandatosClientes = insertAllImport(lineas, ordenante.getCodigo());
		generateMandatos(mandatosClientes);
	}

	/**
	 * Null entries are skipped; each other mandate goes through saveOrUpdate in list order.
	 */
	public void generateMandatos(List<MandatoCliente> mandatosClientes) {
		for(MandatoCliente mandatoCliente : mandatosClientes) {
			if(mandatoCliente != null) {
				mandatoManager.saveOrUpdate(mandatoCliente);
			} 
		}
	}

	/**
	 * Uses one connection with auto-commit off, so the rows become visible only at the single
	 * commit after the last line. Any SQLException is rethrown as a RuntimeException before that
	 * commit. The returned mandates are in insertion order, one per inserted row.
	 */
	public List<MandatoCliente> insertAllImport(List<String> lineas, String codigoOrdenante) {
		
		// These values are the same for every row: residente false, and email and
		// tipoTransferencia empty.
		boolean residente = false;
		String email= "";	
		String cuenta_iban = "";	
		String titularIban = "";	
		String clavesAgrupacion = "";	
		String tipoTransferencia = "";
			
		Connection conn = null;
		List<MandatoCliente> mandatos = new ArrayList<MandatoCliente>();
		try {
			conn = DriverManager.getConnection(urlDriverBd, userImportBd, passImportBd);
			conn.setAutoCommit(false);
			String sql = "INSERT INTO clientes (codigo,nif,codOrdenante,nombre,domicilio,codIne,codPostal,telefono1,telefono2,residente,iban,titularIban,clavesAgrupacion,"
					   + "tipoTransferencia,indDirecto,codigosConceptos,tipoEsquemaAdeudo,pais,importado,extranjero, email, provincia) VALUES "
					   + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			// A single prepared statement is reused for every line; each insert sets all 22
			// parameters again before execute.
			PreparedStatement statement = conn.prepareStatement(sql);
			
			// contador starts at 1, skips codes already taken and advances after an insert. A line
			// that is skipped leaves the next line trying the same code.
			Integer contador = 1;
			// Raised once per line, skipped lines included, so the first line uses 350088 and the
			// third line uses 350090 whether or not the second was inserted.
			Integer idRpclien= 350087;
			
			for(String linea : lineas) {
				idRpclien= idRpclien+1;
				// Fields are read by position: NIF, name, address, town, postal code, province and
				// account. A line with fewer than 7 fields throws ArrayIndexOutOfBoundsException,
				// which the SQLException handler does not catch.
				String[] campos = linea.split("#");
				
				
				String indDirecto = "";
				
				String codigo = String.valueOf(contador);//Correlativo
				String nif = campos[0];
				String nombre = campos[1];
				String domicilio = campos[2];
				String poblacion =  campos[3];
				String codPostal = campos[4];
				String provincia = campos[5];
				String cuentaIban = campos[6];
				
				String telefono1 = "";
				String telefono2 = "";
				
				// The account string is cut at fixed offsets: 4–7 entity, 8–11 branch, 12–13
				// control digits, 14–23 account. A value shorter than 24 characters throws
				// StringIndexOutOfBoundsException.
				String entidad = cuentaIban.substring(4,8);
				String sucursal = cuentaIban.substring(8,12);
				String cuenta = cuentaIban.substring(14,24);
				String codControl = cuentaIban.substring(12,14);
				
				// The INE code is looked up by the upper-cased town name.
				String codIne = poblacionManager.findByName(poblacion.toUpperCase());
				
				// Both concepto and claveAgrupada are null here, so conceptos and claveAgrupadaStr
				// are always empty strings.
				Concepto concepto = null;
				String conceptos = concepto != null ? concepto.getTipo() + concepto.getCodigo() + "#" : "";
				
				ClaveAgrupada claveAgrupada = null;
				String claveAgrupadaStr = claveAgrupada != null ? claveAgrupada.getTipo() + claveAgrupada.getCodigo() : "";
				
				// The lookup uses the padded code, the same form that is stored in the codigo
				// column.
				List<?> resultados = clienteManager.findByCodigoAndOrdentante(DataUtil.rellenarIzquierda(codigo, TAMREFCLIENTE, '0'), codigoOrdenante);
				// A code already taken moves the counter on to the next free one.
				while (resultados != null && !resultados.isEmpty()) {
					codigo = String.valueOf(++contador);
					resultados = clienteManager.findByCodigoAndOrdentante(DataUtil.rellenarIzquierda(codigo, TAMREFCLIENTE, '0'), codigoOrdenante);
				}
				List<MandatoCliente> mandatosClientes = new ArrayList<MandatoCliente>();
				
				// Solo se importan clientes nuevos con código válido y cuenta completa.
				if((resultados == null || resultados.isEmpty()) && codigo.length() <= TAMREFCLIENTE && entidad != null && !entidad.isEmpty() 
													&& sucursal != null && !sucursal.isEmpty() 
													&& cuenta != null && !cuenta.isEmpty()) {
					String iban = "";
					// Calculamos el iban.
					if(entidad != null && !entidad.isEmpty() && sucursal != null && !sucursal.isEmpty() && cuenta != null && !cuenta.isEmpty()) {
						// The IBAN is built from the account parts by IbanUtil.
						iban = IbanUtil.calucularIBAN_ES(entidad, sucursal, codControl, cuenta);
					}
					
					String titularCuenta = nombre;
							
					cuenta_iban = iban;
					titularIban = titularCuenta;
					clavesAgrupacion = claveAgrupadaStr;
					indDirecto = "";
					
					// Parameter positions follow the column list of the INSERT above. Position 12
					// (titularIban) takes the client's name, 17 is the fixed scheme "COR1", 19
					// marks the row as imported and 20 sets extranjero to false.
					statement.setString(1, DataUtil.isNullToEmpty(DataUtil.rellenarIzquierda(codigo, TAMREFCLIENTE, '0')));
					statement.setString(2, DataUtil.isNullToEmpty(nif));
					statement.setString(3, DataUtil.isNullToEmpty(codigoOrdenante));
					statement.setString(4, DataUtil.isNullToEmpty(nombre));
					statement.setString(5, DataUtil.isNullToEmpty(domicilio));
					statement.setString(6, DataUtil.isNullToEmpty(codIne));
					statement.setString(7, DataUtil.isNullToEmpty(codPostal));
					statement.setString(8, DataUtil.isNullToEmpty(telefono1));
					statement.setString(9, DataUtil.isNullToEmpty(telefono2));
					statement.setObject(10, DataUtil.booleanToInteger(residente));
					statement.setString(11, DataUtil.isNullToEmpty(cuenta_iban));
					statement.setString(12, DataUtil.isNullToEmpty(nombre));
					statement.setString(13, DataUtil.isNullToEmpty(clavesAgrupacion));
					statement.setString(14, DataUtil.isNullToEmpty(tipoTransferencia));
					statement.setString(15, DataUtil.isNullToEmpty(indDirecto));
					statement.setString(16, DataUtil.isNullToEmpty(conceptos));
					statement.setString(17, "COR1");
					statement.setString(18, "");
					statement.setString(19, String.valueOf(DataUtil.booleanToInteger(true)));
					statement.setString(20, String.valueOf(DataUtil.booleanToInteger(false)));
					statement.setString(21, email);
					statement.setString(22, DataUtil.isNullToEmpty(provincia));
					
					// Sentencia equivalente para la tabla RPCLIEN; solo se muestra por consola.
					String inserta="Insert into RPCLIEN (RPCLIENID,RPCLIENIDOFIC,RPCLIENCODIGO,RPCLIENNIF,RPCLIENCODORDENANTE,RPCLIENNOMBRE,"
								   +"RPCLIENDOMICILIO,RPCLIENCODINE,RPCLIENCODPOSTAL,RPCLIENTELEFONO1,RPCLIENTELEFONO2,RPCLIENRESIDENTE,"
								   +"RPCLIENIBAN,RPCLIENTITULARIBAN,RPCLIENCLAVESAGRUPACION,RPCLIENTIPOTRANSFERENCIA,RPCLIENINDDIRECTO,"
								   +"RPCLIENCODIGOSCONCEPTOS,RPCLIENIMPORTADO,RPCLIENTIPOESQUEMAADEUDO,RPCLIENPAIS,RPCLIENIDEXTRAN,"
								   +"RPCLIENEXTRAN,RPCLIENPROVINCIA,RPCLIENEMAIL) "
								   +"values ("
								   +idRpclien+",'0002',"
								   +"'"+ DataUtil.isNullToEmpty(DataUtil.rellenarIzquierda(codigo, TAMREFCLIENTE, '0')) +"',"			
								   +"'',"
								   +"'006',"
								   +"'"+ DataUtil.isNullToEmpty(nombre) +"',"
								   +"'',"
								   +"'',"
								   +"'',"
								   +"'',"
								   +"'',"
								   +"'0',"
								   +"'"+ DataUtil.isNullToEmpty(iban) +"',"
								   +"'"+DataUtil.isNullToEmpty(titularIban)+"',"
								   +"'',"
								   +"'',"
								   +"'',"
								   +"'',"
								   +"'1',"
								   +"'COR1',"
								   +"'',"
								   +"'',"
								   +"'',"								   
								   +"'',"								   
								   +"'');";
								   
					
					// The RPCLIEN text is printed to the console; it never reaches the database.
					System.out.println(inserta);
					
					// The clientes row is written inside the open transaction, so its codigo
					// counts as taken only on this connection until the commit.
					statement.execute();
					
					// The mandate gets the padded codigo that the clientes row stores.
					mandatos.add(clienteManager.generateMandatoDefault(DataUtil.rellenarIzquierda(codigo, TAMREFCLIENTE, '0'), codigoOrdenante, nif, iban));
					
					contador++;
				}
			}
			// Committing once after the loop makes the whole file succeed or fail as a unit
			// against clientes.
			conn.commit();
			ConnectionBDUtils.closeConnection(conn);
		} catch (SQLException e) {
			// The exception is unchecked, so buildClientes stops before generateMandatos and no
			// mandates are saved.
			throw new RuntimeException(e);
		}
		return mandatos;
	}
	
	/**
	 * Returns the first concepto whose amount matches, or null. BigDecimal.equals also compares
	 * scale, so "10" does not match a stored 10.00. A non-numeric importe throws
	 * NumberFormatException.
	 */
	private Concepto findConceptoByImporte(String importe) {
		Concepto conceptoResult = null;
		List<Concepto> conceptos = conceptoManager.listConceptosAdeudos();
		for (Concepto concepto : conceptos) {
			if(concepto.getImporte().equals(new BigDecimal(importe))) {
				conceptoResult = concepto;
				break;
			}
		}
		return conceptoResult;
	}
	
	/**
	 * Returns the first grouping key whose description matches exactly, case included, or null if
	 * none does.
	 */
	private ClaveAgrupada findClaveByDes(String descripcion) {
		ClaveAgrupada result = null;
		List<ClaveAgrupada> clavesAgrupadas = claveAgrupadaManager.findAll();
		for (ClaveAgrupada claveAgrupada : clavesAgrupadas) {
			if(claveAgrupada.getDescripcion().equals(descripcion)) {
				result = claveAgrupada;
				break;}
		}
		return result;
	}
	
	
	
	
	public void setUserImportBd(String userImportBd) {
		this.userImportBd = userImportBd;
	}

	public String getUserImportBd() {
		return userImportBd;
	}

	public void setPassImportBd(String passImportBd) {
		this.passImportBd = passImportBd;
	}

	public String getPassImportBd() {
		return passImportBd;
	}

	/**
	 * JDBC URL that insertAllImport passes to DriverManager.getConnection together with the user
	 * and password fields.
	 */
	public void setUrlDriverBd(String urlDriverBd) {
		this.urlDriverBd = urlDriverBd;
	}

	public String getUrlDriverBd() {
		return urlDriverBd;
	}

	public void setMandatoManager(MandatoClienteDAO mandatoManager) {
		this.mandatoManager = mandatoManager;
	}

	public MandatoClienteDAO getMandatoManager() {
		return mandatoManager;
	}

	public void setClienteManager(ClienteDAO clienteManager) {
		this.clienteManager = clienteManager;
	}

	public ClienteDAO getClienteManager() {
		return clienteManager;
	}

	public void setPoblacionManager(PoblacionDAO poblacionManager) {
		this.poblacionManager = poblacionManager;
	}

	public PoblacionDAO getPoblacionManager() {
		return poblacionManager;
	}

	public void setClaveAgrupadaManager(ClaveAgrupadaDAO claveAgrupadaManager) {
		this.claveAgrupadaManager = claveAgrupadaManager;
	}

	public ClaveAgrupadaDAO getClaveAgrupadaManager() {
		return claveAgrupadaManager;
	}

	public ConceptoDAO getConceptoManager() {
		return conceptoManager;
	}

	public void setConceptoManager(ConceptoDAO conceptoManager) {
		this.conceptoManager = conceptoManager;
	}
	

}
