/*
 * Holds one mutable, serializable record of Long codes, BigDecimal amounts, a Date, two Integers
 * and a list of OrderItensRest elements. Each field is reached only through its own getter and
 * setter, and getCodigo and setCodigo give a second route to codped. equals, hashCode and toString
 * cover all seventeen fields and descend into orderItensList, so each comparison, hash or print
 * also runs the matching OrderItensRest method on every element.
 */
package br.com.selvabex.gourmet7android.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so one is derived from the class shape; serializing also writes
 * each element of orderItensList, which must therefore be serializable.
 */
public class OrderRest implements Serializable {
    /**
     * Backs both getCodped and getCodigo, so both getters always return the same value.
     */
    private Long codped;
    /**
     * BigDecimal.equals counts scale, so an amount of 10.0 against 10.00 in any BigDecimal field
     * makes two records unequal.
     */
    private BigDecimal vlrtotalped;
    private BigDecimal vlrdescontoped;
    private BigDecimal vlrpercdescontoped;
    private BigDecimal vlrtaxasped;
    /**
     * The getter hands out this same mutable Date, so changing it from outside changes this
     * record's equality and hash.
     */
    private Date dataped;
    private BigDecimal vlrsubtped;
    private Integer statusped;
    private BigDecimal vlrpagoped;
    private Long codcom;
    private Long codmesa;
    private Long codpes;
    private Long codusu;
    private Long codvenda;
    private Long codloc;
    /**
     * The list is stored and returned as the same reference, with no copy and no default; a null
     * list and an empty list compare as different.
     */
    private List<OrderItensRest> orderItensList;
    private Integer senhaped;

    /**
     * Goes through getCodped rather than the field, so it always matches getCodped.
     */
    public Long getCodigo(){
        return getCodped();
    }

    /**
     * Writes the same field as setCodped; whichever of the two runs last decides the value.
     */
    public void setCodigo(Long codped){
        this.codped = codped;
    }

    public Long getCodped() {
        return codped;
    }

    public void setCodped(Long codped) {
        this.codped = codped;
    }

    public BigDecimal getVlrtotalped() {
        return vlrtotalped;
    }

    public void setVlrtotalped(BigDecimal vlrtotalped) {
        this.vlrtotalped = vlrtotalped;
    }

    public BigDecimal getVlrdescontoped() {
        return vlrdescontoped;
    }

    public void setVlrdescontoped(BigDecimal vlrdescontoped) {
        this.vlrdescontoped = vlrdescontoped;
    }

    public BigDecimal getVlrpercdescontoped() {
        return vlrpercdescontoped;
    }

    public void setVlrpercdescontoped(BigDecimal vlrpercdescontoped) {
        this.vlrpercdescontoped = vlrpercdescontoped;
    }

    public BigDecimal getVlrtaxasped() {
        return vlrtaxasped;
    }

    public void setVlrtaxasped(BigDecimal vlrtaxasped) {
        this.vlrtaxasped = vlrtaxasped;
    }

    public Date getDataped() {
        return dataped;
    }

    public void setDataped(Date dataped) {
        this.dataped = dataped;
    }

    public BigDecimal getVlrsubtped() {
        return vlrsubtped;
    }

    public void setVlrsubtped(BigDecimal vlrsubtped) {
        this.vlrsubtped = vlrsubtped;
    }

    public Integer getStatusped() {
        return statusped;
    }

    public void setStatusped(Integer statusped) {
        this.statusped = statusped;
    }

    public BigDecimal getVlrpagoped() {
        return vlrpagoped;
    }

    public void setVlrpagoped(BigDecimal vlrpagoped) {
        this.vlrpagoped = vlrpagoped;
    }

    public Long getCodcom() {
        return codcom;
    }

    public void setCodcom(Long codcom) {
        this.codcom = codcom;
    }

    public Long getCodmesa() {
        return codmesa;
    }

    public void setCodmesa(Long codmesa) {
        this.codmesa = codmesa;
    }

    public Long getCodpes() {
        return codpes;
    }

    public void setCodpes(Long codpes) {
        this.codpes = codpes;
    }

    public Long getCodusu() {
        return codusu;
    }

    public void setCodusu(Long codusu) {
        this.codusu = codusu;
    }

    public Long getCodvenda() {
        return codvenda;
    }

    public void setCodvenda(Long codvenda) {
        this.codvenda = codvenda;
    }

    public Long getCodloc() {
        return codloc;
    }

    public void setCodloc(Long codloc) {
        this.codloc = codloc;
    }

    public List<OrderItensRest> getOrderItensList() {
        return orderItensList;
    }

    public void setOrderItensList(List<OrderItensRest> orderItensList) {
        this.orderItensList = orderItensList;
    }

    public Integer getSenhaped() {
        return senhaped;
    }

    public void setSenhaped(Integer senhaped) {
        this.senhaped = senhaped;
    }

    /**
     * Checks fields in declaration order and stops at the first mismatch, so the costly list
     * comparison runs only after every scalar field already matched.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a subclass instance is never equal to a plain OrderRest, keeping
        // the check symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        OrderRest orderRest = (OrderRest) o;

        // The same null-safe pattern repeats for every field: a non-null value decides by its own
        // equals, a null value matches only null.
        if (codped != null ? !codped.equals(orderRest.codped) : orderRest.codped != null) return false;
        if (vlrtotalped != null ? !vlrtotalped.equals(orderRest.vlrtotalped) : orderRest.vlrtotalped != null)
            return false;
        if (vlrdescontoped != null ? !vlrdescontoped.equals(orderRest.vlrdescontoped) : orderRest.vlrdescontoped != null)
            return false;
        if (vlrpercdescontoped != null ? !vlrpercdescontoped.equals(orderRest.vlrpercdescontoped) : orderRest.vlrpercdescontoped != null)
            return false;
        if (vlrtaxasped != null ? !vlrtaxasped.equals(orderRest.vlrtaxasped) : orderRest.vlrtaxasped != null)
            return false;
        if (dataped != null ? !dataped.equals(orderRest.dataped) : orderRest.dataped != null) return false;
        if (vlrsubtped != null ? !vlrsubtped.equals(orderRest.vlrsubtped) : orderRest.vlrsubtped != null)
            return false;
        if (statusped != null ? !statusped.equals(orderRest.statusped) : orderRest.statusped != null) return false;
        if (vlrpagoped != null ? !vlrpagoped.equals(orderRest.vlrpagoped) : orderRest.vlrpagoped != null)
            return false;
        if (codcom != null ? !codcom.equals(orderRest.codcom) : orderRest.codcom != null) return false;
        if (codmesa != null ? !codmesa.equals(orderRest.codmesa) : orderRest.codmesa != null) return false;
        if (codpes != null ? !codpes.equals(orderRest.codpes) : orderRest.codpes != null) return false;
        if (codusu != null ? !codusu.equals(orderRest.codusu) : orderRest.codusu != null) return false;
        if (codvenda != null ? !codvenda.equals(orderRest.codvenda) : orderRest.codvenda != null) return false;
        if (codloc != null ? !codloc.equals(orderRest.codloc) : orderRest.codloc != null) return false;
        // Compares the lists element by element in order through OrderItensRest.equals, so a
        // reordered list makes two records unequal.
        if (orderItensList != null ? !orderItensList.equals(orderRest.orderItensList) : orderRest.orderItensList != null)
            return false;
        // The double negation returns true exactly when senhaped matches, with two nulls counting
        // as a match.
        return !(senhaped != null ? !senhaped.equals(orderRest.senhaped) : orderRest.senhaped != null);

    }

    /**
     * Covers the same seventeen fields as equals, so equal records always share a hash; changing a
     * field, or any element of orderItensList, after using the record as a hash key loses it
     * there.
     */
    @Override
    public int hashCode() {
        // A null field contributes 0; with codped = 3 the seed is 3, and a null vlrtotalped then
        // gives 31 * 3 + 0 = 93.
        int result = codped != null ? codped.hashCode() : 0;
        result = 31 * result + (vlrtotalped != null ? vlrtotalped.hashCode() : 0);
        result = 31 * result + (vlrdescontoped != null ? vlrdescontoped.hashCode() : 0);
        result = 31 * result + (vlrpercdescontoped != null ? vlrpercdescontoped.hashCode() : 0);
        result = 31 * result + (vlrtaxasped != null ? vlrtaxasped.hashCode() : 0);
        result = 31 * result + (dataped != null ? dataped.hashCode() : 0);
        result = 31 * result + (vlrsubtped != null ? vlrsubtped.hashCode() : 0);
        result = 31 * result + (statusped != null ? statusped.hashCode() : 0);
        result = 31 * result + (vlrpagoped != null ? vlrpagoped.hashCode() : 0);
        result = 31 * result + (codcom != null ? codcom.hashCode() : 0);
        result = 31 * result + (codmesa != null ? codmesa.hashCode() : 0);
        result = 31 * result + (codpes != null ? codpes.hashCode() : 0);
        result = 31 * result + (codusu != null ? codusu.hashCode() : 0);
        result = 31 * result + (codvenda != null ? codvenda.hashCode() : 0);
        result = 31 * result + (codloc != null ? codloc.hashCode() : 0);
        // Folds in List.hashCode, which in turn calls OrderItensRest.hashCode on every element, so
        // hashing cost grows with the number of items.
        result = 31 * result + (orderItensList != null ? orderItensList.hashCode() : 0);
        result = 31 * result + (senhaped != null ? senhaped.hashCode() : 0);
        // Overflow past the int range wraps silently during the multiplications, which is
        // acceptable for a hash.
        return result;
    }

    /**
     * Prints every field by name, with null printed as null; orderItensList prints through
     * OrderItensRest.toString, so each item's full contents appear inline.
     */
    @Override
    public String toString() {
        return "OrderRest{" +
                "codped=" + codped +
                ", vlrtotalped=" + vlrtotalped +
                ", vlrdescontoped=" + vlrdescontoped +
                ", vlrpercdescontoped=" + vlrpercdescontoped +
                ", vlrtaxasped=" + vlrtaxasped +
                ", dataped=" + dataped +
                ", vlrsubtped=" + vlrsubtped +
                ", statusped=" + statusped +
                ", vlrpagoped=" + vlrpagoped +
                ", codcom=" + codcom +
                ", codmesa=" + codmesa +
                ", codpes=" + codpes +
                ", codusu=" + codusu +
                ", codvenda=" + codvenda +
                ", codloc=" + codloc +
                ", orderItensList=" + orderItensList +
                ", senhaped=" + senhaped +
                '}';
    }
}
