/*
 * Checks the order service and DAO against rows inserted by hand. The pedido values are listed as
 * id, description, order date, state, shipping date, reception date, sent flag and reception flag.
 * Covers id allocation, which orders count as pending, the history filters, and how the detail
 * pairs each line with its product's name.
 */
package com.dorromex.tfc.service;

import static org.junit.Assert.assertEquals;

import com.dorromex.tfc.TiendaTestBase;
import com.dorromex.tfc.dao.PedidoDao;
import com.dorromex.tfc.entity.Pedido;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;

public class PedidoServiceImplTest extends TiendaTestBase {

	@Resource
	private PedidoService pedidoService;

	@Resource
	private PedidoDao pedidoDAO;

	/**
	 * Reduces orders to their ids so whole result lists, order included, can be compared.
	 */
	private List<Long> ids(List<Pedido> pedidos) {
		List<Long> ids = new ArrayList<Long>();
		for (Pedido pedido : pedidos) {
			ids.add(pedido.getIdPedido());
		}
		return ids;
	}

	@Test
	public void getNextIdDaUnoConLaTablaVaciaYElMaximoMasUno() throws Exception {
		assertEquals(Long.valueOf(1), pedidoDAO.getNextId());
		// Ids 7 and 3 give 8: the maximum plus one, not the row count plus one.
		ejecuta("INSERT INTO pedido VALUES (7, 'a', NOW(), 'Nuevo', NULL, NULL, 0, NULL), (3, 'b', NOW(), 'Nuevo', NULL, NULL, 0, NULL)");
		assertEquals(Long.valueOf(8), pedidoDAO.getNextId());
	}

	@Test
	public void pendientesSonLosQueNoEstanRecibidos() throws Exception {
		ejecuta("INSERT INTO pedido VALUES (1, 'a', NOW(), 'Nuevo', NULL, NULL, 0, NULL), (2, 'b', NOW(), 'Recibido', NULL, NOW(), 1, 1),"
				+ " (3, 'c', NOW(), 'Expedido', NOW(), NULL, 1, NULL), (4, 'd', NOW(), 'Enviado', NULL, NULL, 1, NULL)");
		// Expedido and Enviado orders are pending too; only Recibido drops out.
		assertEquals(Arrays.asList(1L, 3L, 4L), ids(pedidoService.getAllPedidosPendientes()));
	}

	@Test
	public void historicoSoloRecibidosFiltradosPorDescripcionYDiasCompletos() throws Exception {
		ejecuta("INSERT INTO pedido VALUES (1, 'Tornillos grandes', '2026-03-10 00:00:00', 'Recibido', NULL, NOW(), 1, 1),"
				+ " (2, 'tornillos finos', '2026-03-12 23:59:59', 'Recibido', NULL, NOW(), 1, 1),"
				+ " (3, 'Tuercas', '2026-03-11 12:00:00', 'Recibido', NULL, NOW(), 1, 1),"
				+ " (4, 'Tornillos nuevos', '2026-03-11 10:00:00', 'Expedido', NOW(), NULL, 1, NULL),"
				+ " (5, 'Tornillos viejos', '2026-03-13 00:00:00', 'Recibido', NULL, NOW(), 1, 1)");
		// Blank and null criteria do not filter, yet order 4 is left out because it is not
		// Recibido.
		assertEquals(Arrays.asList(1L, 2L, 3L, 5L), ids(pedidoService.getAllPedidosHistorico(" ", "", null)));
		// Description matching ignores case: TORNILLOS finds 'Tornillos grandes', 'tornillos
		// finos' and 'Tornillos viejos' but not 'Tuercas'.
		assertEquals(Arrays.asList(1L, 2L, 5L), ids(pedidoService.getAllPedidosHistorico("TORNILLOS", null, null)));
		// 10/03 to 12/03 covers both whole days: 00:00:00 on the first and 23:59:59 on the last
		// are included, and 13/03 00:00:00 is not.
		assertEquals(Arrays.asList(1L, 2L, 3L), ids(pedidoService.getAllPedidosHistorico(null, "10/03/2026", "12/03/2026")));
		// 'illos' matches inside the text. Of orders 1, 2 and 5, only 2 is dated between 11/03 and
		// 12/03.
		assertEquals(Arrays.asList(2L), ids(pedidoService.getAllPedidosHistorico("illos", "11/03/2026", "12/03/2026")));
	}

	@Test
	public void detalleEmparejaCadaLineaConLaDescripcionDeSuProducto() throws Exception {
		ejecuta("INSERT INTO producto VALUES (1, 'Tornillos'), (2, 'Tuercas');"
				+ " INSERT INTO pedido VALUES (1, 'a', NOW(), 'Nuevo', NULL, NULL, 0, NULL);"
				+ " INSERT INTO linea VALUES (1, 1, 2, 10, 0, 0), (2, 1, 1, 5, 0, 0)");
		DetallePedidoBean detalle = pedidoService.getDetallePedido(1L);
		assertEquals(Long.valueOf(1), detalle.getPedido().getIdPedido());
		assertEquals(2, detalle.getListaLineas().size());
		// Lines keep their id order, and each gets the name of its own product.
		assertEquals("Tuercas", detalle.getListaLineas().get(0).getNombreProducto());
		assertEquals(Long.valueOf(10), detalle.getListaLineas().get(0).getLinea().getCantidadPedida());
		assertEquals("Tornillos", detalle.getListaLineas().get(1).getNombreProducto());
	}
}
