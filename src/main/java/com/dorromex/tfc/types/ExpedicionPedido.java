package com.dorromex.tfc.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fichero que contiene el request del método. Esta clase maneja XML@todo revisar asunto del namespace
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "idPedido",
    "estado"
})
@XmlRootElement(name = "ExpedicionPedido")
public class ExpedicionPedido {

    // Marked required, so the schema demands the element, although a null value can still be set
    // from Java.
    @XmlElement(required = true)
    protected String idPedido;
    @XmlElement(required = true)
    protected String estado;

    /**
     * Identificador del pedido
     *
     * @return possible object is {@link String }
     *
     */
    public String getIdPedido() {
        return idPedido;
    }

    /**
     * Sets the value of the idPedido property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIdPedido(String value) {
        this.idPedido = value;
    }

    /**
     * Estado del pedido
     *
     * @return possible object is {@link String }
     *
     */
    public String getEstado() {
        return estado;
    }

    /**
     * Sets the value of the estado property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setEstado(String value) {
        this.estado = value;
    }

}
