/*
 * Holds settings the services read: a debug flag that widens logging, the shop id sent on
 * warehouse calls and the warehouse service URL.
 */
package com.dorromex.tfc.service;

public class PropertiesService {
	
	private boolean isDebugEnabled;
	private int idTienda;
	private String urlAlmacen;
	
	/**
	 * Boolean.valueOf gives true only for "true" in any letter case; null or any other text yields
	 * false.
	 */
	public void setIsDebug(String isDebug) {
		this.setIsDebugEnabled(Boolean.valueOf(isDebug));
	}

	public boolean isDebugEnabled() {
		return isDebugEnabled;
	}

	public void setIsDebugEnabled(boolean isDebugEnabled) {
		this.isDebugEnabled = isDebugEnabled;
	}

	public int getIdTienda() {
		return idTienda;
	}

	public void setIdTienda(int idTienda) {
		this.idTienda = idTienda;
	}

	public String getUrlAlmacen() {
		return urlAlmacen;
	}

	public void setUrlAlmacen(String urlAlmacen) {
		this.urlAlmacen = urlAlmacen;
	}
}
