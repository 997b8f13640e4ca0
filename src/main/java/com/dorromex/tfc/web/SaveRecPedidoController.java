package com.dorromex.tfc.web;

import com.dorromex.tfc.mapper.MapperBBDD;
import com.dorromex.tfc.service.LineaBean;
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
public class SaveRecPedidoController {

	@Resource
	private PedidoService pedidoService;
	
	/**
	 * Expects idPedido, numLineas and, for each line i from 1 to numLineas, idLinea_i, recibida_i
	 * and devuelta_i.
	 */
	@RequestMapping("/SaveRecPedido.html")
	public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		// A missing or non-numeric id throws NumberFormatException.
		Long idPedido = new Long(request.getParameter("idPedido"));
		int numLineas = Integer.parseInt(request.getParameter("numLineas"));
		
		List<LineaBean> listaLineas = new ArrayList<LineaBean>();
		Long idLinea = null;
		Long cantidadRecibida = null;
		Long cantidadDevuelta = null;
		LineaBean lineaBean = null;
		
		// Leemos desde la JSP todos los parámetros relativos a las líneas del pedido e informamos un LineaBean para cada uno
		for (int i=1 ; i <= numLineas ; i++) {
			
			// Lines are read 1-based; a gap or bad number in any line aborts the whole reception
			// before the service is called.
			idLinea = new Long(request.getParameter("idLinea_" + i));
			cantidadRecibida = new Long(request.getParameter("recibida_" + i));
			cantidadDevuelta = new Long(request.getParameter("devuelta_" + i));
			
			lineaBean = MapperBBDD.getLineaBean(idLinea, cantidadRecibida, cantidadDevuelta);
			listaLineas.add(lineaBean);
		}
		
		// Recibimos el pedido indicado
		pedidoService.recibePedido(idPedido, listaLineas);
		
		// Hemos recibido el pedido, devolvemos el control al Menú
		return new ModelAndView("admin");
	}
	
	/*
	 * Método necesario para poder inyectar vía Spring
	 */
	public void setPedidoService(PedidoService pedidoService) {
				
		this.pedidoService = pedidoService;
	}
}
