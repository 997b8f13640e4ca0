/*
 * Order operations offered to callers: pending and historic lists, one order's detail, the product
 * list, creating an order, and preparing and saving its reception; PedidoServiceImpl implements
 * them.
 */
package com.dorromex.tfc.service;

import com.dorromex.tfc.entity.Pedido;
import com.dorromex.tfc.entity.Producto;

import java.util.List;

public interface PedidoService {

	public List<Pedido> getAllPedidosPendientes();
	
	public DetallePedidoBean getDetallePedido(Long idPedido);
	
	public List<Pedido> getAllPedidosHistorico(String descripcion, String fechaDesde, String fechaHasta);
	
	public List<Producto> getAllProductos();
	
	public void creaNewPedido(String descripcion, List<LineaBean> lineas);
	
	public RecibirPedidoBean getRecibirPedidoBean(Long idPedido);
	
	public void recibePedido(Long idPedido, List<LineaBean> lineas);

}
