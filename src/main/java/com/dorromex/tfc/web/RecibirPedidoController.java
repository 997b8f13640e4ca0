/*
 * Opens the receive-order form: the idPedido request parameter selects which order PedidoService
 * turns into a RecibirPedidoBean, rendered by the recibirPedido view as model key objetoJSP.
 */
package com.dorromex.tfc.web;

import com.dorromex.tfc.service.PedidoService;
import com.dorromex.tfc.service.RecibirPedidoBean;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class RecibirPedidoController {

	@Resource
	private PedidoService pedidoService;
	
	@RequestMapping("/RecibirPedido.html")
	public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
	
		String idPedido = request.getParameter("idPedido");
		// A missing or non-numeric idPedido throws NumberFormatException from the Long
		// constructor, so no bean is built.
		RecibirPedidoBean recibirPedidoBean = pedidoService.getRecibirPedidoBean(new Long(idPedido));
		
		return new ModelAndView("recibirPedido", "objetoJSP", recibirPedidoBean);
	}

	/*
	 * Método necesario para poder inyectar vía Spring
	 */
	public void setPedidoService(PedidoService pedidoService) {
				
		this.pedidoService = pedidoService;
	}
}
