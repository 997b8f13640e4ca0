/*
 * Replacement of the warehouse's AlmacenWS SOAP server, which cannot be had here: a small working
 * stand-in, JDK classes only, for running and testing the shop on this machine. It takes the
 * document/literal requests that com.dorromex.tfc.types.AlmacenWSSOAPStub sends, keeps the orders
 * in memory while it runs, prints each request and its answer, and answers "OK" or an error text.
 *
 *   newPedido       records the shop's order (by shop id and the shop's order id) with its lines
 *   recepcionPedido checks a reception against a recorded order and its external line ids
 *
 * Run: java stubs/AlmacenWS.java 8081   (listens on http://localhost:8081/, any path)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class AlmacenWS {

	static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String NAMESPACE = "http://service.tfc.almacen";

	/** External line ids of each recorded order, keyed by shop id and the shop's order id. */
	static final Map<String, Set<String>> pedidos = new ConcurrentHashMap<>();

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", AlmacenWS::handle);
		server.start();
		System.out.println("AlmacenWS escuchando en http://localhost:" + port + "/");
	}

	static void handle(HttpExchange exchange) throws java.io.IOException {
		byte[] request = exchange.getRequestBody().readAllBytes();
		String body;
		int status = 200;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(request)).getDocumentElement();
			Element operacion = children(child(envelope, "Body")).get(0);
			String nombre = operacion.getLocalName();
			String respuesta;
			if ("newPedido".equals(nombre)) {
				respuesta = newPedido(operacion);
			} else if ("recepcionPedido".equals(nombre)) {
				respuesta = recepcionPedido(operacion);
			} else {
				throw new IllegalArgumentException("Operacion desconocida: " + nombre);
			}
			System.out.println("  respuesta: " + respuesta);
			body = "<ns:" + nombre + "Response xmlns:ns=\"" + NAMESPACE + "\"><respuesta>" + escape(respuesta)
					+ "</respuesta></ns:" + nombre + "Response>";
		} catch (Exception e) {
			System.out.println("Peticion no valida: " + e);
			status = 500;
			body = "<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>" + escape(String.valueOf(e))
					+ "</faultstring></soapenv:Fault>";
		}
		byte[] response = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + SOAP_NS
				+ "\"><soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, response.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(response);
		}
	}

	static String newPedido(Element operacion) {
		String idTienda = text(operacion, "idTienda");
		String idPedido = text(operacion, "idPedidoExterno");
		System.out.println("newPedido: tienda " + idTienda + ", pedido " + idPedido + ", descripcion " + text(operacion, "descripcion"));
		Set<String> lineas = ConcurrentHashMap.newKeySet();
		for (Element linea : children(operacion, "lineas")) {
			String idLinea = text(linea, "idLineaExterno");
			String idProducto = text(linea, "idProducto");
			String cantidad = text(linea, "cantidadPedida");
			System.out.println("  linea " + idLinea + ": producto " + idProducto + ", cantidad " + cantidad);
			if (idLinea == null || idProducto == null || cantidad == null) {
				return "ERROR: linea incompleta";
			}
			lineas.add(idLinea);
		}
		if (idTienda == null || idPedido == null) {
			return "ERROR: faltan idTienda o idPedidoExterno";
		}
		if (pedidos.putIfAbsent(idTienda + "/" + idPedido, lineas) != null) {
			return "ERROR: el pedido " + idPedido + " de la tienda " + idTienda + " ya estaba registrado";
		}
		return "OK";
	}

	static String recepcionPedido(Element operacion) {
		String idTienda = text(operacion, "idTienda");
		String idPedido = text(operacion, "idPedidoExterno");
		System.out.println("recepcionPedido: tienda " + idTienda + ", pedido " + idPedido);
		Set<String> lineasPedido = pedidos.get(idTienda + "/" + idPedido);
		String error = lineasPedido == null ? "ERROR: el pedido " + idPedido + " de la tienda " + idTienda + " no esta registrado" : null;
		for (Element linea : children(operacion, "lineas")) {
			String idLinea = text(linea, "idLineaExterno");
			String recibida = text(linea, "cantidadRecibida");
			String devuelta = text(linea, "cantidadDevuelta");
			System.out.println("  linea " + idLinea + ": recibida " + recibida + ", devuelta " + devuelta);
			if (error == null && (idLinea == null || recibida == null || devuelta == null)) {
				error = "ERROR: linea incompleta";
			} else if (error == null && !lineasPedido.contains(idLinea)) {
				error = "ERROR: la linea " + idLinea + " no es del pedido " + idPedido;
			}
		}
		return error == null ? "OK" : error;
	}

	static List<Element> children(Element parent, String... localName) {
		List<Element> list = new ArrayList<>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (localName.length == 0 || localName[0].equals(n.getLocalName()))) {
				list.add((Element) n);
			}
		}
		return list;
	}

	static Element child(Element parent, String localName) {
		return children(parent, localName).get(0);
	}

	/** Text of a child element, or null when it is missing or blank. */
	static String text(Element parent, String localName) {
		List<Element> list = children(parent, localName);
		String text = list.isEmpty() ? "" : list.get(0).getTextContent().trim();
		return text.isEmpty() ? null : text;
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
