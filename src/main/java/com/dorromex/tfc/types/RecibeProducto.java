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
    "idProducto",
    "descripcion"
})
@XmlRootElement(name = "RecibeProducto")
public class RecibeProducto {

    // Both elements are required and are written in propOrder order, idProducto first.
    @XmlElement(required = true)
    protected String idProducto;
    @XmlElement(required = true)
    protected String descripcion;

    /**
     * Identificador del producto
     *
     * @return possible object is {@link String }
     *
     */
    public String getIdProducto() {
        return idProducto;
    }

    /**
     * Sets the value of the idProducto property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIdProducto(String value) {
        this.idProducto = value;
    }

    /**
     * Descripcion del producto
     *
     * @return possible object is {@link String }
     *
     */
    public String getDescripcion() {
        return descripcion;
    }

    /**
     * Sets the value of the descripcion property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDescripcion(String value) {
        this.descripcion = value;
    }

}
