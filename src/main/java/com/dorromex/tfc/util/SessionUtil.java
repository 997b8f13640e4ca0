/*
 * Reads the logged-in user's name from the current thread's Spring Security context, or returns an
 * empty string when that context is null.
 */
package com.dorromex.tfc.util;

import org.springframework.security.Authentication;
import org.springframework.security.context.SecurityContext;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.userdetails.User;

public class SessionUtil {

	/**
	 * Recuperamos el nombre del usuario de la session de Spring
	 * 
	 */
	public static String getUserSession() {

		SecurityContext sc = SecurityContextHolder.getContext();
		String usuarioSession = "";
		if (sc != null) {

			Authentication auth = sc.getAuthentication();
			// The principal is cast to Spring's User, so the authentication must hold that type.
			User usuario = (User)auth.getPrincipal();
			usuarioSession = usuario.getUsername();
		}

		return usuarioSession;
	}
}
