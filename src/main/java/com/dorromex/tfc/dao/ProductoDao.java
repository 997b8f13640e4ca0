/*
 * Contract for Producto persistence: create, update, lookup by id and listing all; no next-id
 * method.
 */
package com.dorromex.tfc.dao;

import com.dorromex.tfc.entity.Producto;

import java.util.List;

public interface ProductoDao {
	Long createProducto(Producto producto);
	Producto updateProducto(Producto producto);
	Producto getProductoById(Long idProducto);
	List<Producto> getAllProductos();
}
