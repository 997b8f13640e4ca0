/*
 * Remote interface of the warehouse SOAP service, with one call to register a new order and its
 * lines and one to record an order's received lines.
 */
package com.dorromex.tfc.types;

public interface AlmacenWS_PortType extends java.rmi.Remote {

    /**
     * Alta de pedido
     */
    public java.lang.String newPedido(java.lang.String idTienda, java.lang.String descripcion, java.lang.String idPedidoExterno, com.dorromex.tfc.types.LineaType[] lineas) throws java.rmi.RemoteException;

    /**
     * Recepcion de un pedido
     */
    public java.lang.String recepcionPedido(java.lang.String idTienda, java.lang.String idPedidoExterno, com.dorromex.tfc.types.LineaRecepcionType[] lineas) throws java.rmi.RemoteException;
}
