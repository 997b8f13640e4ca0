/*
 * Client side of the warehouse web service on Apache Axis 1. A static table holds one
 * OperationDesc per remote operation. createCall turns the chosen entry into a configured Call
 * against the endpoint cached at construction, and invoke sends the arguments and converts the
 * answer to a String. The two public operations only pick their table index and pack their
 * arguments in the order the descriptor declares them. A fresh Call is built for every request.
 */
package com.dorromex.tfc.types;

import javax.xml.namespace.QName;

import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Axis client of the warehouse's AlmacenWS: document/literal wrapped calls whose parameters are
 * unqualified elements inside the operation element, answered by a single String.
 */
public class AlmacenWSSOAPStub extends org.apache.axis.client.Stub implements com.dorromex.tfc.types.AlmacenWS_PortType {

    static final String NAMESPACE = "http://service.tfc.almacen";
    static final QName XSD_STRING = new QName("http://www.w3.org/2001/XMLSchema", "string");
    static final QName LINEA_TYPE = new QName(NAMESPACE, "LineaType");
    static final QName LINEA_RECEPCION_TYPE = new QName(NAMESPACE, "LineaRecepcionType");

    static OperationDesc [] _operations;

    static {
        // The indexes matter: newPedido passes 0 and recepcionPedido passes 1 to invoke.
        _operations = new OperationDesc[2];
        _operations[0] = _initOperationDesc("newPedido", new String[] {"idTienda", "descripcion", "idPedidoExterno"}, LINEA_TYPE, LineaType[].class);
        _operations[1] = _initOperationDesc("recepcionPedido", new String[] {"idTienda", "idPedidoExterno"}, LINEA_RECEPCION_TYPE, LineaRecepcionType[].class);
    }

    /**
     * Each name in params becomes an xsd:string part with an empty namespace, so it is written
     * unqualified. The lineas array of the given bean type is then appended last.
     */
    private static OperationDesc _initOperationDesc(String name, String[] params, QName lineasType, Class lineasClass) {
        OperationDesc oper = new OperationDesc();
        oper.setName(name);
        for (int i = 0; i < params.length; i++) {
            oper.addParameter(new ParameterDesc(new QName("", params[i]), ParameterDesc.IN, XSD_STRING, java.lang.String.class, false, false));
        }
        // Last position, matching where the array sits in the argument arrays built by newPedido
        // and recepcionPedido.
        oper.addParameter(new ParameterDesc(new QName("", "lineas"), ParameterDesc.IN, lineasType, lineasClass, false, false));
        oper.setReturnType(XSD_STRING);
        oper.setReturnClass(java.lang.String.class);
        // The answer is read from the unqualified respuesta element inside the response wrapper.
        oper.setReturnQName(new QName("", "respuesta"));
        oper.setStyle(Style.WRAPPED);
        oper.setUse(Use.LITERAL);
        return oper;
    }

    /**
     * With a null service a new Axis Service is created; the locator passes itself instead.
     */
    public AlmacenWSSOAPStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
        super.cachedEndpoint = endpointURL;
    }

    /**
     * Throws NoEndPointException when the stub was built with a null URL. Otherwise it registers
     * bean serializers for both line types, so array elements are written property by property.
     */
    protected org.apache.axis.client.Call createCall(int operation) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        try {
            org.apache.axis.client.Call _call = super._createCall();
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            // No SOAP encoding: parts are written as literal XML, as the descriptor's Use.LITERAL
            // declares.
            _call.setEncodingStyle(null);
            _call.registerTypeMapping(LineaType.class, LINEA_TYPE, BeanSerializerFactory.class, BeanDeserializerFactory.class);
            _call.registerTypeMapping(LineaRecepcionType.class, LINEA_RECEPCION_TYPE, BeanSerializerFactory.class, BeanDeserializerFactory.class);
            _call.setOperation(_operations[operation]);
            _call.setUseSOAPAction(true);
            _call.setSOAPActionURI(NAMESPACE + "/" + _operations[operation].getName());
            // No xsi:type attributes and no multi-ref hrefs, which literal document messages do
            // not use.
            _call.setProperty(org.apache.axis.client.Call.SEND_TYPE_ATTR, Boolean.FALSE);
            _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
            _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
            _call.setOperationName(new QName(NAMESPACE, _operations[operation].getName()));
            setRequestHeaders(_call);
            setAttachments(_call);
            return _call;
        } catch (javax.xml.rpc.ServiceException _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Axis can return a RemoteException as the result object instead of throwing it. It is
     * rethrown here, and any other result is converted to String.
     */
    private java.lang.String invoke(int operation, java.lang.Object[] params) throws java.rmi.RemoteException {
        java.lang.Object _resp = createCall(operation).invoke(params);
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        return (java.lang.String) org.apache.axis.utils.JavaUtils.convert(_resp, java.lang.String.class);
    }

    public java.lang.String newPedido(java.lang.String idTienda, java.lang.String descripcion, java.lang.String idPedidoExterno, com.dorromex.tfc.types.LineaType[] lineas) throws java.rmi.RemoteException {
        return invoke(0, new java.lang.Object[] {idTienda, descripcion, idPedidoExterno, lineas});
    }

    public java.lang.String recepcionPedido(java.lang.String idTienda, java.lang.String idPedidoExterno, com.dorromex.tfc.types.LineaRecepcionType[] lineas) throws java.rmi.RemoteException {
        return invoke(1, new java.lang.Object[] {idTienda, idPedidoExterno, lineas});
    }

}
