/*
 * Carries out the shop's order operations by joining the order, line and product DAOs with
 * TiendaService, which talks to the warehouse. Creating an order saves the order, then each line
 * with its order id, and only then sends them, recording the outcome in the enviadoAlmacen flag.
 * Read paths rebuild screen beans by pairing lines with product descriptions, and recording a
 * reception is handed whole to TiendaService.
 */
package com.dorromex.tfc.service;

import com.dorromex.tfc.dao.LineaDao;
import com.dorromex.tfc.dao.PedidoDao;
import com.dorromex.tfc.dao.ProductoDao;
import com.dorromex.tfc.entity.Linea;
import com.dorromex.tfc.entity.Pedido;
import com.dorromex.tfc.entity.Producto;
import com.dorromex.tfc.mapper.MapperBBDD;
import com.dorromex.tfc.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("pedidoServiceTarget")
public class PedidoServiceImpl implements PedidoService {

	@Autowired
	TiendaService tiendaService;

	@Resource
	PedidoDao pedidoDAO;

	@Resource
	LineaDao lineaDAO;

	@Resource
	ProductoDao productoDAO;

	@Resource
	private PropertiesService propertiesService;

	private final String className = "com.dorromex.tfc.service.PedidoServiceImpl";

	@Override
	public List<Pedido> getAllPedidosPendientes() {
		// Recibido is the state handed to the DAO query; estado may also hold any text a warehouse
		// expedition notice carried.
		return pedidoDAO.getAllPedidosNotInEstado(MapperBBDD.estadoRecibido);
	}

	@Override
	public DetallePedidoBean getDetallePedido(Long idPedido) {
		Pedido pedido = pedidoDAO.getPedidoById(idPedido);
		DetallePedidoBean detallePedidoBean = new DetallePedidoBean(pedido);
		List<Linea> listaLineas = lineaDAO.getAllLineasByPedido(idPedido);
		Iterator<Linea> itLineas = listaLineas.iterator();
		Linea linea = null;
		Producto producto = null;
		while (itLineas.hasNext()) {
			linea = itLineas.next();
			// One product lookup per line, in the order the DAO returns the lines; the product
			// description becomes the shown name.
			producto = productoDAO.getProductoById(linea.getIdProducto());
			detallePedidoBean.addLinea(new LineaPantallaBean(linea, producto.getDescripcion()));
		}
		return detallePedidoBean;
	}

	@Override
	public List<Pedido> getAllPedidosHistorico(String descripcion, String fechaDesde, String fechaHasta) {
		return pedidoDAO.getAllPedidosHistorico(descripcion, fechaDesde, fechaHasta);
	}

	@Override
	public List<Producto> getAllProductos() {
		return productoDAO.getAllProductos();
	}

	@Override
	public void creaNewPedido(String descripcion, List<LineaBean> lineas) {
		// The new order starts in state Nuevo with the current date and enviadoAlmacen 0.
		Pedido pedido = MapperBBDD.getPedido(descripcion);
		// Ids come from the DAO sequence before insert, since the entities never generate them;
		// each id is read and saved under one lock on its DAO, so orders made at once never share it.
		Long idCreado;
		synchronized (pedidoDAO) {
			pedido.setIdPedido(pedidoDAO.getNextId());
			// The id returned by createPedido, not the one set just above, becomes the foreign key
			// of every line.
			idCreado = pedidoDAO.createPedido(pedido);
		}

		// Mapped lines carry product and ordered amount with received and returned at 0; their ids
		// are assigned in the loop.
		List<Linea> listaLineas = MapperBBDD.getLineas(lineas);
		List<Linea> listaLineasEnvio = new ArrayList<Linea>();
		Linea linea = null;
		Iterator<Linea> itLineas = listaLineas.iterator();
		while (itLineas.hasNext()) {
			linea = itLineas.next();
			synchronized (lineaDAO) {
				linea.setIdLinea(lineaDAO.getNextId());
				linea.setIdPedido(idCreado);
				lineaDAO.createLinea(linea);
			}
			listaLineasEnvio.add(linea);
		}

		// A null reply means the call threw inside enviaNewPedido; the order and all lines are
		// saved by then, so a failed send leaves them stored with enviadoAlmacen 0.
		String enviado = tiendaService.enviaNewPedido(pedido, listaLineasEnvio);

		if (enviado != null && "OK".equals(enviado)) {
			// On success only this flag changes; estado stays as getPedido set it.
			pedido.setEnviadoAlmacen(new Long(1));
			pedidoDAO.updatePedido(pedido);
			if (propertiesService.isDebugEnabled()) {
				LogUtil.printLog(className, "Pedido creado y enviado correctamente. IdPedido: " + pedido.getIdPedido());
			}
		} else {
			LogUtil.printLog(className,
					"El pedido no se ha enviado al almacen. IdPedido: " + pedido.getIdPedido());
		}
	}

	@Override
	public RecibirPedidoBean getRecibirPedidoBean(Long idPedido) {
		RecibirPedidoBean recibirPedidoBean = new RecibirPedidoBean();

		Pedido pedido = pedidoDAO.getPedidoById(idPedido);
		recibirPedidoBean.setPedido(pedido);

		List<LineaBean> listaLineas = new ArrayList<LineaBean>();
		List<Linea> lineas = lineaDAO.getAllLineasByPedido(idPedido);
		Iterator<Linea> itLineas = lineas.iterator();
		Linea linea = null;
		LineaBean lineaBean = null;
		while (itLineas.hasNext()) {
			linea = itLineas.next();
			lineaBean = new LineaBean();
			// The line id is kept so recibePedido can load and update each line by it.
			lineaBean.setIdLinea(linea.getIdLinea());
			lineaBean.setIdProducto(linea.getIdProducto());
			lineaBean.setCantidadPedida(linea.getCantidadPedida());
			lineaBean.setCantidadRecibida(linea.getCantidadRecibida());
			lineaBean.setCantidadDevuelta(linea.getCantidadDevuelta());
			listaLineas.add(lineaBean);
		}
		recibirPedidoBean.setListaLineas(listaLineas);

		// Every product is added, not only those in this order, so the map may hold more names
		// than there are lines.
		List<Producto> listaProductos = productoDAO.getAllProductos();
		Iterator<Producto> itProductos = listaProductos.iterator();
		Producto producto = null;
		while (itProductos.hasNext()) {
			producto = itProductos.next();
			recibirPedidoBean.addProducto(producto.getIdProducto(), producto.getDescripcion());
		}
		return recibirPedidoBean;
	}

	@Override
	public void recibePedido(Long idPedido, List<LineaBean> lineas) {
		// Exceptions from procesaEnviaRecepcion, such as a missing order, pass straight to the
		// caller.
		tiendaService.procesaEnviaRecepcion(idPedido, lineas);
	}

}
