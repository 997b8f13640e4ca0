/*
 * Exercises the shop's two outgoing warehouse messages end to end. Before each test a separate JVM
 * runs stubs/AlmacenWS.java on a free port, the shop's configured warehouse URL is pointed at it,
 * and three products are inserted. A reader thread collects the stub's console output into
 * recibido, and esperaRecibido polls it for the lines the stub prints for each message. After each
 * test the process is killed and the original URL restored, because the PropertiesService bean
 * outlives the test.
 */
package com.dorromex.tfc.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dorromex.tfc.TiendaTestBase;
import com.dorromex.tfc.dao.LineaDao;
import com.dorromex.tfc.dao.PedidoDao;
import com.dorromex.tfc.entity.Pedido;
import com.dorromex.tfc.mapper.MapperBBDD;
import com.dorromex.tfc.types.AlmacenWSProxy;
import com.dorromex.tfc.types.LineaType;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.Arrays;

import javax.annotation.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The two sends to the warehouse, against its replacement in stubs/ started on a free port.
 */
public class AlmacenTest extends TiendaTestBase {

	@Resource
	private PedidoService pedidoService;

	@Resource
	private PropertiesService propertiesService;

	@Resource
	private PedidoDao pedidoDAO;

	@Resource
	private LineaDao lineaDAO;

	private Process almacen;
	/**
	 * StringBuffer, because the reader thread appends while the test thread searches.
	 */
	private final StringBuffer recibido = new StringBuffer();
	private String urlAlmacen;
	private String urlAjustes;

	/**
	 * Binding port 0 lets the operating system pick an unused port; its number is read after
	 * closing so the stub can bind it.
	 */
	private static int puertoLibre() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		return socket.getLocalPort();
	}

	@Before
	public void arrancaAlmacen() throws Exception {
		String puerto = "" + puertoLibre();
		// Runs the source file with the test JVM's own java launcher. stderr is merged into stdout
		// so the stub's errors also land in recibido.
		almacen = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/AlmacenWS.java", puerto)
				.redirectErrorStream(true).start();
		final BufferedReader salida = new BufferedReader(new InputStreamReader(almacen.getInputStream()));
		// Blocks until the stub's first line announces it is listening, so no request goes out
		// before the port is open.
		assertTrue(salida.readLine().contains("escuchando"));
		// Drains the rest of the output on its own thread. Unread output would fill the pipe and
		// stall the child process.
		new Thread(new Runnable() {
			public void run() {
				try {
					for (String linea; (linea = salida.readLine()) != null;) {
						recibido.append(linea).append('\n');
					}
				} catch (Exception e) {
				}
			}
		}).start();
		urlAlmacen = "http://localhost:" + puerto + "/AlmacenWS";
		// Saved to be restored in paraAlmacen.
		urlAjustes = propertiesService.getUrlAlmacen();
		propertiesService.setUrlAlmacen(urlAlmacen);
		// Products 1–3 exist so order lines can refer to them; the base class has already reloaded
		// empty tables.
		ejecuta("INSERT INTO producto VALUES (1, 'Tornillos'), (2, 'Tuercas'), (3, 'Arandelas')");
	}

	@After
	public void paraAlmacen() {
		almacen.destroy();
		propertiesService.setUrlAlmacen(urlAjustes);
	}

	private void esperaRecibido(String texto) throws Exception {
		// Polls up to 100 times at 50 ms, about 5 seconds, because the stub's output reaches
		// recibido asynchronously.
		for (int i = 0; i < 100 && recibido.indexOf(texto) < 0; i++) {
			Thread.sleep(50);
		}
		assertTrue("El almacen no recibio: " + texto + "\n" + recibido, recibido.indexOf(texto) >= 0);
	}

	private void creaPedido() {
		// Two lines: product 1 with quantity 10 and product 3 with quantity 5.
		pedidoService.creaNewPedido("Pedido de prueba", Arrays.asList(MapperBBDD.getLineaBean(1L, 10L), MapperBBDD.getLineaBean(3L, 5L)));
	}

	@Test
	public void nuevoPedidoLlegaAlAlmacen() throws Exception {
		creaPedido();
		esperaRecibido("newPedido: tienda 1, pedido 1, descripcion Pedido de prueba");
		esperaRecibido("linea 1: producto 1, cantidad 10\n  linea 2: producto 3, cantidad 5\n  respuesta: OK");
		// enviadoAlmacen is 1 after the stub answered OK.
		assertEquals(Long.valueOf(1), pedidoDAO.getPedidoById(1L).getEnviadoAlmacen());
	}

	@Test
	public void pedidosALaVezTienenCadaUnoSusIds() throws Exception {
		// Eight orders are created at once. Each must end with its own id, exactly two lines and
		// the sent flag, so concurrent id allocation must not hand out the same id twice.
		Thread[] hilos = new Thread[8];
		for (int i = 0; i < hilos.length; i++) {
			hilos[i] = new Thread(new Runnable() {
				public void run() {
					creaPedido();
				}
			});
			hilos[i].start();
		}
		for (Thread hilo : hilos) {
			hilo.join();
		}
		assertEquals(hilos.length, pedidoDAO.getAllPedidos().size());
		for (Pedido pedido : pedidoDAO.getAllPedidos()) {
			assertEquals(2, lineaDAO.getAllLineasByPedido(pedido.getIdPedido()).size());
			assertEquals(Long.valueOf(1), pedido.getEnviadoAlmacen());
		}
	}

	@Test
	public void recepcionLlegaAlAlmacen() throws Exception {
		creaPedido();
		pedidoService.recibePedido(1L, Arrays.asList(MapperBBDD.getLineaBean(1L, 9L, 1L), MapperBBDD.getLineaBean(2L, 5L, 0L)));
		esperaRecibido("recepcionPedido: tienda 1, pedido 1\n  linea 1: recibida 9, devuelta 1\n  linea 2: recibida 5, devuelta 0\n  respuesta: OK");
		Pedido pedido = pedidoDAO.getPedidoById(1L);
		assertEquals(MapperBBDD.estadoRecibido, pedido.getEstado());
		assertNotNull(pedido.getFechaRecepcion());
		assertEquals(Long.valueOf(1), pedido.getEnviadaRecepcion());
		assertEquals(Long.valueOf(9), lineaDAO.getLineaById(1L).getCantidadRecibida());
	}

	@Test
	public void sinAlmacenOConErrorQuedaSinEnviar() throws Exception {
		// A port nobody listens on: both orders are still stored with their lines and
		// enviadoAlmacen 0, and receiving order 1 still updates the database.
		propertiesService.setUrlAlmacen("http://localhost:" + puertoLibre() + "/AlmacenWS");
		creaPedido();
		creaPedido();
		assertEquals(Long.valueOf(0), pedidoDAO.getPedidoById(1L).getEnviadoAlmacen());
		assertEquals(2, lineaDAO.getAllLineasByPedido(1L).size());
		pedidoService.recibePedido(1L, Arrays.asList(MapperBBDD.getLineaBean(1L, 10L, 0L)));

		propertiesService.setUrlAlmacen(urlAlmacen);
		// With the stub back, order 2's reception gets an ERROR answer. Like the unreachable case,
		// both orders end up Recibido with enviadaRecepcion 0.
		pedidoService.recibePedido(2L, Arrays.asList(MapperBBDD.getLineaBean(3L, 10L, 0L)));
		esperaRecibido("respuesta: ERROR");
		for (Long idPedido : Arrays.asList(1L, 2L)) {
			Pedido pedido = pedidoDAO.getPedidoById(idPedido);
			assertEquals(MapperBBDD.estadoRecibido, pedido.getEstado());
			assertEquals(Long.valueOf(0), pedido.getEnviadaRecepcion());
		}
		assertEquals(Long.valueOf(10), lineaDAO.getLineaById(1L).getCantidadRecibida());
	}

	@Test
	public void recepcionDePedidoOLineaInexistenteFalla() throws Exception {
		creaPedido();
		for (Long idPedido : Arrays.asList(2L, 1L)) {
			try {
				pedidoService.recibePedido(idPedido, Arrays.asList(MapperBBDD.getLineaBean(5L, 1L, 0L)));
				fail();
			} catch (RuntimeException e) {
			}
		}
		assertEquals(MapperBBDD.estadoNuevo, pedidoDAO.getPedidoById(1L).getEstado());
	}

	@Test
	public void proxyDevuelveLaRespuestaDelAlmacen() throws Exception {
		LineaType linea = new LineaType();
		linea.setIdProducto("2");
		linea.setCantidadPedida("3");
		linea.setIdLineaExterno("1");
		// Calls the proxy directly for order 40 of shop 9. The test expects OK for the first send
		// and an answer starting with ERROR for the identical second one.
		AlmacenWSProxy proxy = new AlmacenWSProxy(urlAlmacen);
		assertEquals("OK", proxy.newPedido("9", "Por proxy", "40", new LineaType[] {linea}));
		assertTrue(proxy.newPedido("9", "Por proxy", "40", new LineaType[] {linea}).startsWith("ERROR"));
	}
}
