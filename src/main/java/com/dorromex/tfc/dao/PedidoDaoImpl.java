/*
 * Persists Pedido entities through Hibernate with the same pattern as the Linea DAO: each method
 * opens its own Session from the injected factory and closes it in finally. Writes begin the
 * session's transaction if needed and commit it, synchronized on this instance; reads run native
 * SQL mapped to Pedido by addEntity. Failures are caught and logged through LogUtil, after which
 * creates, updates, lookups and lists give null and getNextId gives 0. The history query builds
 * its WHERE clause from whichever filters are non-blank and binds only those parameters.
 */
package com.dorromex.tfc.dao;

import com.dorromex.tfc.entity.Pedido;
import com.dorromex.tfc.util.LogUtil;
import com.dorromex.tfc.util.StringUtil;

import java.math.BigInteger;
import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
public class PedidoDaoImpl implements PedidoDao {

	@Autowired
	private SessionFactory sessionFactory;

	private final String className = "com.dorromex.tfc.dao.PedidoDaoImpl";

	/**
	 * Same max-plus-one query as for lines, run over pedido; 0 is returned if the query or the
	 * BigInteger cast fails.
	 */
	public Long getNextId() {

		int newId = 0;
		Session session = null;
		String queryStr;

		try {
			queryStr = "SELECT IFNULL(MAX(idPedido), 0) + 1 FROM pedido";

			session = sessionFactory.openSession();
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
	 * Returns the id held by the Pedido after save and commit, or null on failure.
	 */
	@Override
	public synchronized Long createPedido(Pedido pedido) {

		Session session = null;
		Transaction tx;

		try {
			session = sessionFactory.openSession();

			tx = session.getTransaction();
			if (!tx.isActive()) {
				tx.begin();

			}
			session.save(pedido);
			tx.commit();
			
		} catch (Exception e) {

			LogUtil.printLog(className, "Error al hacer el save del pedido");
			e.printStackTrace();
			return null;
		} finally {
			if (session != null)
				session.close();
		}
		return pedido.getIdPedido();
	}

	/**
	 * Returns the same Pedido after commit, or null if the update failed, so callers can test the
	 * result for success.
	 */
	@Override
	public synchronized Pedido updatePedido(Pedido pedido) {

		Session session = null;
		Transaction tx;

		try {
			session = sessionFactory.openSession();

			tx = session.getTransaction();
			if (!tx.isActive()) {
				tx.begin();

			}
			session.update(pedido);
			tx.commit();

		} catch (Exception e) {

			LogUtil.printLog(className, "Error al hacer el update del pedido");
			e.printStackTrace();
			return null;
		} finally {
			if (session != null)
				session.close();
		}
		return pedido;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Pedido getPedidoById(Long idPedido) {

		List<Pedido> lista = null;
		Session session = null;
		try {
			// A null id renders as 'idPedido = null', which no row satisfies, so the method
			// returns null.
			String queryStr = "SELECT * FROM pedido WHERE idPedido = " + idPedido;
			session = sessionFactory.openSession();

			lista = session.createSQLQuery(queryStr).addEntity(Pedido.class).list();

		} catch (Exception e) {
			LogUtil.printLog(className, "Error realizando la busqueda de pedido");
			e.printStackTrace();

		} finally {
			if (session != null)
				session.close();
		}
		if (lista != null && lista.size() > 0) {
			return lista.get(0);
		} else
			return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Pedido> getAllPedidos() {

		List<Pedido> lista = null;
		Session session = null;
		try {
			String queryStr = "SELECT * FROM pedido ORDER BY idPedido";
			session = sessionFactory.openSession();

			lista = session.createSQLQuery(queryStr).addEntity(Pedido.class).list();

		} catch (Exception e) {
			LogUtil.printLog(className, "Error realizando la busqueda de pedidos");
			e.printStackTrace();

		} finally {
			if (session != null)
				session.close();
		}
		return lista;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Pedido> getAllPedidosByEstado(String estado) {

		List<Pedido> lista = null;
		Session session = null;
		try {
			// The estado is bound as a named parameter rather than concatenated; rows whose estado
			// is NULL match neither this query nor the != variant below.
			String queryStr = "SELECT * FROM pedido WHERE estado = :estado  ORDER BY idPedido";
			session = sessionFactory.openSession();

			lista = session.createSQLQuery(queryStr).addEntity(Pedido.class).setParameter("estado", estado).list();

		} catch (Exception e) {
			LogUtil.printLog(className, "Error realizando la busqueda de pedidos con estado: " + estado);
			e.printStackTrace();

		} finally {
			if (session != null)
				session.close();
		}
		return lista;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Pedido> getAllPedidosNotInEstado(String estado) {

		List<Pedido> lista = null;
		Session session = null;
		try {
			// Returns every Pedido whose estado differs from the argument, an empty list if none,
			// or null on failure.
			String queryStr = "SELECT * FROM pedido WHERE estado != :estado  ORDER BY idPedido";
			session = sessionFactory.openSession();

			lista = session.createSQLQuery(queryStr).addEntity(Pedido.class).setParameter("estado", estado).list();

		} catch (Exception e) {
			LogUtil.printLog(className, "Error realizando la busqueda de pedidos con estado: " + estado);
			e.printStackTrace();

		} finally {
			if (session != null)
				session.close();
		}
		return lista;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Pedido> getAllPedidosHistorico(String descripcion, String fechaDesde, String fechaHasta) {


		List<Pedido> lista = null;
		Session session = null;
		try {
			// Only rows in estado 'Recibido' are considered; each optional clause ends with a
			// space so the next fragment and the final ORDER BY join cleanly.
			String queryStr = "SELECT * FROM pedido WHERE estado = 'Recibido' ";		
			
			if(!StringUtil.isNullOrEmptyOrBlankString(descripcion)) {
				// Case-insensitive match: both the column and the bound pattern go through UPPER.
				queryStr += "AND UPPER(descripcion) LIKE UPPER(:descripcion) ";
			}
			
			if(!StringUtil.isNullOrEmptyOrBlankString(fechaDesde)) {
				// The pattern reads day/month/year followed by a time, which the bound value
				// supplies by appending a fixed time to the given date.
				queryStr += "AND fechaPedido >= STR_TO_DATE(:fechaDesde,'%d/%m/%Y %T') ";
			}
			
			if(!StringUtil.isNullOrEmptyOrBlankString(fechaHasta)) {
				queryStr += "AND fechaPedido <= STR_TO_DATE(:fechaHasta,'%d/%m/%Y %T') ";
			}
			
			queryStr += "ORDER BY idPedido";
			
			session = sessionFactory.openSession();

			// The checks below must mirror those that built the SQL, since each named placeholder
			// needs exactly one binding; a mismatch fails the query, and the catch turns that into
			// a null result.
			SQLQuery query = session.createSQLQuery(queryStr);
			query.addEntity(Pedido.class);
			if(!StringUtil.isNullOrEmptyOrBlankString(descripcion)) {
				// Wraps the text in % wildcards, so 'abc' matches any descripcion containing it,
				// such as 'XABCY'.
				query.setParameter("descripcion", "%" + descripcion + "%");
			}
			if(!StringUtil.isNullOrEmptyOrBlankString(fechaDesde)) {
				// A date 'dd/mm/yyyy' becomes 'dd/mm/yyyy 00:00:00' here and 'dd/mm/yyyy 23:59:59'
				// as fechaHasta, so both end days are included in full.
				query.setParameter("fechaDesde", fechaDesde + " 00:00:00");
			}
			if(!StringUtil.isNullOrEmptyOrBlankString(fechaHasta)) {
				query.setParameter("fechaHasta", fechaHasta + " 23:59:59");
			}
			lista = query.list();

		} catch (Exception e) {
			LogUtil.printLog(className, "Error realizando la busqueda de pedidos de historico");
			e.printStackTrace();

		} finally {
			if (session != null)
				session.close();
		}
		return lista;
	}
}
