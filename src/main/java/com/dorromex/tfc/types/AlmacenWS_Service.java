/*
 * JAX-RPC service interface that yields the warehouse SOAP port, either at its default address or
 * at a given URL.
 */
package com.dorromex.tfc.types;

public interface AlmacenWS_Service extends javax.xml.rpc.Service {

    public java.lang.String getAlmacenWSSOAPAddress();

    public com.dorromex.tfc.types.AlmacenWS_PortType getAlmacenWSSOAP() throws javax.xml.rpc.ServiceException;

    public com.dorromex.tfc.types.AlmacenWS_PortType getAlmacenWSSOAP(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
