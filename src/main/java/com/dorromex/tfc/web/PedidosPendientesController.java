/*
 * Lists pending orders: PedidoService supplies them and the list goes to the pedidosPendientes
 * view under model key objetoJSP.
 */
package com.dorromex.tfc.web;

import com.dorromex.tfc.entity.Pedido;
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
public class PedidosPendientesController {

	@Resource
	private PedidoService pedidoService;
	
	@RequestMapping("/PedidosPendientes.html")
	public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
	
		// Takes no request parameters; the full pending set is loaded on each request.
		List<Pedido> listaPedidos = pedidoService.getAllPedidosPendientes();
		// The service may return null; an empty list is substituted so the view always receives a
		// list to iterate.
		if (listaPedidos == null) {
			
			listaPedidos = new ArrayList<Pedido>();
		}
		
		return new ModelAndView("pedidosPendientes", "objetoJSP", listaPedidos);
	}

	/*
	 * Método necesario para poder inyectar vía Spring
	 */
	public void setPedidoService(PedidoService pedidoService) {
				
		this.pedidoService = pedidoService;
	}
}
