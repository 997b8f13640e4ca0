/*
 * Holds what the history screen renders: the search criteria as the user typed them, with dates as
 * dd/MM/yyyy text so the form can be refilled, next to the orders found. All values are set once
 * in the constructor.
 */
package com.dorromex.tfc.service;

import com.dorromex.tfc.entity.Pedido;

import java.util.List;

/**
 * Data for the history screen: the criteria of the last search and the orders found.
 */
public class HistoricoBean {

	private String descripcion;
	private String fechaDesde;
	private String fechaHasta;
	/**
	 * The screen test expects an empty list, not null, when no search has been made.
	 */
	private List<Pedido> listaPedidos;

	public HistoricoBean(String descripcion, String fechaDesde, String fechaHasta, List<Pedido> listaPedidos) {
		this.descripcion = descripcion;
		this.fechaDesde = fechaDesde;
		this.fechaHasta = fechaHasta;
		this.listaPedidos = listaPedidos;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String getFechaDesde() {
		return fechaDesde;
	}

	public String getFechaHasta() {
		return fechaHasta;
	}

	public List<Pedido> getListaPedidos() {
		return listaPedidos;
	}

}
