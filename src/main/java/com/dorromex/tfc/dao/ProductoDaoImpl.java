/*
 * Persists Producto entities through Hibernate, with each method opening and closing its own
 * Session from the injected factory. Create and update begin the session's transaction if none is
 * active, commit it, and are synchronized on this instance; reads use native SQL mapped to
 * Producto with addEntity. Failures are logged via LogUtil with a stack trace and turn into a null
 * result. Unlike the other two DAOs here, ids come only from the entity after save, with no
 * max-plus-one helper.
 */
package com.dorromex.tfc.dao;

import com.dorromex.tfc.entity.Producto;
import com.dorromex.tfc.util.LogUtil;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
public class ProductoDaoImpl implements ProductoDao {

	@Autowired
	private SessionFactory sessionFactory;

	private final String className = "com.dorromex.tfc.dao.ProductoDaoImpl";

	/**
	 * Returns the id the Producto holds once saved and committed, or null when any step throws.
	 */
	@Override
	public synchronized Long createProducto(Producto producto) {

		Session session = null;
		Transaction tx;

		try {
			session = sessionFactory.openSession();

			tx = session.getTransaction();
			if (!tx.isActive()) {
				tx.begin();

			}
			session.save(producto);
			tx.commit();
			
		} catch (Exception e) {

			LogUtil.printLog(className, "Error al hacer el save del producto");
			e.printStackTrace();
			return null;
		} finally {
			if (session != null)
				session.close();
		}
		return producto.getIdProducto();
	}

	@Override
	public synchronized Producto updateProducto(Producto producto) {

		Session session = null;
		Transaction tx;

		try {
			session = sessionFactory.openSession();

			tx = session.getTransaction();
			if (!tx.isActive()) {
				tx.begin();
			}
			session.update(producto);

			tx.commit();

		} catch (Exception e) {

			LogUtil.printLog(className, "Error al hacer el update del producto");
			e.printStackTrace();
			// As for orders, and unlike the line update method, a failure here returns null.
			return null;
		} finally {
			if (session != null)
				session.close();
		}
		return producto;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Producto getProductoById(Long idProducto) {

		List<Producto> lista = null;
		Session session = null;
		try {
			// The id is concatenated into the SQL; null renders as 'idProducto = null', which
			// matches no row, so the method returns null.
			String queryStr = "SELECT * FROM producto WHERE idProducto = " + idProducto;
			session = sessionFactory.openSession();
			lista = session.createSQLQuery(queryStr).addEntity(Producto.class).list();

		} catch (Exception e) {
			LogUtil.printLog(className, "Error realizando la busqueda de producto");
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
	public List<Producto> getAllProductos() {

		List<Producto> lista = null;
		Session session = null;
		try {
			// Rows come back sorted by descripcion rather than by id: an empty list if the table
			// is empty, or null if the query failed.
			String queryStr = "SELECT * FROM producto ORDER BY descripcion";
			session = sessionFactory.openSession();
			lista = session.createSQLQuery(queryStr).addEntity(Producto.class).list();

		} catch (Exception e) {
			LogUtil.printLog(className, "Error realizando la busqueda de productos");
			e.printStackTrace();

		} finally {
			if (session != null)
				session.close();
		}
		return lista;
	}
}
