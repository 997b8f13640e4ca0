/*
 * Hands out AlmacenWSSOAPStub clients bound to this Service. The no-argument getter parses the
 * stored default address and delegates to the URL overload, which builds the stub and names its
 * port AlmacenWSSOAP.
 */
package com.dorromex.tfc.types;

/**
 * Axis service for AlmacenWS; its default address is the warehouse on this machine.
 */
public class AlmacenWS_ServiceLocator extends org.apache.axis.client.Service implements com.dorromex.tfc.types.AlmacenWS_Service {

    private java.lang.String AlmacenWSSOAP_address = "http://localhost:8081/AlmacenWS";

    public AlmacenWS_ServiceLocator() {
    }

    public java.lang.String getAlmacenWSSOAPAddress() {
        return AlmacenWSSOAP_address;
    }

    public com.dorromex.tfc.types.AlmacenWS_PortType getAlmacenWSSOAP() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        try {
            // A malformed address surfaces as ServiceException.
            endpoint = new java.net.URL(AlmacenWSSOAP_address);
        } catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getAlmacenWSSOAP(endpoint);
    }

    public com.dorromex.tfc.types.AlmacenWS_PortType getAlmacenWSSOAP(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            com.dorromex.tfc.types.AlmacenWSSOAPStub _stub = new com.dorromex.tfc.types.AlmacenWSSOAPStub(portAddress, this);
            _stub.setPortName("AlmacenWSSOAP");
            return _stub;
        } catch (org.apache.axis.AxisFault e) {
            // An AxisFault from the stub constructor yields null rather than an exception, so
            // callers get no stub.
            return null;
        }
    }

}
