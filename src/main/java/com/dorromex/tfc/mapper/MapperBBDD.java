package com.dorromex.tfc.mapper;

import com.dorromex.tfc.entity.Linea;
import com.dorromex.tfc.entity.Pedido;
import com.dorromex.tfc.service.LineaBean;
import com.dorromex.tfc.util.DateUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static conversions between screen beans and entities, plus the order state names stored in the
 * estado column.
 */
public class MapperBBDD {

	/**
	* Estados Pedido:
 	*	- Nuevo		: Se inicializa el pedido y los lineas con 0 a recibir y cantidad recibida
 	*	- Enviado	: Se pasa este estado cuando el pedido es enviado al almacen
 	*	- Expedido	: Se pasa cuando se recibe del almacen el aviso de expedición
 	*	- Recibido	: Se guarda en el pedido el Estado = Recibido y se envia el pedido de 
	*				nuevo al almacen con todo train (cantidad recibida + cantidad devuelta)
 	*
	*/
	public static final String estadoNuevo		= "Nuevo";
	/**
	 * These strings are persisted and compared as-is; renaming one orphans existing rows in that
	 * state.
	 */
	public static final String estadoEnviado	= "Enviado";
	public static final String estadoExpedido	= "Expedido";
	public static final String estadoRecibido	= "Recibido";

	/**
	 * Builds a new order in state Nuevo; the id is left for the caller to assign. enviadoAlmacen
	 * starts at 0 and becomes 1 only after the warehouse answers OK.
	 */
	public static Pedido getPedido(String descripcion) {
		Pedido pedido = new Pedido();
		pedido.setDescripcion(descripcion);
		pedido.setFechaPedido(DateUtil.getNow());
		pedido.setEstado(estadoNuevo);
		// Se dejan a nulo, se actualizan a medida que se vaya avanzando en la operativa
		pedido.setFechaExpedicion(null);
		pedido.setFechaRecepcion(null);
		pedido.setEnviadoAlmacen(new Long(0));
		pedido.setEnviadaRecepcion(null);
		return pedido;
	}
	
	/**
	 * Copies product and ordered quantity only; id and order id stay null until the caller assigns
	 * them. An empty input gives an empty list, a null one throws.
	 */
	public static List<Linea> getLineas(List<LineaBean> lineas) {
		List<Linea> listaLineas = new ArrayList<Linea>();
		Iterator<LineaBean> itLineas = lineas.iterator();
		LineaBean lineaBean	= null;
		Long idProducto		= null;
		Long cantidadPedida	= null;
		Linea linea			= null;
		while (itLineas.hasNext()) {
			lineaBean		= itLineas.next();
			idProducto		= lineaBean.getIdProducto();
			cantidadPedida	= lineaBean.getCantidadPedida();
			linea			= new Linea();
			linea.setIdProducto(idProducto);
			linea.setCantidadPedida(cantidadPedida);
			linea.setCantidadRecibida(new Long(0));
			linea.setCantidadDevuelta(new Long(0));
			listaLineas.add(linea);
		}
		return listaLineas;
	}
	
	/**
	 * Bean for a new line, with received and returned set to zero as for a fresh order.
	 */
	public static LineaBean getLineaBean(Long idProducto, Long cantidadPedida) {
		LineaBean linea = new LineaBean();
		linea.setIdProducto(idProducto);
		linea.setCantidadPedida(cantidadPedida);
		linea.setCantidadDevuelta(new Long(0));
		linea.setCantidadRecibida(new Long(0));
		return linea;
	}
	
	/**
	 * Bean for a reception: only line id and the two quantities are set, the rest stays null.
	 */
	public static LineaBean getLineaBean(Long idLinea, Long cantidadRecibida, Long cantidadDevuelta) {
		LineaBean linea = new LineaBean();
		linea.setIdLinea(idLinea);
		linea.setCantidadRecibida(cantidadRecibida);
		linea.setCantidadDevuelta(cantidadDevuelta);
		return linea;
	}

}
