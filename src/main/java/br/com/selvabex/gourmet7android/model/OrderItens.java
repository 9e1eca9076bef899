/*
 * Holds one row of the table named in the class annotation, with each field tied to a column by a
 * Column annotation: an Integer primary key, a Long marked with Codigo, amounts and quantity as
 * BigDecimal, a Date, status and order as Integer, and two free-text strings. Code reads and
 * writes the values only through the getters and setters, and getCodigo/setCodigo are a second way
 * into coditped. Equality, hashing and the string form all take in every field, including the
 * primary key.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements Serializable so instances can be written whole, and every field is an object type, so
 * a column with no value stays null rather than turning into zero.
 */
@Table(name = "itpedvenda")
public class OrderItens implements Serializable {

    /**
     * This is the only field marked PrimaryKey, and it has no getter or setter here, yet equals,
     * hashCode and toString still read it.
     */
    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    /**
     * The Codigo marker sits on this field alone, and getCodigo/setCodigo read and write it, so
     * code that works through "codigo" reaches this column.
     */
    @Codigo
    @Column(name = "coditped")
    private Long coditped;

    /**
     * The BigDecimal fields keep their scale, which matters in equals below, where 10.0 and 10.00
     * count as different values.
     */
    @Column(name = "vlrtotalitped")
    private BigDecimal vlrtotalitped;

    @Column(name = "vlrsubtitped")
    private BigDecimal vlrsubtitped;

    @Column(name = "vlrdescitped")
    private BigDecimal vlrdescitped;

    @Column(name = "tipodescitped")
    private String tipodescitped;

    @Column(name = "vlrpercdesitped")
    private BigDecimal vlrpercdesitped;

    @Column(name = "qtdeitped")
    private BigDecimal qtdeitped;

    @Column(name = "ordemitped")
    private Integer ordemitped;

    @Column(name = "vlracrescimoitped")
    private BigDecimal vlracrescimoitped;

    @Column(name = "statusitped")
    private Integer statusitped;

    @Column(name = "vlrpagoitped")
    private BigDecimal vlrpagoitped;

    @Column(name = "codped")
    private Long codped;

    @Column(name = "codpizza")
    private Long codpizza;

    @Column(name = "codpro")
    private Long codpro;

    @Column(name = "datitped")
    private Date datitped;

    @Column(name = "codcombo")
    private Long codcombo;

    @Column(name = "obsitped")
    private String obsitped;

    /**
     * Leaves every field null until the setters run, so two instances fresh from this constructor
     * are equal and have hash code 0.
     */
    public OrderItens() {
    }

    /**
     * Goes through getCoditped rather than reading the field, so both getters return the same
     * value.
     */
    public Long getCodigo() {
        return this.getCoditped();
    }

    /**
     * Writes the same field as setCoditped, so after setCodigo(5L), getCoditped() returns 5.
     */
    public void setCodigo(Long codigo) {
        this.coditped = codigo;
    }

    public Long getCoditped() {
        return coditped;
    }

    public void setCoditped(Long coditped) {
        this.coditped = coditped;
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

    public String getTipodescitped() {
        return tipodescitped;
    }

    public void setTipodescitped(String tipodescitped) {
        this.tipodescitped = tipodescitped;
    }

    public BigDecimal getVlrpercdesitped() {
        return vlrpercdesitped;
    }

    public void setVlrpercdesitped(BigDecimal vlrpercdesitped) {
        this.vlrpercdesitped = vlrpercdesitped;
    }

    public BigDecimal getQtdeitped() {
        return qtdeitped;
    }

    public void setQtdeitped(BigDecimal qtdeitped) {
        this.qtdeitped = qtdeitped;
    }

    public Integer getOrdemitped() {
        return ordemitped;
    }

    public void setOrdemitped(Integer ordemitped) {
        this.ordemitped = ordemitped;
    }

    public BigDecimal getVlracrescimoitped() {
        return vlracrescimoitped;
    }

    public void setVlracrescimoitped(BigDecimal vlracrescimoitped) {
        this.vlracrescimoitped = vlracrescimoitped;
    }

    public Integer getStatusitped() {
        return statusitped;
    }

    public void setStatusitped(Integer statusitped) {
        this.statusitped = statusitped;
    }

    public BigDecimal getVlrpagoitped() {
        return vlrpagoitped;
    }

    public void setVlrpagoitped(BigDecimal vlrpagoitped) {
        this.vlrpagoitped = vlrpagoitped;
    }

    public Long getCodped() {
        return codped;
    }

    public void setCodped(Long codped) {
        this.codped = codped;
    }

    public Long getCodpizza() {
        return codpizza;
    }

    public void setCodpizza(Long codpizza) {
        this.codpizza = codpizza;
    }

    public Long getCodpro() {
        return codpro;
    }

    public void setCodpro(Long codpro) {
        this.codpro = codpro;
    }

    public Date getDatitped() {
        return datitped;
    }

    public void setDatitped(Date datitped) {
        this.datitped = datitped;
    }

    public Long getCodcombo() {
        return codcombo;
    }

    public void setCodcombo(Long codcombo) {
        this.codcombo = codcombo;
    }

    public String getObsitped() {
        return obsitped;
    }

    public void setObsitped(String obsitped) {
        this.obsitped = obsitped;
    }

    /**
     * Compares all eighteen fields one by one and stops at the first that differs, so two items
     * that differ only in the primary key, for example a saved copy and an unsaved one with id
     * null, are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass instead of instanceof, so an instance of a subclass never equals an
        // OrderItens, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        OrderItens that = (OrderItens) o;

        // Each line treats two nulls as a match and a null against a non-null as a mismatch, so a
        // field's null check never throws here.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (coditped != null ? !coditped.equals(that.coditped) : that.coditped != null) return false;
        // BigDecimal.equals compares scale as well as value, so vlrtotalitped set to new
        // BigDecimal("2.0") on one item and new BigDecimal("2.00") on another makes the two
        // unequal.
        if (vlrtotalitped != null ? !vlrtotalitped.equals(that.vlrtotalitped) : that.vlrtotalitped != null)
            return false;
        if (vlrsubtitped != null ? !vlrsubtitped.equals(that.vlrsubtitped) : that.vlrsubtitped != null)
            return false;
        if (vlrdescitped != null ? !vlrdescitped.equals(that.vlrdescitped) : that.vlrdescitped != null)
            return false;
        if (tipodescitped != null ? !tipodescitped.equals(that.tipodescitped) : that.tipodescitped != null)
            return false;
        if (vlrpercdesitped != null ? !vlrpercdesitped.equals(that.vlrpercdesitped) : that.vlrpercdesitped != null)
            return false;
        if (qtdeitped != null ? !qtdeitped.equals(that.qtdeitped) : that.qtdeitped != null) return false;
        if (ordemitped != null ? !ordemitped.equals(that.ordemitped) : that.ordemitped != null)
            return false;
        if (vlracrescimoitped != null ? !vlracrescimoitped.equals(that.vlracrescimoitped) : that.vlracrescimoitped != null)
            return false;
        if (statusitped != null ? !statusitped.equals(that.statusitped) : that.statusitped != null)
            return false;
        if (vlrpagoitped != null ? !vlrpagoitped.equals(that.vlrpagoitped) : that.vlrpagoitped != null)
            return false;
        if (codped != null ? !codped.equals(that.codped) : that.codped != null) return false;
        if (codpizza != null ? !codpizza.equals(that.codpizza) : that.codpizza != null) return false;
        if (codpro != null ? !codpro.equals(that.codpro) : that.codpro != null) return false;
        // Date.equals compares the millisecond instant, so two dates on the same day but at
        // different times differ.
        if (datitped != null ? !datitped.equals(that.datitped) : that.datitped != null) return false;
        if (codcombo != null ? !codcombo.equals(that.codcombo) : that.codcombo != null) return false;
        // The last field gives the result directly, because every earlier field has already
        // matched by this point.
        return obsitped != null ? obsitped.equals(that.obsitped) : that.obsitped == null;

    }

    /**
     * Takes in the same fields, in the same order, as equals, so equal objects always give equal
     * hashes. Since every field can be changed through a setter, changing one while the object
     * sits in a HashSet or HashMap key leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        // Starts from the key's hash, or 0 for null, and each later line multiplies by 31 before
        // adding the next field's hash. Overflow wraps around silently within int.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (coditped != null ? coditped.hashCode() : 0);
        result = 31 * result + (vlrtotalitped != null ? vlrtotalitped.hashCode() : 0);
        result = 31 * result + (vlrsubtitped != null ? vlrsubtitped.hashCode() : 0);
        result = 31 * result + (vlrdescitped != null ? vlrdescitped.hashCode() : 0);
        result = 31 * result + (tipodescitped != null ? tipodescitped.hashCode() : 0);
        result = 31 * result + (vlrpercdesitped != null ? vlrpercdesitped.hashCode() : 0);
        result = 31 * result + (qtdeitped != null ? qtdeitped.hashCode() : 0);
        result = 31 * result + (ordemitped != null ? ordemitped.hashCode() : 0);
        result = 31 * result + (vlracrescimoitped != null ? vlracrescimoitped.hashCode() : 0);
        result = 31 * result + (statusitped != null ? statusitped.hashCode() : 0);
        result = 31 * result + (vlrpagoitped != null ? vlrpagoitped.hashCode() : 0);
        result = 31 * result + (codped != null ? codped.hashCode() : 0);
        result = 31 * result + (codpizza != null ? codpizza.hashCode() : 0);
        result = 31 * result + (codpro != null ? codpro.hashCode() : 0);
        result = 31 * result + (datitped != null ? datitped.hashCode() : 0);
        result = 31 * result + (codcombo != null ? codcombo.hashCode() : 0);
        // With every field null, each step gives 31 * 0 + 0, so the whole result is 0.
        result = 31 * result + (obsitped != null ? obsitped.hashCode() : 0);
        return result;
    }

    /**
     * Lists every field in declaration order, including the key. Null fields print as null, and
     * the two String fields are wrapped in single quotes, so an empty string shows as '' and can
     * be told apart from null.
     */
    @Override
    public String toString() {
        return "OrderItens{" +
                "id=" + id +
                ", coditped=" + coditped +
                ", vlrtotalitped=" + vlrtotalitped +
                ", vlrsubtitped=" + vlrsubtitped +
                ", vlrdescitped=" + vlrdescitped +
                ", tipodescitped='" + tipodescitped + '\'' +
                ", vlrpercdesitped=" + vlrpercdesitped +
                ", qtdeitped=" + qtdeitped +
                ", ordemitped=" + ordemitped +
                ", vlracrescimoitped=" + vlracrescimoitped +
                ", statusitped=" + statusitped +
                ", vlrpagoitped=" + vlrpagoitped +
                ", codped=" + codped +
                ", codpizza=" + codpizza +
                ", codpro=" + codpro +
                ", datitped=" + datitped +
                ", codcombo=" + codcombo +
                ", obsitped='" + obsitped + '\'' +
                '}';
    }
}
