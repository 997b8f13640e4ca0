/*
 * Contract for Linea persistence: a next-id candidate, create, update, lookup by id and listing by
 * Pedido id.
 */
package com.dorromex.tfc.dao;

import com.dorromex.tfc.entity.Linea;

import java.util.List;

public interface LineaDao {
	Long getNextId();
	Long createLinea(Linea linea);
	Linea updateLinea(Linea linea);
	Linea getLineaById(Long idLinea);
	List<Linea> getAllLineasByPedido(Long idPedido);
}
