/*
 * Renders one order's detail: the id from the request is passed to PedidoService, and the
 * resulting bean goes under model key objetoJSP into the current or historical view.
 */
package com.dorromex.tfc.web;

import com.dorromex.tfc.service.DetallePedidoBean;
import com.dorromex.tfc.service.PedidoService;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class DetallePedidoController {

	@Resource
	private PedidoService pedidoService;
	
	@RequestMapping("/DetallePedido.html")
	public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String idPedido = request.getParameter("idPedido");
		// Only the text true, ignoring case, selects the historical view; missing or other values
		// pick the current one.
		Boolean esHistorico = Boolean.valueOf(request.getParameter("esHistorico"));
		
		// A missing or non-numeric idPedido makes the Long constructor throw NumberFormatException
		// before the service is called.
		DetallePedidoBean detallePedidoBean = pedidoService.getDetallePedido(new Long(idPedido));
		if (esHistorico) {
			
			return new ModelAndView("detallePedidoHistorico", "objetoJSP", detallePedidoBean);
		} else {
			
			return new ModelAndView("detallePedido", "objetoJSP", detallePedidoBean);
		}
	}

	/*
	 * Método necesario para poder inyectar vía Spring
	 */
	public void setPedidoService(PedidoService pedidoService) {
				
		this.pedidoService = pedidoService;
	}
}
