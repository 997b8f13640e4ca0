/*
 * Maps one row of tienda1.pedido to a JavaBean whose getters carry the JPA annotations, so the
 * provider reads and writes the entity through the getter/setter pairs rather than the fields. The
 * three dates are stored as full timestamps. estado, fechaPedido and enviadoAlmacen are the
 * not-null columns; the shipping and reception dates and the reception flag may stay null until
 * the order reaches those steps.
 */
package com.dorromex.tfc.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Persistent order. As in Linea, the mapping annotations sit on the getters and the id is assigned
 * by the caller (PedidoDao.getNextId).
 */
@Entity
@Table(name = "pedido", schema = "tienda1")
public class Pedido implements Serializable {

	/**
	 * The tests expect keys 1, 2, 3… in creation order on empty tables.
	 */
	private Long idPedido;
	private String descripcion;
	/**
	 * Kept with time of day, which the history search's whole-day ranges depend on: 23:59:59 on
	 * the last day still counts.
	 */
	private Date fechaPedido;
	/**
	 * Plain text state. The tests use Nuevo, Expedido, Enviado and Recibido, and only Recibido
	 * counts as no longer pending.
	 */
	private String estado;
	private Date fechaExpedicion;
	private Date fechaRecepcion;
	/**
	 * The tests expect 1 once the warehouse has taken the new order and 0 when it could not be
	 * reached.
	 */
	private Long enviadoAlmacen;
	/**
	 * The reception counterpart of enviadoAlmacen: null while the order is unreceived, 1 or 0
	 * after a reception depending on whether the warehouse accepted it.
	 */
	private Long enviadaRecepcion;

	public Pedido() {
		super();
	}

	@Id
	@Column(name="idPedido", unique=true, nullable=false)
	public Long getIdPedido() {
		return idPedido;
	}

	public void setIdPedido(Long idPedido) {
		this.idPedido = idPedido;
	}

	@Column(name="descripcion")
	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="fechaPedido", nullable=false)
	public Date getFechaPedido() {
		return fechaPedido;
	}

	public void setFechaPedido(Date fechaPedido) {
		this.fechaPedido = fechaPedido;
	}

	@Column(name="estado", nullable=false)
	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="fechaExpedicion")
	public Date getFechaExpedicion() {
		return fechaExpedicion;
	}

	public void setFechaExpedicion(Date fechaExpedicion) {
		this.fechaExpedicion = fechaExpedicion;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="fechaRecepcion")
	public Date getFechaRecepcion() {
		return fechaRecepcion;
	}

	public void setFechaRecepcion(Date fechaRecepcion) {
		this.fechaRecepcion = fechaRecepcion;
	}

	@Column(name="enviadoAlmacen", nullable=false)
	public Long getEnviadoAlmacen() {
		return enviadoAlmacen;
	}

	public void setEnviadoAlmacen(Long enviadoAlmacen) {
		this.enviadoAlmacen = enviadoAlmacen;
	}

	@Column(name="enviadaRecepcion")
	public Long getEnviadaRecepcion() {
		return enviadaRecepcion;
	}

	public void setEnviadaRecepcion(Long enviadaRecepcion) {
		this.enviadaRecepcion = enviadaRecepcion;
	}

}
