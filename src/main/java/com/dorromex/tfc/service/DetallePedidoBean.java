package com.dorromex.tfc.service;

import com.dorromex.tfc.entity.Pedido;

import java.util.ArrayList;
import java.util.List;

/**
 * Data for the order detail screens: the order and its lines with their product names.
 */
public class DetallePedidoBean {

	private Pedido pedido;
	private List<LineaPantallaBean> listaLineas;

	/**
	 * Starts with an empty list, never null, even for an order without lines.
	 */
	public DetallePedidoBean(Pedido pedido) {
		this.pedido = pedido;
		this.listaLineas = new ArrayList<LineaPantallaBean>();
	}

	public Pedido getPedido() {
		return pedido;
	}

	public List<LineaPantallaBean> getListaLineas() {
		return listaLineas;
	}

	/**
	 * Lines keep the order they are added in, which is the order the detail screens show.
	 */
	public void addLinea(LineaPantallaBean linea) {
		this.listaLineas.add(linea);
	}

}
