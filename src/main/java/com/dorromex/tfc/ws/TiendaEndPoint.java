/*
 * Receives SOAP payloads in one namespace and routes each by its root element's local name to one
 * of two handlers. Each handler passes the unmarshalled request to the injected service and wraps
 * the returned string as the status of a new response.
 */
package com.dorromex.tfc.ws;

import com.dorromex.tfc.service.TiendaService;
import com.dorromex.tfc.types.ExpedicionPedido;
import com.dorromex.tfc.types.ExpedicionPedidoResponse;
import com.dorromex.tfc.types.ObjectFactory;
import com.dorromex.tfc.types.RecibeProducto;
import com.dorromex.tfc.types.RecibeProductoResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.server.endpoint.annotation.RequestPayload;
import org.springframework.ws.server.endpoint.annotation.ResponsePayload;

@Endpoint
public class TiendaEndPoint {

    /**
     * Incoming root elements must carry exactly this namespace, or neither method is mapped to
     * them.
     */
    private static final String NAMESPACE_URI = "http://service.tfc.tienda";

    @Autowired
    TiendaService tiendaService;

    /**
     * Routing goes by root element, not method name, so both handlers can be named invoke and
     * differ only by parameter type.
     */
    @PayloadRoot(namespace = NAMESPACE_URI, localPart = "RecibeProducto")
    @ResponsePayload
    public RecibeProductoResponse invoke(@RequestPayload RecibeProducto recibeProductoRequest) {

        // The service's string is passed through unchanged as the response status.
        String responseDesc = tiendaService.creaActualizaProducto(recibeProductoRequest);
        ObjectFactory objectFactory = new ObjectFactory();
        RecibeProductoResponse response = objectFactory.createRecibeProductoResponse();
        response.setStatus(responseDesc);
        return response;
    }

    @PayloadRoot(namespace = NAMESPACE_URI, localPart = "ExpedicionPedido")
    @ResponsePayload
    public ExpedicionPedidoResponse invoke(@RequestPayload ExpedicionPedido expedicionPedidoRequest) {

        String responseDesc = tiendaService.procesaExpedicion(expedicionPedidoRequest);
        ObjectFactory objectFactory = new ObjectFactory();
        ExpedicionPedidoResponse response = objectFactory.createExpedicionPedidoResponse();
        response.setStatus(responseDesc);
        return response;
    }

    /**
     * Allows the service to be set directly, besides field injection.
     */
    public void setTiendaService(TiendaService tiendaService) {
        this.tiendaService = tiendaService;
    }
}
