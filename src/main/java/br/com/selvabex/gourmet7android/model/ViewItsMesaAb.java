/*
 * Holds one row of the "comanda" table through the droidpersistence annotations: integer codes,
 * BigDecimal amounts, a product name and a print flag, each with a plain getter and setter. The
 * class does no calculation or validation. The setters store what they are given and the getters
 * return it unchanged, including null, since every field is a wrapper or reference type. The class
 * overrides toString but not equals or hashCode, so two instances with identical values are still
 * different objects in comparisons and hash-based collections.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The class name differs from the table name; the mapping comes only from this annotation, so
 * renaming the class does not change the table.
 */
@Table(name = "comanda")
public class ViewItsMesaAb implements Serializable {

    /**
     * There is no getter or setter for id, so inside this class only toString reads it.
     */
    @Column(name = "_ID")
    @PrimaryKey
    private Integer id;
    @Codigo
    @Column(name = "codmesa")
    private Long codmesa;

    @Column(name = "coditped")
    private Integer coditped;

    @Column(name = "codpro")
    private Integer codpro;

    @Column(name = "codped")
    private Integer codped;

    @Column(name = "codpizza")
    private Integer codpizza;

    /**
     * vlrtotalitped, vlrsubtitped and vlrdescitped are stored independently. Nothing here computes
     * one from the others or keeps them consistent, so callers must set all three.
     */
    @Column(name = "vlrtotalitped")
    private BigDecimal vlrtotalitped;

    @Column(name = "vlrsubtitped")
    private BigDecimal vlrsubtitped;

    @Column(name = "vlrdescitped")
    private BigDecimal vlrdescitped;

    /**
     * Held as a BigDecimal rather than an Integer, so fractional values and their scale pass
     * through unchanged.
     */
    @Column(name = "qtdeitped")
    private BigDecimal qtdeitped;

    @Column(name = "nomepro")
    private String nomepro;

    @Column(name = "ordemitped")
    private Integer ordemitped;

    @Column(name = "statusitped")
    private Integer statusitped;

    @Column(name = "codcom")
    private Integer codcom;

    /**
     * A Boolean wrapper can be null, and unboxing a null getImprimepro() into a boolean throws
     * NullPointerException.
     */
    @Column(name = "imprimepro")
    private Boolean imprimepro;

    public Long getCodmesa() {
        return codmesa;
    }

    /**
     * This setter, like the others, stores its argument directly, with no rounding, scale change
     * or null check.
     */
    public void setCodmesa(Long codmesa) {
        this.codmesa = codmesa;
    }

    public Integer getCoditped() {
        return coditped;
    }

    public void setCoditped(Integer coditped) {
        this.coditped = coditped;
    }

    public Integer getCodpro() {
        return codpro;
    }

    public void setCodpro(Integer codpro) {
        this.codpro = codpro;
    }

    public Integer getCodped() {
        return codped;
    }

    public void setCodped(Integer codped) {
        this.codped = codped;
    }

    public Integer getCodpizza() {
        return codpizza;
    }

    public void setCodpizza(Integer codpizza) {
        this.codpizza = codpizza;
    }

    public BigDecimal getVlrtotalitped() {
        return vlrtotalitped;
    }

    public void setVlrtotalitped(BigDecimal vlrtotalitped) {
        this.vlrtotalitped = vlrtotalitped;
    }

    public BigDecimal getVlrsubtitped() {
        return vlrsubtitped;
    }

    public void setVlrsubtitped(BigDecimal vlrsubtitped) {
        this.vlrsubtitped = vlrsubtitped;
    }

    public BigDecimal getVlrdescitped() {
        return vlrdescitped;
    }

    public void setVlrdescitped(BigDecimal vlrdescitped) {
        this.vlrdescitped = vlrdescitped;
    }

    public BigDecimal getQtdeitped() {
        return qtdeitped;
    }

    public void setQtdeitped(BigDecimal qtdeitped) {
        this.qtdeitped = qtdeitped;
    }

    public String getNomepro() {
        return nomepro;
    }

    public void setNomepro(String nomepro) {
        this.nomepro = nomepro;
    }

    public Integer getOrdemitped() {
        return ordemitped;
    }

    public void setOrdemitped(Integer ordemitped) {
        this.ordemitped = ordemitped;
    }

    public Integer getStatusitped() {
        return statusitped;
    }

    public void setStatusitped(Integer statusitped) {
        this.statusitped = statusitped;
    }

    public Integer getCodcom() {
        return codcom;
    }

    public void setCodcom(Integer codcom) {
        this.codcom = codcom;
    }

    public Boolean getImprimepro() {
        return imprimepro;
    }

    public void setImprimepro(Boolean imprimepro) {
        this.imprimepro = imprimepro;
    }

    /**
     * Because equals is not overridden, code that compares these objects or removes them from
     * lists matches by identity, not by field values.
     */
    @Override
    public String toString() {
        // nomepro is the only field printed in quotes. BigDecimal fields use their own toString,
        // so a scale such as 10.50 is kept in the output.
        return "ViewItsMesaAb{" +
                "id=" + id +
                ", codmesa=" + codmesa +
                ", coditped=" + coditped +
                ", codpro=" + codpro +
                ", codped=" + codped +
                ", codpizza=" + codpizza +
                ", vlrtotalitped=" + vlrtotalitped +
                ", vlrsubtitped=" + vlrsubtitped +
                ", vlrdescitped=" + vlrdescitped +
                ", qtdeitped=" + qtdeitped +
                ", nomepro='" + nomepro + '\'' +
                ", ordemitped=" + ordemitped +
                ", statusitped=" + statusitped +
                ", codcom=" + codcom +
                ", imprimepro=" + imprimepro +
                '}';
    }
}
