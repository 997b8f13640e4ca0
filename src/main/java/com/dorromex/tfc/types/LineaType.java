package com.dorromex.tfc.types;

/**
 * Order line sent to the warehouse (Axis bean).
 */
public class LineaType implements java.io.Serializable {

    /**
     * Text fields, sent as xsd:string. The getter names become the element names, so renaming one
     * changes the message the warehouse gets.
     */
    private java.lang.String idProducto;
    private java.lang.String cantidadPedida;
    private java.lang.String idLineaExterno;

    public LineaType() {
    }

    public java.lang.String getIdProducto() {
        return idProducto;
    }

    public void setIdProducto(java.lang.String idProducto) {
        this.idProducto = idProducto;
    }

    public java.lang.String getCantidadPedida() {
        return cantidadPedida;
    }

    public void setCantidadPedida(java.lang.String cantidadPedida) {
        this.cantidadPedida = cantidadPedida;
    }

    public java.lang.String getIdLineaExterno() {
        return idLineaExterno;
    }

    public void setIdLineaExterno(java.lang.String idLineaExterno) {
        this.idLineaExterno = idLineaExterno;
    }

}
