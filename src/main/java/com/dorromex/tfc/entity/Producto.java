/*
 * Maps a row of tienda1.producto: the product id as key and its description, both accessed through
 * the annotated getters. Products arrive through the shop's RecibeProducto message, which creates
 * or updates them by that id.
 */
package com.dorromex.tfc.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Persistent product. The id is the warehouse's, never generated here.
 */
@Entity
@Table(name = "producto", schema = "tienda1")
public class Producto implements Serializable {

	private Long idProducto;
	private String descripcion;

	public Producto() {
		super();
	}

	@Id
	@Column(name="idProducto", unique=true, nullable=false)
	public Long getIdProducto() {
		return idProducto;
	}

	public void setIdProducto(Long idProducto) {
		this.idProducto = idProducto;
	}

	@Column(name="descripcion")
	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

}
