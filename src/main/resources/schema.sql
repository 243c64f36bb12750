-- Tablas del programa en SQLite, creadas al arrancar si no existen.
CREATE TABLE IF NOT EXISTS ordenantes (codigo TEXT PRIMARY KEY, nombre TEXT, iban TEXT);

CREATE TABLE IF NOT EXISTS clientes (id INTEGER PRIMARY KEY, codigo TEXT, nif TEXT, codOrdenante TEXT, nombre TEXT,
    domicilio TEXT, codIne TEXT, codPostal TEXT, telefono1 TEXT, telefono2 TEXT, residente INTEGER, iban TEXT,
    titularIban TEXT, clavesAgrupacion TEXT, tipoTransferencia TEXT, indDirecto TEXT, codigosConceptos TEXT,
    tipoEsquemaAdeudo TEXT, pais TEXT, importado INTEGER, extranjero INTEGER, email TEXT, provincia TEXT);

CREATE TABLE IF NOT EXISTS bancos (codigo TEXT PRIMARY KEY, bic TEXT, nombre TEXT, sepa INTEGER);

CREATE TABLE IF NOT EXISTS mandatos_cliente (id INTEGER PRIMARY KEY, codCliente TEXT, codOrdenante TEXT,
    referencia TEXT, fecha TIMESTAMP, activo INTEGER, nif TEXT, iban TEXT);

CREATE TABLE IF NOT EXISTS adeudosdirectos_sepa (id INTEGER PRIMARY KEY, fechaCreacion INTEGER, bancoBic TEXT,
    bancoNombre TEXT, bancoOficina TEXT, numRecibo INTEGER, codCliente TEXT, fechaVencimiento TEXT,
    codigoOrdenante TEXT, nombreOrdenante TEXT, nombreCliente TEXT, nifCifCliente TEXT, importesConcepto TEXT,
    descripcionesConcepto TEXT, totalConceptos NUMERIC, ibanCliente TEXT, nombreTitularCuenta TEXT,
    domicilioTitularCuenta TEXT, poblacionTitularCuenta TEXT, cpTitularCuenta TEXT, provinciaTitularCuenta TEXT,
    claveAgrupada TEXT, codRemesa INTEGER, codigoTipo TEXT, bicCliente TEXT, tipoEsquema TEXT, refMandato TEXT,
    fechaMandato TEXT, tipoSecuencia TEXT, categoriaProposito TEXT);

CREATE TABLE IF NOT EXISTS poblaciones (codIne TEXT PRIMARY KEY, nombre TEXT);

CREATE TABLE IF NOT EXISTS clavesagrupadas (id INTEGER PRIMARY KEY, tipo TEXT, codigo TEXT, descripcion TEXT);

CREATE TABLE IF NOT EXISTS conceptos (id INTEGER PRIMARY KEY, tipo TEXT, codigo TEXT, importe NUMERIC);
