/*
 * Holds one element of the list that OrderRest carries, as a mutable, serializable bean of Long
 * codes, BigDecimal amounts, two Integers, a Date, a PizzaRest, two Strings and lists of AddItPed,
 * DelItPed and ObsItPed. Each field is reached only through its own getter and setter, and
 * getCodigo and setCodigo give a second route to coditped. equals, hashCode and toString each
 * cover all twenty fields, nested lists and the PizzaRest included, so two instances are equal
 * only when every one of them matches.
 */
package br.com.selvabex.gourmet7android.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or removing members changes it; any non-null PizzaRest or list element must itself be
 * serializable or writing the object fails.
 */
public class OrderItensRest implements Serializable {
    /**
     * Backs both getCoditped and getCodigo, so a value set through either setter is seen by both
     * getters.
     */
    private Long coditped;
    /**
     * All BigDecimal fields are compared with BigDecimal.equals, which also compares scale, so
     * items holding 2.5 and 2.50 here are not equal and usually hash differently.
     */
    private BigDecimal vlrtotalitped;
    private BigDecimal vlrsubtitped;
    private BigDecimal vlrdescitped;
    private String tipodescitped;
    private BigDecimal vlrpercdesitped;
    private BigDecimal qtdeitped;
    private Integer ordemitped;
    private BigDecimal vlracrescimoitped;
    private Integer statusitped;
    private BigDecimal vlrpagoitped;
    /**
     * Kept as a plain Long rather than a reference to an OrderRest, so serializing, comparing or
     * printing an item never walks back into an OrderRest.
     */
    private Long codped;
    /**
     * Holds a whole PizzaRest object, not a Long, so item equality, hashing and printing depend on
     * PizzaRest's own equals, hashCode and toString.
     */
    private PizzaRest codpizza;
    private Long codpro;
    /**
     * Date is mutable and the getter returns this same reference, so a caller that changes the
     * returned Date also changes this item's equality and hash.
     */
    private Date datitped;
    private Long codcombo;
    /**
     * None of the three lists is given a default, so each may stay null; equals treats a null list
     * and an empty list as different.
     */
    private List<AddItPed> addItPedList;
    private List<DelItPed> delItPedList;
    private List<ObsItPed> obsItPedList;
    private String obsitped;

    /**
     * Reads through getCoditped rather than the field, so it always returns what getCoditped
     * returns.
     */
    public Long getCodigo(){
        return getCoditped();
    }

    /**
     * Writes the same field as setCoditped; whichever setter runs last wins.
     */
    public void setCodigo(Long coditped){
        this.coditped = coditped;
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

    public PizzaRest getCodpizza() {
        return codpizza;
    }

    public void setCodpizza(PizzaRest codpizza) {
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

    public List<AddItPed> getAddItPedList() {
        return addItPedList;
    }

    public void setAddItPedList(List<AddItPed> addItPedList) {
        this.addItPedList = addItPedList;
    }

    public List<DelItPed> getDelItPedList() {
        return delItPedList;
    }

    public void setDelItPedList(List<DelItPed> delItPedList) {
        this.delItPedList = delItPedList;
    }

    public List<ObsItPed> getObsItPedList() {
        return obsItPedList;
    }

    public void setObsItPedList(List<ObsItPed> obsItPedList) {
        this.obsItPedList = obsItPedList;
    }

    public String getObsitped() {
        return obsitped;
    }

    public void setObsitped(String obsitped) {
        this.obsitped = obsitped;
    }


    /**
     * Compares all twenty fields and returns false at the first mismatch; a null field equals only
     * a null field on the other side.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of using instanceof, so an instance of any subclass is
        // never equal to a plain OrderItensRest.
        if (o == null || getClass() != o.getClass()) return false;

        OrderItensRest that = (OrderItensRest) o;

        // Each step uses the same null-safe pattern: if this side is non-null its equals decides,
        // otherwise the other side must also be null.
        if (coditped != null ? !coditped.equals(that.coditped) : that.coditped != null)
            return false;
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
        if (ordemitped != null ? !ordemitped.equals(that.ordemitped) : that.ordemitped != null) return false;
        if (vlracrescimoitped != null ? !vlracrescimoitped.equals(that.vlracrescimoitped) : that.vlracrescimoitped != null)
            return false;
        if (statusitped != null ? !statusitped.equals(that.statusitped) : that.statusitped != null)
            return false;
        if (vlrpagoitped != null ? !vlrpagoitped.equals(that.vlrpagoitped) : that.vlrpagoitped != null)
            return false;
        if (codped != null ? !codped.equals(that.codped) : that.codped != null) return false;
        if (codpizza != null ? !codpizza.equals(that.codpizza) : that.codpizza != null) return false;
        if (codpro != null ? !codpro.equals(that.codpro) : that.codpro != null) return false;
        // Date.equals compares the millisecond instant, so two Dates that print alike but differ
        // in milliseconds make the items unequal.
        if (datitped != null ? !datitped.equals(that.datitped) : that.datitped != null) return false;
        if (codcombo != null ? !codcombo.equals(that.codcombo) : that.codcombo != null) return false;
        if (obsitped != null ? !obsitped.equals(that.obsitped) : that.obsitped != null) return false;
        // List.equals is order-sensitive and element-wise, so the same AddItPed entries in a
        // different order make the items unequal.
        if (addItPedList != null ? !addItPedList.equals(that.addItPedList) : that.addItPedList != null)
            return false;
        if (delItPedList != null ? !delItPedList.equals(that.delItPedList) : that.delItPedList != null)
            return false;
        // The last comparison is returned directly instead of through an if, with the same null
        // rule as the steps above.
        return obsItPedList != null ? obsItPedList.equals(that.obsItPedList) : that.obsItPedList == null;

    }

    /**
     * Hashes exactly the fields equals compares, so equal items always share a hash; changing any
     * field after inserting the item into a HashSet or HashMap key makes it unfindable there.
     */
    @Override
    public int hashCode() {
        // A null field contributes 0; with coditped = 2 the seed is 2.
        int result = coditped != null ? coditped.hashCode() : 0;
        // Continuing the example, a null vlrtotalitped gives 31 * 2 + 0 = 62, and each later field
        // folds in the same way.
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
        result = 31 * result + (obsitped != null ? obsitped.hashCode() : 0);
        // List.hashCode combines its elements' hash codes in order, so reordering or editing an
        // element changes this item's hash.
        result = 31 * result + (addItPedList != null ? addItPedList.hashCode() : 0);
        result = 31 * result + (delItPedList != null ? delItPedList.hashCode() : 0);
        result = 31 * result + (obsItPedList != null ? obsItPedList.hashCode() : 0);
        // The repeated multiply by 31 overflows int after a few fields and wraps silently, which
        // is harmless for a hash value.
        return result;
    }

    /**
     * Prints every field by name; null fields print as null and the lists print through each
     * element's toString.
     */
    @Override
    public String toString() {
        // Only the two String fields are wrapped in single quotes, which tells a null String apart
        // from the text "null".
        return "OrderItensRest{" +
                "coditped=" + coditped +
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
                ", addItPedList=" + addItPedList +
                ", delItPedList=" + delItPedList +
                ", obsItPedList=" + obsItPedList +
                '}';
    }
}
