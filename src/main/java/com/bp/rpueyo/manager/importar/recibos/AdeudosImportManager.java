package com.bp.rpueyo.manager.importar.recibos;

import com.bp.rpueyo.common.adeudo.AdeudoDirectoSepa;
import com.bp.rpueyo.common.adeudo.importer.AdeudoImport;
import com.bp.rpueyo.common.banco.Banco;
import com.bp.rpueyo.common.cliente.Cliente;
import com.bp.rpueyo.common.historico.cliente.mandato.MandatoCliente;
import com.bp.rpueyo.common.ordenante.Ordenante;
import com.bp.rpueyo.common.utils.data.DataUtil;
import com.bp.rpueyo.common.utils.format.FormatUtil;
import com.bp.rpueyo.common.utils.iban.IbanUtil;
import com.bp.rpueyo.manager.conexion.ConnectionBDUtils;
import com.bp.rpueyo.manager.database.adeudodirecto.AdeudoDirectoSepaDAO;
import com.bp.rpueyo.manager.database.banco.BancoDAO;
import com.bp.rpueyo.manager.database.cliente.ClienteDAO;
import com.bp.rpueyo.manager.database.historico.cliente.mandato.MandatoClienteDAO;
import com.bp.rpueyo.manager.database.ordenante.OrdenanteDAO;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Contiene los métodos para importar adeudos de ordenantes
 */
public class AdeudosImportManager {

    //Ruta de la version antigua de sistema
    private String oldVersionPath;

    //URL de la base de datos .mdb por defecto
    private String dbDefaultMsAccessUrl;

    //Usuario del nuevo driver de BD
    private String userImportBd;

    //Password del nuevo driver de BD
    private String passImportBd;

    //URL del nuevo driver de BD
    private String urlDriverBd;

    //Manager de ordenantes
    private OrdenanteDAO ordenanteDao;

    //Manager de clientes
    private ClienteDAO clienteDao;

    //Manager de bancos
    private BancoDAO bancoDao;

    //Manager de mandatos de cliente
    private MandatoClienteDAO mandatoClienteDao;

    //Manager de adeudos de cliente
    private AdeudoDirectoSepaDAO adeudoDao;


    //Nombre del fichero de la db de Recibos de ordenante (Acces)
    private static String NAMEFILEACCES = "Recibos.mdb";

    /**
     * Importa todos los adeudos de todos los ordenantes asignandolos a una remesa concreta
     *
     * @param codRemesa Codigo de la remesa para la que se importan los recibos de todos los ordenantes
     */
    public void importerAllRecibosOrdenantes(String codRemesa) {
        //Primero se obtienen los ordenantes
        //Recorremos todos los ordenantes para asignar sus adeudos
        for (Ordenante ordenante : ordenanteDao.getOrdenantesPreload()) {
            //Ejecuta la query para cada ordenante
            executeMultiInsert(importarAdeudosOrdenantes(ordenante.getCodigo()), ordenante.getCodigo(), new Integer(codRemesa));
        }
    }

    /**
     * Importa todos los adeudos pertenecientes a un ordenante
     *
     * @param codOrdenante codigo del ordenante del que se quieren importar los recibos
     */
    private List<AdeudoImport> importarAdeudosOrdenantes(String codOrdenante) {
        // Opens the ordenante's own Access file, built as dbDefaultMsAccessUrl + oldVersionPath +
        // codOrdenante + "Recibos.mdb". For example, oldVersionPath "C:/old/" and code "0001" give
        // ".../C:/old/0001Recibos.mdb", so oldVersionPath must end with a separator and the code
        // is glued directly to the file name.
        List<AdeudoImport> adeudos = new ArrayList<AdeudoImport>();
        try {
            //Montamos el DriverManager
            Connection c = DriverManager.getConnection(dbDefaultMsAccessUrl + oldVersionPath + codOrdenante + NAMEFILEACCES, "", "");
            Statement statement = c.createStatement();
            //Seleccionamos todos los adeudos
            adeudos = selectAll(statement);
            c.commit();
            ConnectionBDUtils.closeConnection(c);
        } catch (SQLException e) {
            // Any SQL failure, such as a missing file, is rethrown unchecked. This stops the loop
            // over all ordenantes at this one.
            throw new RuntimeException(e);
        }
        return adeudos;
    }

    /**
     * Metodo que devuelve todos los adeudos
     *
     * @param pStatement statement
     */
    public List<AdeudoImport> selectAll(Statement pStatement) {
        // Reads every row of RECIBOS into AdeudoImport objects, keeping all values as raw strings.
        // Only Fecha is turned from null to empty; FechaVencimiento and the Importe columns can
        // still be null.
        List<AdeudoImport> adeudosImport = new ArrayList<AdeudoImport>();
        // NRecibo = NRecibo is never true when NRecibo is NULL under SQL comparison rules, so rows
        // without a receipt number are left out.
        String sql = "SELECT * FROM RECIBOS where NRecibo = NRecibo";
        try {
            ResultSet resultSet = pStatement.executeQuery(sql);
            resultSet.getMetaData();
            //Obtenemos todos los resultados
            while (resultSet.next()) {
                AdeudoImport adeudo = new AdeudoImport();
                adeudo.setNumRecibo(resultSet.getString("NRecibo"));
                // Fecha goes through isNullToEmpty so the later isEmpty test can pick the system
                // date instead of failing on null.
                adeudo.setFecha(DataUtil.isNullToEmpty(resultSet.getString("Fecha")));
                adeudo.setCodBancoOrdenante(resultSet.getString("CodBancoOrdenante"));
                adeudo.setNombreBancoOrdenante(resultSet.getString("NomBancoOrdenante"));
                adeudo.setCodOficinaOrdenante(resultSet.getString("CodOficinaOrdenante"));
                adeudo.setCodOrdenante(resultSet.getString("CodOrdenante"));
                adeudo.setFechaVto(resultSet.getString("FechaVencimiento"));
                adeudo.setNif(resultSet.getString("Nif"));
                adeudo.setNombreCliente(resultSet.getString("Cliente"));
                adeudo.setTitularCcc(resultSet.getString("TitularCCC"));
                adeudo.setDireccionCliente(resultSet.getString("DireccionCliente"));
                adeudo.setCpCliente(resultSet.getString("CP"));
                adeudo.setCodIneCliente(resultSet.getString("CodINE"));
                adeudo.setBancoCliente(resultSet.getString("BancoCliente"));
                adeudo.setOficinaCLiente(resultSet.getString("OficinaCliente"));
                adeudo.setDcCliente(resultSet.getString("DCCliente"));
                adeudo.setCuentaCliente(resultSet.getString("CuentaCliente"));
                adeudo.setTipTransferencia(resultSet.getString("tiptransf"));
                adeudo.setConcepto01(resultSet.getString("Concepto01"));
                adeudo.setImporte01(resultSet.getString("Importe01"));
                adeudo.setConcepto02(resultSet.getString("Concepto02"));
                adeudo.setImporte02(resultSet.getString("Importe02"));
                adeudo.setConcepto03(resultSet.getString("Concepto03"));
                adeudo.setImporte03(resultSet.getString("Importe03"));
                adeudo.setConcepto04(resultSet.getString("Concepto04"));
                adeudo.setImporte04(resultSet.getString("Importe04"));
                adeudo.setConcepto05(resultSet.getString("Concepto05"));
                adeudo.setImporte05(resultSet.getString("Importe05"));
                adeudo.setConcepto06(resultSet.getString("Concepto06"));
                adeudo.setImporte06(resultSet.getString("Importe06"));
                adeudo.setConcepto07(resultSet.getString("Concepto07"));
                adeudo.setImporte07(resultSet.getString("Importe07"));
                adeudo.setConcepto08(resultSet.getString("Concepto08"));
                adeudo.setImporte08(resultSet.getString("Importe08"));
                adeudo.setConcepto09(resultSet.getString("Concepto09"));
                adeudo.setImporte09(resultSet.getString("Importe09"));
                adeudo.setConcepto10(resultSet.getString("Concepto10"));
                adeudo.setImporte10(resultSet.getString("Importe10"));
                adeudo.setConcepto11(resultSet.getString("Concepto11"));
                adeudo.setImporte11(resultSet.getString("Importe11"));
                adeudo.setConcepto12(resultSet.getString("Concepto12"));
                adeudo.setImporte12(resultSet.getString("Importe12"));
                adeudo.setConcepto13(resultSet.getString("Concepto13"));
                adeudo.setImporte13(resultSet.getString("Importe13"));
                adeudo.setConcepto14(resultSet.getString("Concepto14"));
                adeudo.setImporte14(resultSet.getString("Importe14"));
                adeudo.setConcepto15(resultSet.getString("Concepto15"));
                adeudo.setImporte15(resultSet.getString("Importe15"));
                adeudo.setConcepto16(resultSet.getString("Concepto16"));
                adeudo.setImporte16(resultSet.getString("Importe16"));
                // The column Importe is kept as the total. It is stored as totalConceptos
                // independently of the sum of Importe01 to Importe16.
                adeudo.setImporteTotal(resultSet.getString("Importe"));
                adeudo.setClaveAgrupada(resultSet.getString("ClaveAgrup"));

                //Lo agrega al list
                adeudosImport.add(adeudo);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return adeudosImport;
    }

    /**
     * Genera una insercion multiple a partir de una lista de adeudos importados de un ordenante
     *
     * @param adeudosImport Lista que se debe importar
     * @param pCodOrdenante Codigo del ordenante
     * @param pCodRemesa    Codigo de la remesa
     */
    public void executeMultiInsert(List<AdeudoImport> adeudosImport, String pCodOrdenante, Integer pCodRemesa) {

        // Builds every row for one ordenante first and inserts them only afterwards, all in one
        // transaction. A failed lookup while building therefore inserts nothing for this
        // ordenante. Ordenantes already processed by importerAllRecibosOrdenantes stay committed,
        // because each call commits on its own.
        Connection con = null;

        try {
            //Creamos la conexion
            con = DriverManager.getConnection(urlDriverBd, userImportBd, passImportBd);
            //Desactivamos el autocommit
            con.setAutoCommit(false);

            //Generamos las queries recorriendo el objecto list que se ha importado
            String sqlInsert = "";

            //Obtenemos el id maximo actual para generar los demas
            int id = this.maxId() + 1;
            // The receipt number restarts at 1 on every call, that is per ordenante. The NRecibo
            // read from the Access file is not used for it.
            int numRecibo = 1;

            //Creamos una lista para ir guardando los adeudos del ordenante
            List<AdeudoDirectoSepa> adeudos = new ArrayList<AdeudoDirectoSepa>();

            //Obtenemos la lista de clientes para carga de datos
            List<Cliente> clientes = clienteDao.findByCodOrdenante(pCodOrdenante);

            //Obtenemos el resto de datos necesarios de otros objectos
            Ordenante ordenante = ordenanteDao.findByCodigo(pCodOrdenante).get(0);
            // SEPA banks come first and getBanco returns the first code match, so a code present
            // in both lists resolves to the SEPA entry.
            List<Banco> bancos = bancoDao.findBancosSepa();
            bancos.addAll(bancoDao.findBancosNoSepa());
            List<MandatoCliente> mandatos = mandatoClienteDao.findMandatoByCodOrdenante(pCodOrdenante);
            //Cogemos el banco del iban del ordenante para encontrarlo en el list de bancos
            Banco banco = getBanco(bancos, IbanUtil.getCodBancoFromIban(ordenante.getIban()));

            //Realizamos el montaje de una lista de objetos adeudo
            for (AdeudoImport adeudoImport : adeudosImport) {
                //Creamos el nuevo objecto adeudo para añadirlo a la lista
                AdeudoDirectoSepa adeudo = new AdeudoDirectoSepa();
                //Se obtiene el cliente correspondiente al adeudo de importado
                Cliente cliente = getCliente(clientes, adeudoImport.getNif(), adeudoImport.getCodOrdenante());

                //Montamos los datos del adeudo
                //La fecha de creacion es la propia del adeudo si es nula se coge la del sistema
                adeudo.setFechaCreacion(adeudoImport.getFecha() != null && !adeudoImport.getFecha().isEmpty() ?
                        (DataUtil.stringToYYYYMMDDhhmmss(adeudoImport.getFecha())) : new Date());
                //Metemos los datos del banco del ordenante si se ha encontrado
                if (banco != null) {
                    // When the ordenante's bank is not found, these fields keep whatever the new
                    // AdeudoDirectoSepa holds. At insert time String.valueOf turns a null into the
                    // text "null".
                    adeudo.setBancoBic(banco.getBic());
                    adeudo.setBancoNombre(banco.getNombre());
                }
                adeudo.setBancoOficina(adeudoImport.getCodOficinaOrdenante());
                // A NIF with no matching client makes cliente null and this line throws.
                // FechaVencimiento must also be non-null for the parse that follows.
                adeudo.setCodCliente(cliente.getCodigo());
                //Se elimina la hora 00:00:00 de la fecha ya que no la usa el sistema nuevo
                adeudo.setFechaVencimiento(DataUtil.dateToYYYYMMDDguion(DataUtil.stringToYYYYMMDDhhmmss(adeudoImport.getFechaVto())));
                adeudo.setCodigoOrdenante(ordenante.getCodigo());
                adeudo.setNombreOrdenante(ordenante.getNombre());
                adeudo.setNombreCliente(cliente.getNombre());
                adeudo.setNifCifCliente(cliente.getNif());
                //Se preparan la cadena de conceptos y la de importes, cuyo valor es la suma de todos los importes
                String descripcionesConceptos = buildConceptos(adeudoImport);
                adeudo.setDescripcionesConcepto(descripcionesConceptos);
                // The concept text is built before the amounts and passed in. The amounts string
                // is the sum of all Importe fields followed by "#", not one amount per concept.
                String importesConceptos = buildImportes(adeudoImport, descripcionesConceptos);
                adeudo.setImportesConcepto(importesConceptos);
                //El total es el importe total del adeudo importado
                adeudo.setTotalConceptos(FormatUtil.stringToBigDecimal(adeudoImport.getImporteTotal()));
                adeudo.setIbanCliente(cliente.getIban());
                //El titular de la cuenta es el del adeudo importado, si no lo tiene se usa el nombre del cliente
                adeudo.setNombreTitularCuenta(adeudoImport.getTitularCcc() != null && !adeudoImport.getTitularCcc().isEmpty() ? adeudoImport.getTitularCcc() : cliente.getNombre());
                adeudo.setDomicilioTitularCuenta(cliente.getDomicilio());
                // These are set to "" rather than left unset so the insert writes empty text;
                // String.valueOf on null would write "null".
                adeudo.setPoblacionTitularCuenta("");
                adeudo.setCpTitularCuenta("");
                adeudo.setProvinciaTitularCuenta("");
                adeudo.setClaveAgrupada(adeudoImport.getClaveAgrupada());
                adeudo.setCodRemesa(pCodRemesa);

                //Seteamos el resto de datos obligatorios para la creacion del fichero
                Banco bancoCliente = getBanco(bancos, IbanUtil.getCodBancoFromIban(cliente.getIban()));
                // The client's IBAN must map to a loaded bank. Otherwise bancoCliente is null and
                // the ordenante is aborted before any insert.
                adeudo.setBicCliente(bancoCliente.getBic());
                MandatoCliente mandatoCliente = getMandato(mandatos, cliente.getCodigo(), pCodOrdenante);
                // Requires an active mandate for this client and ordenante. getMandato returns
                // null otherwise, and this line then throws.
                adeudo.setRefMandato(mandatoCliente.getReferencia());
                adeudo.setFechaMandato(DataUtil.dateToYYYYMMDDguion(mandatoCliente.getFecha()));
                //Por defecto para los recibos se ponen estos tipos y categorias.
                adeudo.setCodigoTipo("RCPT");
                // Fixed values for every imported receipt, whatever the Access row held.
                adeudo.setTipoEsquema("COR1");
                adeudo.setTipoSecuencia("RCUR");
                adeudo.setCategoriaProposito("CASH");

                adeudos.add(adeudo);
            }

            //Recorremos la lista de adeudos para crear las queries
            for (AdeudoDirectoSepa adeudo : adeudos) {
                // The column order here must match the order in which valores is filled below: 30
                // columns and 30 values.
                sqlInsert = "INSERT INTO adeudosdirectos_sepa (id," +
                        "fechaCreacion ," +
                        "bancoBic," +
                        "bancoNombre," +
                        "bancoOficina," +
                        "numRecibo," +
                        "codCliente," +
                        "fechaVencimiento," +
                        "codigoOrdenante," +
                        "nombreOrdenante," +
                        "nombreCliente," +
                        "nifCifCliente," +
                        "importesConcepto," +
                        "descripcionesConcepto," +
                        "totalConceptos," +
                        "ibanCliente," +
                        "nombreTitularCuenta," +
                        "domicilioTitularCuenta," +
                        "poblacionTitularCuenta," +
                        "cpTitularCuenta," +
                        "provinciaTitularCuenta," +
                        "claveAgrupada," +
                        "codRemesa," +
                        "codigoTipo," +
                        "bicCliente," +
                        "tipoEsquema," +
                        "refMandato," +
                        "fechaMandato," +
                        "tipoSecuencia," +
                        "categoriaProposito) VALUES ";

                //Valores del insert como parametros
                List<String> valores = new ArrayList<String>();

                //Montamos el insert con todos sus columnas
                //id
                valores.add(String.valueOf(id));
                //fecha creacion
                valores.add(String.valueOf(adeudo.getFechaCreacion().getTime()));
                //datos del banco
                valores.add(String.valueOf(adeudo.getBancoBic()));
                // Every value, numbers and dates included, is sent as a string. fechaCreacion goes
                // as epoch milliseconds, such as "1700000000000".
                valores.add(String.valueOf(adeudo.getBancoNombre()));
                valores.add(String.valueOf(adeudo.getBancoOficina()));
                //numero del recibo
                valores.add(String.valueOf(numRecibo));
                //cliente
                valores.add(String.valueOf(adeudo.getCodCliente()));
                //fecha de vencimiento
                valores.add(String.valueOf(adeudo.getFechaVencimiento()));
                //Datos ordenante
                valores.add(String.valueOf(adeudo.getCodigoOrdenante()));
                valores.add(String.valueOf(adeudo.getNombreOrdenante()));
                //Datos cliente
                valores.add(String.valueOf(adeudo.getNombreCliente()));
                valores.add(String.valueOf(adeudo.getNifCifCliente()));
                valores.add(String.valueOf(adeudo.getImportesConcepto()));
                valores.add(String.valueOf(adeudo.getDescripcionesConcepto()));
                //Total
                valores.add(String.valueOf(adeudo.getTotalConceptos()));
                //Iban del cliente
                valores.add(String.valueOf(adeudo.getIbanCliente()));
                //Datos del titular de la cuenta
                valores.add(String.valueOf(adeudo.getNombreTitularCuenta()));
                valores.add(String.valueOf(adeudo.getDomicilioTitularCuenta()));
                valores.add(String.valueOf(adeudo.getPoblacionTitularCuenta()));
                valores.add(String.valueOf(adeudo.getCpTitularCuenta()));
                valores.add(String.valueOf(adeudo.getProvinciaTitularCuenta()));
                //Clave de la agrupacion
                valores.add(String.valueOf(adeudo.getClaveAgrupada()));
                //Cod de la remesa actual generada
                valores.add(String.valueOf(adeudo.getCodRemesa()));
                valores.add(String.valueOf(adeudo.getCodigoTipo()));
                valores.add(String.valueOf(adeudo.getBicCliente()));
                valores.add(String.valueOf(adeudo.getTipoEsquema()));
                valores.add(String.valueOf(adeudo.getRefMandato()));
                valores.add(String.valueOf(adeudo.getFechaMandato()));
                valores.add(String.valueOf(adeudo.getTipoSecuencia()));
                valores.add(String.valueOf(adeudo.getCategoriaProposito()));

                //Un marcador por cada valor
                sqlInsert += "(";
                // One marker per value, so 30 values give "(?,?,...,?)" with 30 markers.
                for (int i = 0; i < valores.size(); i++) {
                    sqlInsert += i == 0 ? "?" : ",?";
                }
                sqlInsert += ")";

                //Aumentamos el id y el numero de recibo
                id++;
                // id and numRecibo advance once per row, so rows get consecutive ids starting at
                // maxId() + 1.
                numRecibo++;
                //Ejecutamos el insert
                PreparedStatement pstmt = con.prepareStatement(sqlInsert);
                for (int i = 0; i < valores.size(); i++) {
                    pstmt.setString(i + 1, valores.get(i));
                }
                // Rows are inserted one statement at a time, but with autocommit off none is
                // visible until the commit below.
                pstmt.execute();
                pstmt.close();
            }

            //Realizamos el commit
            con.commit();
            // Single commit for the whole ordenante. An SQLException before this point leaves it
            // uncommitted and is rethrown unchecked.
            ConnectionBDUtils.closeConnection(con);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Funcion que nos devuelve el cliente mediante su nif y el codigo de su ordenante
     */
    private Cliente getCliente(List<Cliente> clientes, String nif, String codOrdenante){
        // The NIF is passed through rellenarIzquierda(nif, 12, '0') before being compared with the
        // client's codigo, and the client must also belong to codOrdenante. Returns the first
        // match, or null when none matches.
        Cliente clienteBuscado = null;
        for(Cliente cliente : clientes){
            if(cliente.getCodigo().equals(DataUtil.rellenarIzquierda(nif, 12, '0')) && cliente.getCodOrdenante().equals(codOrdenante)){
                clienteBuscado = cliente;
                break;
            }
        }
        return clienteBuscado;
    }

    /**
     * Funcion que nos devuelve un banco
     */
    private Banco getBanco(List<Banco> bancos, String codigo){
        // Linear search by bank code. It returns the first match, so list order decides
        // duplicates, and it returns null when the code is absent.
        Banco bancoBuscado = null;
        for(Banco banco : bancos){
            if(banco.getCodigo().equals(codigo)){
                bancoBuscado = banco;
                break;
            }
        }
        return bancoBuscado;
    }

    /**
     * Funcion que nos devuelve el mandato activo mediante el codigo del cliente y el ordenante a los que relaciona
     */
    private MandatoCliente getMandato(List<MandatoCliente> mandatos, String codCliente, String codOrdenante){
        // Inactive mandates are skipped. Returns the first active mandate for the client and
        // ordenante pair, or null.
        MandatoCliente mandatoBuscado = null;
        for(MandatoCliente mandato : mandatos){
            if(mandato.isActivo()){
                if(mandato.getCodCliente().equals(codCliente) && mandato.getCodOrdenante().equals(codOrdenante)){
                    mandatoBuscado = mandato;
                    break;
                }
            }
        }
        return mandatoBuscado;
    }

    /**
     * Obtenemos el total de los importes del adeudo
     */
    private String buildImportes(AdeudoImport adeudoImport, String conceptos) {
        // Sums Importe01 to Importe16, ignoring null or empty ones. The conceptos argument is not
        // read.
        String importes = "";
        BigDecimal totalImportes = new BigDecimal(0);
        //Sumamos todos los importes
        totalImportes = adeudoImport.getImporte01() != null && !adeudoImport.getImporte01().isEmpty() ? totalImportes.add(new BigDecimal(adeudoImport.getImporte01())) : totalImportes;
        // new BigDecimal accepts only a dot decimal separator. A value such as "10,50" or any
        // non-numeric text throws NumberFormatException and aborts the ordenante.
        totalImportes = adeudoImport.getImporte02() != null && !adeudoImport.getImporte02().isEmpty() ? totalImportes.add(new BigDecimal(adeudoImport.getImporte02())) : totalImportes;
        totalImportes = adeudoImport.getImporte03() != null && !adeudoImport.getImporte03().isEmpty() ? totalImportes.add(new BigDecimal(adeudoImport.getImporte03())) : totalImportes;
        totalImportes = adeudoImport.getImporte04() != null && !adeudoImport.getImporte04().isEmpty() ? totalImportes.add(new BigDecimal(adeudoImport.getImporte04())) : totalImportes;
        totalImportes = adeudoImport.getImporte05() != null && !adeudoImport.getImporte05().isEmpty() ? totalImportes.add(new BigDecimal(adeudoImport.getImporte05())) : totalImportes;
        totalImportes = adeudoImport.getImporte06() != null && !adeudoImport.getImporte06().isEmpty() ? totalImportes.add(new BigDecimal(adeudoImport.getImporte06())) : totalImportes;
        totalImportes = adeudoImport.getImporte07() != null && !adeudoImport.getImporte07().isEmpty() ? totalImportes.add(new BigDecimal(adeudoImport.getImporte07())) : totalImportes;
        totalImportes = adeudoImport.getImporte08() != null && !adeudoImport.getImporte08().isEmpty() ? totalImportes.add(new BigDecimal(adeudoImport.getImporte08())) : totalImportes;
        totalImportes = adeudoImport.getImporte09() != null && !adeudoImport.getImporte09().isEmpty() ? totalImportes.add(new BigDecimal(adeudoImport.getImporte09())) : totalImportes;
        totalImportes = adeudoImport.getImporte10() != null && !adeudoImport.getImporte10().isEmpty() ? totalImportes.add(new BigDecimal(adeudoImport.getImporte10())) : totalImportes;
        totalImportes = adeudoImport.getImporte11() != null && !adeudoImport.getImporte11().isEmpty() ? totalImportes.add(new BigDecimal(adeudoImport.getImporte11())) : totalImportes;
        totalImportes = adeudoImport.getImporte12() != null && !adeudoImport.getImporte12().isEmpty() ? totalImportes.add(new BigDecimal(adeudoImport.getImporte12())) : totalImportes;
        totalImportes = adeudoImport.getImporte13() != null && !adeudoImport.getImporte13().isEmpty() ? totalImportes.add(new BigDecimal(adeudoImport.getImporte13())) : totalImportes;
        totalImportes = adeudoImport.getImporte14() != null && !adeudoImport.getImporte14().isEmpty() ? totalImportes.add(new BigDecimal(adeudoImport.getImporte14())) : totalImportes;
        totalImportes = adeudoImport.getImporte15() != null && !adeudoImport.getImporte15().isEmpty() ? totalImportes.add(new BigDecimal(adeudoImport.getImporte15())) : totalImportes;
        totalImportes = adeudoImport.getImporte16() != null && !adeudoImport.getImporte16().isEmpty() ? totalImportes.add(new BigDecimal(adeudoImport.getImporte16())) : totalImportes;
        // Example: "10.50" + "4.25" = 14.75. The formatter may write "14,75", which the following
        // replace turns into "14.75".
        importes = FormatUtil.formatBigDecimalDecimal(totalImportes);
        //El formato de importes tiene como separador decimal , y hay que sustituirlo por .
        importes = importes.replace(",",".");
        // The result always ends with "#", and is "0" plus whatever formatBigDecimalDecimal adds
        // for zero, then "#", when no amount is filled.
        importes += "#";

        return importes;
    }

    /**
     * Construye los conceptos a partir de los datos de importacion
     */
    private String buildConceptos(AdeudoImport adeudoImport){
        //Creamos los conceptos a partir de todos los posible conceptos del adeudo
        String conceptosBien = "";
        //Concatenamos todos los conceptos
        conceptosBien = adeudoImport.getConcepto01() != null && !adeudoImport.getConcepto01().isEmpty() ? conceptosBien+" "+adeudoImport.getConcepto01() : conceptosBien;
        // Each non-empty concept is appended with a leading space, so the text starts with a space
        // when any concept exists. For example, "Cuota" and "Luz" give " Cuota Luz".
        conceptosBien = adeudoImport.getConcepto02() != null && !adeudoImport.getConcepto02().isEmpty() ? conceptosBien+" "+adeudoImport.getConcepto02() : conceptosBien;
        conceptosBien = adeudoImport.getConcepto03() != null && !adeudoImport.getConcepto03().isEmpty() ? conceptosBien+" "+adeudoImport.getConcepto03() : conceptosBien;
        conceptosBien = adeudoImport.getConcepto04() != null && !adeudoImport.getConcepto04().isEmpty() ? conceptosBien+" "+adeudoImport.getConcepto04() : conceptosBien;
        conceptosBien = adeudoImport.getConcepto05() != null && !adeudoImport.getConcepto05().isEmpty() ? conceptosBien+" "+adeudoImport.getConcepto05() : conceptosBien;
        conceptosBien = adeudoImport.getConcepto06() != null && !adeudoImport.getConcepto06().isEmpty() ? conceptosBien+" "+adeudoImport.getConcepto06() : conceptosBien;
        conceptosBien = adeudoImport.getConcepto07() != null && !adeudoImport.getConcepto07().isEmpty() ? conceptosBien+" "+adeudoImport.getConcepto07() : conceptosBien;
        conceptosBien = adeudoImport.getConcepto08() != null && !adeudoImport.getConcepto08().isEmpty() ? conceptosBien+" "+adeudoImport.getConcepto08() : conceptosBien;
        conceptosBien = adeudoImport.getConcepto09() != null && !adeudoImport.getConcepto09().isEmpty() ? conceptosBien+" "+adeudoImport.getConcepto09() : conceptosBien;
        conceptosBien = adeudoImport.getConcepto10() != null && !adeudoImport.getConcepto10().isEmpty() ? conceptosBien+" "+adeudoImport.getConcepto10() : conceptosBien;
        conceptosBien = adeudoImport.getConcepto11() != null && !adeudoImport.getConcepto11().isEmpty() ? conceptosBien+" "+adeudoImport.getConcepto11() : conceptosBien;
        conceptosBien = adeudoImport.getConcepto12() != null && !adeudoImport.getConcepto12().isEmpty() ? conceptosBien+" "+adeudoImport.getConcepto12() : conceptosBien;
        conceptosBien = adeudoImport.getConcepto13() != null && !adeudoImport.getConcepto13().isEmpty() ? conceptosBien+" "+adeudoImport.getConcepto13() : conceptosBien;
        conceptosBien = adeudoImport.getConcepto14() != null && !adeudoImport.getConcepto14().isEmpty() ? conceptosBien+" "+adeudoImport.getConcepto14() : conceptosBien;
        conceptosBien = adeudoImport.getConcepto15() != null && !adeudoImport.getConcepto15().isEmpty() ? conceptosBien+" "+adeudoImport.getConcepto15() : conceptosBien;
        conceptosBien = adeudoImport.getConcepto16() != null && !adeudoImport.getConcepto16().isEmpty() ? conceptosBien+" "+adeudoImport.getConcepto16() : conceptosBien;
        //Se reducen los espacios dobles, agregando un # por cada pasada
        while(conceptosBien.contains("  ")){
            // Each pass of this loop appends one "#". For example, "a   b" (three spaces) takes
            // two passes: "a  b#" and then "a b##".
            conceptosBien = conceptosBien.replace("  "," ");
            conceptosBien += "#";
        }
        //Si tiene mas de 80 caracteres se parte en la posicion 80 con un #
        if(conceptosBien.length()>80){
            // The 80-character limit is checked after collapsing, so the "#" markers added by the
            // loop count toward it.
            String parteUno = conceptosBien.substring(0,80);
            String parteDos = conceptosBien.substring(80,conceptosBien.length());
            conceptosBien = parteUno+"#"+parteDos;
        }
        //Por ultimo hay que agregar el  ultimo # a los conceptos
        conceptosBien += "#";
        // With no concepts at all the result is just "#".
        return conceptosBien;
    }

    /**
     * @return el Max id de los recibos de banco
     */
    private int maxId() {
        // Returns 0 when the table is empty, since MAX(id) is then null, so the first imported id
        // is 1.
        int maxId = 0;
        List resultados = adeudoDao.find("SELECT COUNT(*) FROM com.bp.rpueyo.common.adeudo.AdeudoDirectoSepa");
        if (resultados != null
                && !resultados.isEmpty()) {
            resultados = adeudoDao.find("SELECT MAX(id) FROM com.bp.rpueyo.common.adeudo.AdeudoDirectoSepa");
            if (resultados != null
                    && !resultados.isEmpty()
                    && resultados.get(0) != null) {
                // Assumes MAX(id) comes back as an Integer. Another numeric type would throw
                // ClassCastException here.
                maxId = (Integer) resultados.get(0);
            }
        }
        return maxId;
    }

    public void setOldVersionPath(String pOldVersionPath) {
        oldVersionPath = pOldVersionPath;
    }

    public String getOldVersionPath() {
        return oldVersionPath;
    }

    public void setDbDefaultMsAccessUrl(String pDbDefaultMsAccessUrl) {
        dbDefaultMsAccessUrl = pDbDefaultMsAccessUrl;
    }

    public String getDbDefaultMsAccessUrl() {
        return dbDefaultMsAccessUrl;
    }

    public void setUserImportBd(String pUserImportBd) {
        userImportBd = pUserImportBd;
    }

    public String getUserImportBd() {
        return userImportBd;
    }

    public void setPassImportBd(String pPassImportBd) {
        passImportBd = pPassImportBd;
    }

    public String getPassImportBd() {
        return passImportBd;
    }

    public void setUrlDriverBd(String pUrlDriverBd) {
        urlDriverBd = pUrlDriverBd;
    }

    public String getUrlDriverBd() {
        return urlDriverBd;
    }

    public void setOrdenanteDao(OrdenanteDAO pOrdenanteDao) {
        ordenanteDao = pOrdenanteDao;
    }

    public OrdenanteDAO getOrdenanteDao() {
        return ordenanteDao;
    }

    public void setClienteDao(ClienteDAO pClienteDao) {
        clienteDao = pClienteDao;
    }

    public ClienteDAO getClienteDao() {
        return clienteDao;
    }

    public void setBancoDao(BancoDAO pBancoDao) {
        bancoDao = pBancoDao;
    }

    public BancoDAO getBancoDao() {
        return bancoDao;
    }

    public void setMandatoClienteDao(MandatoClienteDAO pMandatoClienteDao) {
        mandatoClienteDao = pMandatoClienteDao;
    }

    public MandatoClienteDAO getMandatoClienteDao() {
        return mandatoClienteDao;
    }

    public void setAdeudoDao(AdeudoDirectoSepaDAO pAdeudoDao) {
        adeudoDao = pAdeudoDao;
    }

    public AdeudoDirectoSepaDAO getAdeudoDao() {
        return adeudoDao;
    }
}
