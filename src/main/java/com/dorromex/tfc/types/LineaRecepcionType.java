package com.dorromex.tfc.types;

/**
 * Reception line sent to the warehouse (Axis bean).
 */
public class LineaRecepcionType implements java.io.Serializable {

    /**
     * All fields are text because the stub sends them as xsd:string. For example, a line received
     * 9 and returned 1 goes out as "9" and "1".
     */
    private java.lang.String idLineaExterno;
    private java.lang.String cantidadRecibida;
    private java.lang.String cantidadDevuelta;

    public LineaRecepcionType() {
    }

    public java.lang.String getIdLineaExterno() {
        return idLineaExterno;
    }

    public void setIdLineaExterno(java.lang.String idLineaExterno) {
        this.idLineaExterno = idLineaExterno;
    }

    public java.lang.String getCantidadRecibida() {
        return cantidadRecibida;
    }

    public void setCantidadRecibida(java.lang.String cantidadRecibida) {
        this.cantidadRecibida = cantidadRecibida;
    }

    public java.lang.String getCantidadDevuelta() {
        return cantidadDevuelta;
    }

    public void setCantidadDevuelta(java.lang.String cantidadDevuelta) {
        this.cantidadDevuelta = cantidadDevuelta;
    }

}
