package com.dorromex.tfc.web;

import com.dorromex.tfc.entity.Pedido;
import com.dorromex.tfc.service.HistoricoBean;
import com.dorromex.tfc.service.PedidoService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class HistoricoController {

	@Resource
	private PedidoService pedidoService;
	
	/**
	 * Without hayBusqueda=true no search is run and the view gets an empty list.
	 */
	@RequestMapping("/Historico.html")
	public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		// Filters stay null when no search is made, so the bean carries null criteria back to the
		// page.
		String descripcion = null;
		String fechaDesde = null;
		String fechaHasta = null;
		List<Pedido> listaPedidos = null;
		
		Boolean hayBusqueda = Boolean.valueOf(request.getParameter("hayBusqueda"));
		
		// Si hay que realizar la búsqueda traemos de la JSP los valores
		if (hayBusqueda) {
			
			descripcion = request.getParameter("descripcion");
			fechaDesde = request.getParameter("fechaDesde");
			fechaHasta = request.getParameter("fechaHasta");
			
			// Búsqueda e inicializo el objeto listaPedidos con Nulos o Pedidos
			listaPedidos = pedidoService.getAllPedidosHistorico(descripcion, fechaDesde, fechaHasta);
			
			// Sin resultados, inicializo con una lista vacía para el JSP
			if (listaPedidos == null) {
				// The view always receives a non-null list, empty when nothing matched.
				listaPedidos = new ArrayList<Pedido>();
			}
		} else {

			// Es la primera vez que se carga la página, inicializo con una lista vacía para el JSP
			listaPedidos = new ArrayList<Pedido>();
		}
		
		HistoricoBean historicoBean = new HistoricoBean(descripcion, fechaDesde, fechaHasta, listaPedidos);
				
		return new ModelAndView("historico", "objetoJSP", historicoBean);
	}

	/*
	 * Método necesario para poder inyectar vía Spring
	 */
	public void setPedidoService(PedidoService pedidoService) {
				
		this.pedidoService = pedidoService;
	}
}
