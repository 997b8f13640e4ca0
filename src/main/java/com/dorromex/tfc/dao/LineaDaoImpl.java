/*
 * Persists Linea entities through Hibernate, opening a fresh Session from the injected factory in
 * each method and closing it in a finally block, so no session outlives a call. Reads run native
 * SQL mapped back to Linea with addEntity, while writes begin the session's transaction when it is
 * not active and then commit it. Each method catches any exception, prints it with LogUtil and a
 * stack trace, and falls back to 0, null or the argument instead of rethrowing.
 */
package com.dorromex.tfc.dao;

import com.dorromex.tfc.entity.Linea;
import com.dorromex.tfc.util.LogUtil;

import java.math.BigInteger;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
public class LineaDaoImpl implements LineaDao {

	@Autowired
	private SessionFactory sessionFactory;

	/**
	 * Tag passed to LogUtil.printLog with every error message from this class.
	 */
	private final String className = "com.dorromex.tfc.dao.LineaDaoImpl";	

	@Override
	public Long getNextId() {

		int newId = 0;
		Session session = null;

		try {
			// Computes max plus one, so an empty table yields 1; the value is only a candidate and
			// is not reserved, so the caller reads it and saves the line under one lock on this DAO.
			String queryStr = "SELECT IFNULL(MAX(idLinea), 0) + 1 FROM linea";
			session = sessionFactory.openSession();
			// The result is read as a BigInteger and converted with intValue; if the query or cast
			// fails, newId keeps 0 and 0 is returned.
			newId = ((BigInteger) session.createSQLQuery(queryStr).uniqueResult()).intValue();

		} catch (Exception e) {
			LogUtil.printLog(className, "Error obteniendo el siguiente Id");
			e.printStackTrace();
		} finally {
			if (session != null)
				session.close();
		}

		return new Long(newId);
	}

	/**
	 * Saves and commits the new Linea, then returns the id the entity holds after the save, or
	 * null if any step throws. Synchronized, so creates and updates through this instance run one
	 * at a time.
	 */
	@Override
	public synchronized Long createLinea(Linea linea) {

		Session session = null;
		Transaction tx;

		try {
			session = sessionFactory.openSession();

			tx = session.getTransaction();
			if (!tx.isActive()) {
				tx.begin();

			}
			session.save(linea);
			tx.commit();

		} catch (Exception e) {

			LogUtil.printLog(className, "Error al hacer el save de la linea");
			e.printStackTrace();
			return null;
		} finally {
			if (session != null)
				session.close();
		}
		return linea.getIdLinea();
	}

	/**
	 * Unlike the create method, this returns the argument even when the update or commit failed,
	 * so the result does not show whether anything was written.
	 */
	@Override
	public synchronized Linea updateLinea(Linea linea) {

		Session session = null;
		Transaction tx;

		try {
			session = sessionFactory.openSession();

			tx = session.getTransaction();
			if (!tx.isActive()) {
				tx.begin();

			}
			session.update(linea);
			tx.commit();

		} catch (Exception e) {

			LogUtil.printLog(className, "Error al hacer el update de la linea");
			e.printStackTrace();
			
		} finally {
			if (session != null)
				session.close();
		}
		return linea;
	}

	@Override
	public Linea getLineaById(Long idLinea) {

		List<Linea> lista = null;
		Session session = null;
		try {
			// The id is concatenated into the SQL text; a null id renders as 'idLinea = null',
			// which matches no row, so the method returns null.
			String queryStr = "SELECT * FROM linea WHERE idLinea = " + idLinea;
			session = sessionFactory.openSession();
			lista = session.createSQLQuery(queryStr).addEntity(Linea.class).list();

		} catch (Exception e) {
			LogUtil.printLog(className, "Error realizando la busqueda de la linea");
			e.printStackTrace();

		} finally {
			if (session != null)
				session.close();
		}
		// Null when the query failed or found nothing; otherwise the first row.
		if (lista != null && lista.size() > 0) {
			return lista.get(0);
		} else
			return null;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Linea> getAllLineasByPedido(Long idPedido) {

		List<Linea> lista = null;
		Session session = null;
		try {
			// Rows come back ordered by idLinea: an empty list when the Pedido has none, or null
			// if the query failed.
			String queryStr = "SELECT * FROM linea WHERE idPedido = " + idPedido  + " ORDER BY idLinea";
			session = sessionFactory.openSession();
			lista = session.createSQLQuery(queryStr).addEntity(Linea.class).list();

		} catch (Exception e) {
			LogUtil.printLog(className, "Error realizando la busqueda de lineas del pedido: " + idPedido);
			e.printStackTrace();

		} finally {
			if (session != null)
				session.close();
		}
		return lista;
	}
}
