/*
 * Pairs a saved Linea with its product's description so a detail view can show names;
 * getDetallePedido builds one per line.
 */
package com.dorromex.tfc.service;

import com.dorromex.tfc.entity.Linea;

public class LineaPantallaBean {

	private Linea linea;
	private String nombreProducto;
	
	public LineaPantallaBean(Linea linea, String nombreProducto) {
		this.linea = linea;
		this.nombreProducto = nombreProducto;
	}

	public Linea getLinea() {
		return linea;
	}

	public void setLinea(Linea linea) {
		this.linea = linea;
	}

	public String getNombreProducto() {
		return nombreProducto;
	}

	public void setNombreProducto(String nombreProducto) {
		this.nombreProducto = nombreProducto;
	}
	
}
