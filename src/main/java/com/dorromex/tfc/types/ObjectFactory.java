package com.dorromex.tfc.types;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry JAXB uses to build the request and response root elements of this package; each factory
 * method returns a new, empty instance.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link RecibeProducto }
     *
     */
    public RecibeProducto createRecibeProducto() {
        return new RecibeProducto();
    }

    /**
     * Create an instance of {@link ExpedicionPedido }
     *
     */
    public ExpedicionPedido createExpedicionPedido() {
        return new ExpedicionPedido();
    }

    /**
     * Create an instance of {@link ExpedicionPedidoResponse }
     *
     */
    public ExpedicionPedidoResponse createExpedicionPedidoResponse() {
        return new ExpedicionPedidoResponse();
    }

    /**
     * Create an instance of {@link RecibeProductoResponse }
     *
     */
    public RecibeProductoResponse createRecibeProductoResponse() {
        return new RecibeProductoResponse();
    }


}
