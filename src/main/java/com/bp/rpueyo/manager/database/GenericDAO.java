/*
 * Shared base for every DAO: it holds the injected SessionFactory, runs HQL reads with positional
 * parameters, and writes entities by merge.
 */
package com.bp.rpueyo.manager.database;

import org.hibernate.SessionFactory;
import org.hibernate.query.SelectionQuery;

import java.util.List;

/**
 * Base de los DAO: cada llamada abre su propia sesion y transaccion sobre la SessionFactory.
 */
public class GenericDAO {

	private SessionFactory sessionFactory;

	/**
	 * Ejecuta una consulta HQL con parametros posicionales ?1, ?2...
	 */
	public List find(String hql, Object... parametros) {
		// Parameters bind in order, so find(hql, a, b) sets ?1 to a and ?2 to b. The raw List is
		// returned as List<T> by subclasses without a check, so a mismatched HQL entity only fails
		// when an element is cast.
		return sessionFactory.fromTransaction(session -> {
			SelectionQuery<?> query = session.createSelectionQuery(hql);
			for (int i = 0; i < parametros.length; i++) {
				query.setParameter(i + 1, parametros[i]);
			}
			return query.getResultList();
		});
	}

	public void saveOrUpdate(Object entidad) {
		// merge copies the state onto a managed instance, and that instance is not returned, so
		// the object passed in stays as it was; a new MandatoCliente, for example, keeps a null
		// id.
		sessionFactory.inTransaction(session -> session.merge(entidad));
	}

	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	/**
	 * Must be called before find or saveOrUpdate, or they throw NullPointerException; Main does
	 * this for every DAO.
	 */
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}
}
