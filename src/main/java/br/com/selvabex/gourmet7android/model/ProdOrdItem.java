/*
 * Holds one ordered product line: item and product codes, quantity, name, price and a combo code,
 * with getters and setters only. It defines no equals or hashCode, so two instances are equal only
 * when they are the same object.
 */
package br.com.selvabex.gourmet7android.model;

import java.math.BigDecimal;

public class ProdOrdItem {
    private Long codItem;
    private Long codprod;
    private BigDecimal qtProd;
    private  String nomeprod;
    private BigDecimal precoProd;
    private  Long codCombo;

    public Long getCodItem() {
        return codItem;
    }

    public void setCodItem(Long codItem) {
        this.codItem = codItem;
    }

    public Long getCodprod() {
        return codprod;
    }

    public void setCodprod(Long codprod) {
        this.codprod = codprod;
    }

    public BigDecimal getQtProd() {
        return qtProd;
    }

    public void setQtProd(BigDecimal qtProd) {
        this.qtProd = qtProd;
    }

    public String getNomeprod() {
        return nomeprod;
    }

    public void setNomeprod(String nomeprod) {
        this.nomeprod = nomeprod;
    }

    public BigDecimal getPrecoProd() {
        return precoProd;
    }

    public void setPrecoProd(BigDecimal precoProd) {
        this.precoProd = precoProd;
    }

    public Long getCodCombo() {
        return codCombo;
    }

    public void setCodCombo(Long codCombo) {
        this.codCombo = codCombo;
    }

    @Override
    public String toString() {
        // The text starts with OrderItemPojo rather than the class name, so log searches must use
        // that label; only the product name is quoted.
        return "OrderItemPojo{" +
                "codItem=" + codItem +
                ", codprod=" + codprod +
                ", qtProd=" + qtProd +
                ", nomeprod='" + nomeprod + '\'' +
                ", precoProd=" + precoProd +
                ", codCombo=" + codCombo +
                '}';
    }
}
