/*
 * Spring MVC controller that serves the admin menu: a request to /admin.html renders the view
 * named admin, with no model data.
 */
package com.dorromex.tfc.web;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class AdminController {

	@RequestMapping("/admin.html")
	public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {

		return new ModelAndView("admin");
	}
}
