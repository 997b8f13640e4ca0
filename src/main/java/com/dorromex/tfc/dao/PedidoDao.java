/*
 * Contract for Pedido persistence: a next-id candidate, create, update, lookup by id, and lists of
 * all, by estado, excluding an estado, or a filtered history.
 */
package com.dorromex.tfc.dao;

import com.dorromex.tfc.entity.Pedido;

import java.util.List;

public interface PedidoDao {
	Long getNextId();
	Long createPedido(Pedido pedido);
	Pedido updatePedido(Pedido pedido);
	Pedido getPedidoById(Long idPedido);
	List<Pedido> getAllPedidos();
	List<Pedido> getAllPedidosByEstado(String estado);
	List<Pedido> getAllPedidosNotInEstado(String estado);
	List<Pedido> getAllPedidosHistorico(String descripcion, String fechaDesde, String fechaHasta);
}
