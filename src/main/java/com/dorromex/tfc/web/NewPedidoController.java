/*
 * Prepares the new-order form: fetches every product from PedidoService and hands the list to the
 * newPedido view as model key objetoJSP. The request and response are not read.
 */
package com.dorromex.tfc.web;

import com.dorromex.tfc.entity.Producto;
import com.dorromex.tfc.service.PedidoService;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class NewPedidoController {

	@Resource
	private PedidoService pedidoService;
	
	@RequestMapping("/NewPedido.html")
	public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
	
		// Unlike the pending-orders page, a null list is passed to the view unchanged.
		List<Producto> listaProductos = pedidoService.getAllProductos();
				
		return new ModelAndView("newPedido", "objetoJSP", listaProductos);
	}

	/*
	 * Método necesario para poder inyectar vía Spring
	 */
	public void setPedidoService(PedidoService pedidoService) {
				
		this.pedidoService = pedidoService;
	}
}
