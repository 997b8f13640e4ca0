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
public class SavePedidoController {

	@Resource
	private PedidoService pedidoService;
	
	/**
	 * Expects numLineas and, for each line i from 1 to numLineas, parameters idProducto_i and
	 * cantidadPedida_i.
	 */
	@RequestMapping("/SavePedido.html")
	public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		String descripcionPedido = request.getParameter("descripcionPedido");
		// A missing or non-numeric count throws NumberFormatException; zero or negative gives an
		// order with no lines.
		int numLineas = Integer.parseInt(request.getParameter("numLineas"));
		
		List<LineaBean> listaLineas = new ArrayList<LineaBean>();
		Long idProducto = null;
		Long cantidadPedida = null;
		LineaBean lineaBean = null;
		
		// Leemos desde la JSP todos los parámetros relativos a las líneas del pedido e informamos un LineaBean para cada uno
		for (int i=1 ; i <= numLineas ; i++) {
			
			// Any missing or non-numeric line parameter aborts the request before anything is
			// saved.
			idProducto = new Long(request.getParameter("idProducto_" + i));
			cantidadPedida = new Long(request.getParameter("cantidadPedida_" + i));
			
			lineaBean = MapperBBDD.getLineaBean(idProducto, cantidadPedida);
			listaLineas.add(lineaBean);
		}
		
		// Grabamos el nuevo pedido
		pedidoService.creaNewPedido(descripcionPedido, listaLineas);
		
		// Hemos grabado el nuevo pedido, devolvemos el control al Menú
		return new ModelAndView("admin");
	}
	
	/*
	 * Método necesario para poder inyectar vía Spring
	 */
	public void setPedidoService(PedidoService pedidoService) {
				
		this.pedidoService = pedidoService;
	}
}
