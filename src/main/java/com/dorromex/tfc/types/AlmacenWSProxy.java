/*
 * Wraps the warehouse SOAP port so callers can register orders and record their receipt without
 * using the locator directly. The port is created lazily through AlmacenWS_ServiceLocator, and the
 * stored endpoint is kept in step with the stub's endpoint-address property. Each business method
 * re-runs initialization while the port is still null, then delegates unchanged.
 */
package com.dorromex.tfc.types;

import javax.xml.rpc.Stub;

public class AlmacenWSProxy implements AlmacenWS_PortType {

    /**
     * Null until set by a constructor or setEndpoint, or read back from the stub's default
     * address.
     */
    private String _endpoint = null;
    private com.dorromex.tfc.types.AlmacenWS_PortType almacenWS_PortType = null;

    public AlmacenWSProxy() {
        _initAlmacenWSProxy();
    }

    public AlmacenWSProxy(String endpoint) {
        _endpoint = endpoint;
        _initAlmacenWSProxy();
    }

    private void _initAlmacenWSProxy() {
        try {
            // If getAlmacenWSSOAP throws ServiceException, the port stays null and the next call
            // tries again.
            almacenWS_PortType = (new com.dorromex.tfc.types.AlmacenWS_ServiceLocator()).getAlmacenWSSOAP();
            if (almacenWS_PortType != null) {
                // A given endpoint overrides the stub's default; otherwise the default is copied
                // here so getEndpoint can report it.
                if (_endpoint != null) {
                    ((Stub) almacenWS_PortType)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
                }
                else {
                    _endpoint = (String) ((Stub) almacenWS_PortType)._getProperty("javax.xml.rpc.service.endpoint.address");
                }

            }
        }
        catch (javax.xml.rpc.ServiceException serviceException) {}
    }

    public String getEndpoint() {
        return _endpoint;
    }

    public void setEndpoint(String endpoint) {
        _endpoint = endpoint;
        if (almacenWS_PortType != null) {
            ((Stub) almacenWS_PortType)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        }
    }

    public AlmacenWS_PortType getAlmacenWS_PortType() {
        if (almacenWS_PortType == null) _initAlmacenWSProxy();
        return almacenWS_PortType;
    }

    public java.lang.String newPedido(java.lang.String idTienda, java.lang.String descripcion, java.lang.String idPedidoExterno, LineaType[] lineas) throws java.rmi.RemoteException {
        if (almacenWS_PortType == null) _initAlmacenWSProxy();
        return almacenWS_PortType.newPedido(idTienda, descripcion, idPedidoExterno, lineas);
    }

    public java.lang.String recepcionPedido(java.lang.String idTienda, java.lang.String idPedidoExterno, LineaRecepcionType[] lineas) throws java.rmi.RemoteException {
        if (almacenWS_PortType == null) _initAlmacenWSProxy();
        return almacenWS_PortType.recepcionPedido(idTienda, idPedidoExterno, lineas);
    }

}
