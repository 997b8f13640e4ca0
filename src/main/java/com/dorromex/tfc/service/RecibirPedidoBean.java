/*
 * Data for one order's reception screen: the order, its lines as LineaBean with current counts,
 * and a map from product id to description for labels.
 */
package com.dorromex.tfc.service;

import com.dorromex.tfc.entity.Pedido;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecibirPedidoBean {

	private Pedido pedido;
	List<LineaBean> listaLineas;
	Map<Long, String> mapProductos;
	
	/**
	 * The map is made here so addProducto works at once; listaLineas stays null until set, and a
	 * repeated product id replaces the earlier name.
	 */
	public RecibirPedidoBean() {
		this.mapProductos = new HashMap<Long, String>();
	}
	
	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	public List<LineaBean> getListaLineas() {
		return listaLineas;
	}

	public void setListaLineas(List<LineaBean> listaLineas) {
		this.listaLineas = listaLineas;
	}

	public Map<Long, String> getMapProductos() {
		return mapProductos;
	}

	public void addProducto(Long idProducto, String nombreProducto) {
		this.mapProductos.put(idProducto, nombreProducto);
	}

}
