/*
 * Sends SOAP payloads straight to the shop's Spring-WS endpoints through MockWebServiceClient on
 * the ws servlet context, taking the warehouse's side. RecibeProducto creates or updates a
 * product, and ExpedicionPedido changes an order's state. Each request is built from strings in
 * the shop namespace, and its response payload is compared against a status of OK or ERROR, or
 * checked for a fault.
 */
package com.dorromex.tfc.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.springframework.ws.test.server.RequestCreators.withPayload;
import static org.springframework.ws.test.server.ResponseMatchers.payload;
import static org.springframework.ws.test.server.ResponseMatchers.serverOrReceiverFault;

import com.dorromex.tfc.TiendaTestBase;
import com.dorromex.tfc.dao.PedidoDao;
import com.dorromex.tfc.dao.ProductoDao;
import com.dorromex.tfc.entity.Pedido;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.ws.test.server.MockWebServiceClient;
import org.springframework.xml.transform.StringSource;

/**
 * The shop's web service through the MessageDispatcherServlet's context as web.xml sets it up.
 */
@ContextHierarchy(@ContextConfiguration(name = "ws", locations = "file:src/main/webapp/WEB-INF/ws-servlet.xml"))
public class TiendaEndPointTest extends TiendaTestBase {

	/**
	 * Spliced into each root element to bind the t prefix to the shop's service namespace.
	 */
	private static final String NS = " xmlns:t=\"http://service.tfc.tienda\"";

	@Autowired
	private ApplicationContext contexto;

	@Resource
	private ProductoDao productoDAO;

	@Resource
	private PedidoDao pedidoDAO;

	private MockWebServiceClient almacen;

	@Before
	public void creaCliente() {
		almacen = MockWebServiceClient.createClient(contexto);
	}

	private void recibeProducto(String idProducto, String descripcion) {
		// Expects status OK. The values are inserted into the XML as they are, so test values must
		// be plain text.
		almacen.sendRequest(withPayload(new StringSource("<t:RecibeProducto" + NS + "><idProducto>" + idProducto
				+ "</idProducto><descripcion>" + descripcion + "</descripcion></t:RecibeProducto>")))
				.andExpect(payload(new StringSource("<t:RecibeProductoResponse" + NS + "><status>OK</status></t:RecibeProductoResponse>")));
	}

	@Test
	public void recibeProductoNuevoLoCrea() throws Exception {
		recibeProducto("7", "Clavos");
		assertEquals("Clavos", productoDAO.getProductoById(7L).getDescripcion());

		// A non-numeric id gives a server fault, and no row is added beside product 7.
		almacen.sendRequest(withPayload(new StringSource("<t:RecibeProducto" + NS + "><idProducto>x8</idProducto>"
				+ "<descripcion>Mal</descripcion></t:RecibeProducto>"))).andExpect(serverOrReceiverFault());
		assertEquals(1, productoDAO.getAllProductos().size());
	}

	@Test
	public void recibeProductoExistenteLoActualiza() throws Exception {
		ejecuta("INSERT INTO producto VALUES (7, 'Clavos')");
		// The same id updates the description instead of adding a row.
		recibeProducto("7", "Clavos de acero");
		assertEquals("Clavos de acero", productoDAO.getProductoById(7L).getDescripcion());
		assertEquals(1, productoDAO.getAllProductos().size());
	}

	@Test
	public void expedicionPedidoCambiaEstadoYFecha() throws Exception {
		ejecuta("INSERT INTO pedido VALUES (1, 'a', NOW(), 'Nuevo', NULL, NULL, 1, NULL)");
		// Sets the state and shipping date and leaves the reception date null.
		expedicion("Expedido", "OK");
		Pedido pedido = pedidoDAO.getPedidoById(1L);
		assertEquals("Expedido", pedido.getEstado());
		assertNotNull(pedido.getFechaExpedicion());
		assertNull(pedido.getFechaRecepcion());

		// An estado longer than its column fails the update.
		expedicion("Expedido y ya de camino a la tienda", "ERROR");
		assertEquals("Expedido", pedidoDAO.getPedidoById(1L).getEstado());
	}

	private void expedicion(String estado, String status) {
		// Always targets order 1 and compares the status element of the response.
		almacen.sendRequest(withPayload(new StringSource("<t:ExpedicionPedido" + NS + "><idPedido>1</idPedido><estado>" + estado + "</estado></t:ExpedicionPedido>")))
				.andExpect(payload(new StringSource("<t:ExpedicionPedidoResponse" + NS + "><status>" + status + "</status></t:ExpedicionPedidoResponse>")));
	}
}
