/*
 * Handles the shop's side of both directions of the warehouse exchange. Incoming messages upsert a
 * product or apply an expedition notice, each answering "OK" or "ERROR". Outgoing calls build a
 * SOAP stub from the configured URL on every call and send a new order or a reception, with the
 * shop id as text. Order of steps matters: lines must be saved with ids before enviaNewPedido, and
 * procesaEnviaRecepcion saves lines, calls the warehouse, then saves the order.
 */
package com.dorromex.tfc.service;

import com.dorromex.tfc.dao.LineaDao;
import com.dorromex.tfc.dao.PedidoDao;
import com.dorromex.tfc.dao.ProductoDao;
import com.dorromex.tfc.entity.Linea;
import com.dorromex.tfc.entity.Pedido;
import com.dorromex.tfc.entity.Producto;
import com.dorromex.tfc.mapper.MapperBBDD;
import com.dorromex.tfc.types.AlmacenWSSOAPStub;
import com.dorromex.tfc.types.AlmacenWS_ServiceLocator;
import com.dorromex.tfc.types.ExpedicionPedido;
import com.dorromex.tfc.types.LineaRecepcionType;
import com.dorromex.tfc.types.LineaType;
import com.dorromex.tfc.types.RecibeProducto;
import com.dorromex.tfc.util.DateUtil;
import com.dorromex.tfc.util.LogUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

public class TiendaService {

	@Resource
	private PropertiesService propertiesService;

	@Resource
	ProductoDao productoDAO;

	@Resource
	PedidoDao pedidoDAO;

	@Resource
	LineaDao lineaDAO;

	private final String className = "com.dorromex.tfc.service.AlmacenService";

	/**
	 * Crea el producto si no existe o lo actualiza en caso contrario.
	 */
	public String creaActualizaProducto(RecibeProducto recibeProducto) {
		// Debug mode logs each received field; otherwise a single line with only the product id is
		// written.
		if (propertiesService.isDebugEnabled()) {
			LogUtil.printLog(className, "Recibido RecibeProducto");
			LogUtil.printLog(className, "idProducto: " + recibeProducto.getIdProducto());
			LogUtil.printLog(className, "descripcion: " + recibeProducto.getDescripcion());
		} else {
			LogUtil.printLog(className, "Recibido RecibeProducto (idProducto: " + recibeProducto.getIdProducto() + ")");
		}
		boolean creadoActualizado = false;
		Producto producto = productoDAO.getProductoById(new Long(recibeProducto.getIdProducto()));
		// An existing product only gets its description replaced; a null result from
		// updateProducto counts as failure.
		if (producto != null) {
			producto.setDescripcion(recibeProducto.getDescripcion());
			producto = productoDAO.updateProducto(producto);
			if (producto != null) {
				creadoActualizado = true;
			}
		} else {
			producto = new Producto();
			// The id comes from the message rather than a generator, so local and warehouse
			// product ids match; a null id from createProducto means failure.
			producto.setIdProducto(new Long(recibeProducto.getIdProducto()));
			producto.setDescripcion(recibeProducto.getDescripcion());
			Long idCreado = productoDAO.createProducto(producto);
			if (idCreado != null) {
				creadoActualizado = true;
			}
		}
		if (creadoActualizado) {
			return "OK";
		} else {
			return "ERROR";
		}
	}

	/**
	 * Actualiza el estado del pedido con el recibido y la fecha de expedición.
	 */
	public String procesaExpedicion(ExpedicionPedido expedicionPedido) {
		if (propertiesService.isDebugEnabled()) {
			LogUtil.printLog(className, "Recibido ExpedicionPedido");
			LogUtil.printLog(className, "idPedido: " + expedicionPedido.getIdPedido());
			LogUtil.printLog(className, "estado: " + expedicionPedido.getEstado());
		} else {
			LogUtil.printLog(className, "Recibido ExpedicionPedido (idPedido: " + expedicionPedido.getIdPedido() + ")");
		}
		// The state is copied from the message as given, with no check against the MapperBBDD
		// constants, and the expedition date is now; an unknown order is left untouched.
		Pedido pedido = pedidoDAO.getPedidoById(new Long(expedicionPedido.getIdPedido()));
		if (pedido != null) {
			pedido.setEstado(expedicionPedido.getEstado());
			pedido.setFechaExpedicion(DateUtil.getNow());
			pedido = pedidoDAO.updatePedido(pedido);
		}
		// Null when the order does not exist or its update failed.
		return pedido != null ? "OK" : "ERROR";
	}

	/**
	 * Envía un nuevo pedido al almacen.
	 */
	public String enviaNewPedido(Pedido pedido, List<Linea> lineas) {
		try {
			// A missing or malformed URL throws here and ends in the catch below, so no call is
			// made.
			URL url = new URL(propertiesService.getUrlAlmacen());
			AlmacenWS_ServiceLocator almacenWS_ServiceLocator = new AlmacenWS_ServiceLocator();
			AlmacenWSSOAPStub almacenWSSOAPStub = new AlmacenWSSOAPStub(url, almacenWS_ServiceLocator);
			LineaType lineaType = null;
			List<LineaType> lineasEnvio = new ArrayList<LineaType>();
			Iterator<Linea> itLineas = lineas.iterator();
			Linea linea = null;
			while (itLineas.hasNext()) {
				linea = itLineas.next();
				lineaType = new LineaType();
				// A line without product, amount or id throws while being built and is caught
				// below; idLineaExterno carries the local line id, which the reception later sends
				// again so the warehouse can match lines.
				lineaType.setIdProducto(linea.getIdProducto().toString());
				lineaType.setCantidadPedida(linea.getCantidadPedida().toString());
				lineaType.setIdLineaExterno(linea.getIdLinea().toString());
				lineasEnvio.add(lineaType);
			}
			// Concatenation turns the int shop id into text, e.g. 3 becomes "3"; the warehouse
			// reply is returned as is for the caller to compare with "OK".
			return almacenWSSOAPStub.newPedido("" + propertiesService.getIdTienda(),
					pedido.getDescripcion(), pedido.getIdPedido().toString(), lineasEnvio.toArray(new LineaType[0]));
		} catch (Exception e) {
			// Every failure is logged with its stack trace and not rethrown; the method then
			// returns null.
			LogUtil.printLog(className, "Ocurrio un error no controlado: " + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Envía una recepción de pedido al almacen.
	 */
	public void procesaEnviaRecepcion(Long idPedido, List<LineaBean> lineas) {
		// A missing order fails before any line is saved.
		Pedido pedido = pedidoDAO.getPedidoById(idPedido);
		if (pedido == null) {
			throw new IllegalArgumentException("No existe el pedido: " + idPedido);
		}
		try {
			// A bad URL fails here, before any line is saved, and becomes the
			// IllegalStateException below.
			URL url = new URL(propertiesService.getUrlAlmacen());
			AlmacenWS_ServiceLocator almacenWS_ServiceLocator = new AlmacenWS_ServiceLocator();
			AlmacenWSSOAPStub almacenWSSOAPStub = new AlmacenWSSOAPStub(url, almacenWS_ServiceLocator);
			LineaRecepcionType lineaRecepcionType = null;
			List<LineaRecepcionType> lineasEnvio = new ArrayList<LineaRecepcionType>();
			Iterator<LineaBean> itLineas = lineas.iterator();
			LineaBean lineaBean = null;
			Linea linea = null;
			while (itLineas.hasNext()) {
				lineaBean = itLineas.next();
				// Each line is saved before the call; a call that fails is taken as a reply other
				// than OK.
				linea = lineaDAO.getLineaById(lineaBean.getIdLinea());
				linea.setCantidadRecibida(lineaBean.getCantidadRecibida());
				// A missing line or a null quantity throws, stopping the loop with earlier lines
				// already saved, and the error reaches the caller.
				linea.setCantidadDevuelta(lineaBean.getCantidadDevuelta());
				lineaDAO.updateLinea(linea);
				lineaRecepcionType = new LineaRecepcionType();
				// The same line id that enviaNewPedido sent as idLineaExterno.
				lineaRecepcionType.setIdLineaExterno(lineaBean.getIdLinea().toString());
				lineaRecepcionType.setCantidadRecibida(lineaBean.getCantidadRecibida().toString());
				lineaRecepcionType.setCantidadDevuelta(lineaBean.getCantidadDevuelta().toString());
				lineasEnvio.add(lineaRecepcionType);
			}
			String response = null;
			try {
				response = almacenWSSOAPStub.recepcionPedido("" + propertiesService.getIdTienda(),
						pedido.getIdPedido().toString(), lineasEnvio.toArray(new LineaRecepcionType[0]));
			} catch (Exception e) {
				LogUtil.printLog(className, "Error enviando la recepcion al almacen: " + e.getMessage());
			}
			// Once the loop finishes the order gets state Recibido and a reception date whether or
			// not the warehouse accepted it; enviadaRecepcion records which case happened, e.g. a
			// reply of "ERROR" leaves Recibido with 0.
			pedido.setFechaRecepcion(DateUtil.getNow());
			pedido.setEstado(MapperBBDD.estadoRecibido);
			if (response != null && "OK".equals(response)) {
				pedido.setEnviadaRecepcion(new Long(1));
				if (propertiesService.isDebugEnabled()) {
					LogUtil.printLog(className, "Pedido creado y enviado correctamente. IdPedido: " + pedido.getIdPedido());
				}
			} else {
				pedido.setEnviadaRecepcion(new Long(0));
				LogUtil.printLog(className, "La recepcion del pedido no se ha enviado al almacen. IdPedido: " + pedido.getIdPedido());
			}
			// A failing order update also lands in the outer catch.
			pedidoDAO.updatePedido(pedido);
		} catch (Exception e) {
			LogUtil.printLog(className, "Ocurrio un error no controlado: " + e.getMessage());
			e.printStackTrace();
			// Any failure after the order check is logged and rethrown wrapped with its cause;
			// lines updated before it stay saved.
			throw new IllegalStateException("Error en la recepcion del pedido: " + idPedido, e);
		}
	}

}
