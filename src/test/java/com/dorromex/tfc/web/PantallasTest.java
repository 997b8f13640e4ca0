/*
 * Drives the Spring MVC screens through MockMvc on the servlet context, which sits on top of the
 * root context inherited from TiendaTestBase. Each test checks the view a URL resolves to and the
 * single model value it publishes under objetoJSP. Every test starts from products 1–3, an
 * Expedido order 1 with two lines and a Recibido order 2 with one line. Only the login test adds
 * the security filter chain; the others reach the controllers without it.
 */
package com.dorromex.tfc.web;

import static org.hamcrest.CoreMatchers.endsWith;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.dorromex.tfc.TiendaTestBase;
import com.dorromex.tfc.dao.LineaDao;
import com.dorromex.tfc.dao.PedidoDao;
import com.dorromex.tfc.entity.Linea;
import com.dorromex.tfc.entity.Pedido;
import com.dorromex.tfc.service.DetallePedidoBean;
import com.dorromex.tfc.service.HistoricoBean;
import com.dorromex.tfc.service.RecibirPedidoBean;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.Filter;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * The screens through the DispatcherServlet's context as web.xml sets it up.
 */
@ContextHierarchy(@ContextConfiguration(name = "pantallas", locations = "file:src/main/webapp/WEB-INF/tienda-servlet.xml"))
public class PantallasTest extends TiendaTestBase {

	/**
	 * The child WebApplicationContext of the hierarchy; it holds the screens' beans and resolves
	 * services from the root context.
	 */
	@Autowired
	private WebApplicationContext contexto;

	@Resource
	private PedidoDao pedidoDAO;

	@Resource
	private LineaDao lineaDAO;

	private MockMvc pantallas;

	@Before
	public void preparaDatos() throws Exception {
		// Built without filters, so these requests skip login.
		pantallas = MockMvcBuilders.webAppContextSetup(contexto).build();
		ejecuta("INSERT INTO producto VALUES (1, 'Tornillos'), (2, 'Tuercas'), (3, 'Arandelas');"
				+ " INSERT INTO pedido VALUES (1, 'Ferreteria', '2026-03-10 10:00:00', 'Expedido', NOW(), NULL, 1, NULL),"
				+ " (2, 'Pintura', '2026-03-11 10:00:00', 'Recibido', NOW(), NOW(), 1, 1);"
				+ " INSERT INTO linea VALUES (1, 1, 1, 10, 0, 0), (2, 1, 3, 5, 0, 0), (3, 2, 2, 4, 4, 0)");
	}

	/**
	 * Fails unless the request renders the given view, then returns the value every screen stores
	 * under objetoJSP.
	 */
	private Object objetoJSP(MockHttpServletRequestBuilder peticion, String vista) throws Exception {
		return pantallas.perform(peticion).andExpect(view().name(vista)).andReturn().getModelAndView().getModel().get("objetoJSP");
	}

	@Test
	public void loginObligatorioYUsuarioCorrectoEntra() throws Exception {
		// The security filter bean, added to this MockMvc only.
		Filter seguridad = contexto.getBean("springSecurityFilterChain", Filter.class);
		MockMvc conLogin = MockMvcBuilders.webAppContextSetup(contexto).addFilters(seguridad).build();
		// An anonymous request for a screen is redirected to the login page.
		conLogin.perform(get("/PedidosPendientes.html")).andExpect(header().string("Location", endsWith("/index.html")));
		conLogin.perform(get("/index.html")).andExpect(view().name("login"));
		// A wrong password redirects back with error=true; correct credentials go on to
		// admin.html.
		conLogin.perform(post("/j_spring_security_check").param("j_username", "tienda").param("j_password", "mala"))
				.andExpect(header().string("Location", endsWith("/index.html?error=true")));
		MockHttpSession sesion = (MockHttpSession) conLogin.perform(post("/j_spring_security_check")
				.param("j_username", "tienda").param("j_password", "tienda"))
				.andExpect(header().string("Location", endsWith("/admin.html"))).andReturn().getRequest().getSession(false);
		conLogin.perform(get("/admin.html").session(sesion)).andExpect(forwardedUrl("/WEB-INF/jsp/admin.jsp"));
	}

	@Test
	public void newPedidoMuestraLosProductos() throws Exception {
		// The new order screen lists all three products.
		assertEquals(3, ((List<?>) objetoJSP(get("/NewPedido.html"), "newPedido")).size());
	}

	@Test
	public void savePedidoGrabaSoloLasLineasEnviadas() throws Exception {
		// numLineas tells the controller how many idProducto_n/cantidadPedida_n pairs to read.
		// After saving, the admin view is shown.
		objetoJSP(post("/SavePedido.html").param("descripcionPedido", "Nuevo").param("numLineas", "2")
				.param("idProducto_1", "1").param("cantidadPedida_1", "7")
				.param("idProducto_2", "3").param("cantidadPedida_2", "2"), "admin");
		// Orders 1 and 2 already exist, so the saved order gets id 3.
		Pedido pedido = pedidoDAO.getPedidoById(3L);
		assertEquals("Nuevo", pedido.getDescripcion());
		assertEquals("Nuevo", pedido.getEstado());
		List<Linea> lineas = lineaDAO.getAllLineasByPedido(3L);
		assertEquals(2, lineas.size());
		assertEquals(Long.valueOf(1), lineas.get(0).getIdProducto());
		assertEquals(Long.valueOf(7), lineas.get(0).getCantidadPedida());
		assertEquals(Long.valueOf(3), lineas.get(1).getIdProducto());
		assertEquals(Long.valueOf(2), lineas.get(1).getCantidadPedida());
	}

	@Test
	public void pedidosPendientesListaLosNoRecibidos() throws Exception {
		// Only order 1 is pending, because order 2 is Recibido.
		List<?> pedidos = (List<?>) objetoJSP(get("/PedidosPendientes.html"), "pedidosPendientes");
		assertEquals(1, pedidos.size());
		assertEquals("Ferreteria", ((Pedido) pedidos.get(0)).getDescripcion());
	}

	@Test
	public void detallePedidoSegunVengaDePendientesODelHistorico() throws Exception {
		// Without esHistorico the detail renders detallePedido; with esHistorico=true it renders
		// detallePedidoHistorico.
		DetallePedidoBean detalle = (DetallePedidoBean) objetoJSP(get("/DetallePedido.html").param("idPedido", "1"), "detallePedido");
		assertEquals("Ferreteria", detalle.getPedido().getDescripcion());
		assertEquals("Arandelas", detalle.getListaLineas().get(1).getNombreProducto());
		detalle = (DetallePedidoBean) objetoJSP(get("/DetallePedido.html").param("idPedido", "2").param("esHistorico", "true"), "detallePedidoHistorico");
		assertEquals("Tuercas", detalle.getListaLineas().get(0).getNombreProducto());
	}

	@Test
	public void recibirPedidoMuestraLineasYNombres() throws Exception {
		RecibirPedidoBean recibir = (RecibirPedidoBean) objetoJSP(get("/RecibirPedido.html").param("idPedido", "1"), "recibirPedido");
		assertEquals(2, recibir.getListaLineas().size());
		assertEquals("Arandelas", recibir.getMapProductos().get(recibir.getListaLineas().get(1).getIdProducto()));
	}

	@Test
	public void saveRecPedidoGrabaLasCantidades() throws Exception {
		// Each line n sends idLinea_n, recibida_n and devuelta_n, and numLineas says how many
		// lines there are.
		objetoJSP(post("/SaveRecPedido.html").param("idPedido", "1").param("numLineas", "2")
				.param("idLinea_1", "1").param("recibida_1", "9").param("devuelta_1", "1")
				.param("idLinea_2", "2").param("recibida_2", "5").param("devuelta_2", "0"), "admin");
		assertEquals(Long.valueOf(9), lineaDAO.getLineaById(1L).getCantidadRecibida());
		assertEquals(Long.valueOf(1), lineaDAO.getLineaById(1L).getCantidadDevuelta());
		assertEquals(Long.valueOf(5), lineaDAO.getLineaById(2L).getCantidadRecibida());
	}

	@Test
	public void historicoBuscaPorDescripcionYFecha() throws Exception {
		// Without hayBusqueda no search runs and the list is empty.
		HistoricoBean historico = (HistoricoBean) objetoJSP(get("/Historico.html"), "historico");
		assertEquals(0, historico.getListaPedidos().size());
		// 'pint' on 11/03 matches only order 2, and the typed description comes back for the form.
		historico = (HistoricoBean) objetoJSP(get("/Historico.html").param("hayBusqueda", "true").param("descripcion", "pint")
				.param("fechaDesde", "11/03/2026").param("fechaHasta", "11/03/2026"), "historico");
		assertEquals("pint", historico.getDescripcion());
		assertEquals(1, historico.getListaPedidos().size());
		assertEquals(Long.valueOf(2), historico.getListaPedidos().get(0).getIdPedido());
	}
}
