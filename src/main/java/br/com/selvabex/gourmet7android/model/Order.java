/*
 * Holds one row of the pedido_de_venda table as a mutable bean: an Integer id marked as primary
 * key, the Long codped marked with @Codigo, BigDecimal amounts, a Date, an Integer status and
 * several Long codes, each tagged with its column name. getCodigo and setCodigo alias codped for
 * generic access. Each field type is Serializable, so default Java serialization covers the whole
 * object. equals, hashCode and toString each walk all sixteen fields in the same order.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Table(name = "pedido_de_venda")
public class Order implements Serializable{

    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    @Codigo
    @Column(name = "codped")
    private Long codped;

    /**
     * BigDecimal fields keep their scale, and that scale affects equals, hashCode and the printed
     * text.
     */
    @Column(name = "vlrtotalped")
    private BigDecimal vlrtotalped;

    @Column(name = "vlrdescontoped")
    private BigDecimal vlrdescontoped;

    @Column(name = "vlrpercdescontoped")
    private BigDecimal vlrpercdescontoped;

    /**
     * The column is spelled vlttaxasped while the field and its accessors use vlrtaxasped; a text
     * search for one spelling won't find the other.
     */
    @Column(name = "vlttaxasped")
    private BigDecimal vlrtaxasped;

    /**
     * java.util.Date is mutable, and this field holds the very reference passed in.
     */
    @Column(name = "dataped")
    private Date dataped;

    @Column(name = "vlrsubtped")
    private BigDecimal vlrsubtped;

    @Column(name = "statusped")
    private Integer statusped;

    @Column(name = "vlrpagoped")
    private BigDecimal vlrpagoped;

    @Column(name = "codcom")
    private Long codcom;

    @Column(name = "codmesa")
    private Long codmesa;

    @Column(name = "codpes")
    private Long codpes;

    @Column(name = "codusu")
    private Long codusu;

    @Column(name = "codvenda")
    private Long codvenda;

    @Column(name = "codloc")
    private Long codloc;


    public Long getCodigo() {
        return this.getCodped();
    }


    /**
     * Writes codped directly, so it and setCodped change the same field.
     */
    public void setCodigo(Long codigo) {
        this.codped = codigo;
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

    /**
     * Returns the stored Date itself, so changing the returned object changes this order's date
     * and its hash.
     */
    public Date getDataped() {
        return dataped;
    }

    /**
     * Stores the caller's reference, so later changes the caller makes to that Date show up here.
     */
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Order order = (Order) o;

        // id is compared, so an order with no id yet never equals the same order once it has one.
        if (id != null ? !id.equals(order.id) : order.id != null) return false;
        if (codped != null ? !codped.equals(order.codped) : order.codped != null) return false;
        // BigDecimal.equals compares value and scale, so amounts of 10.0 and 10.00 make two orders
        // unequal even though the amounts are numerically the same.
        if (vlrtotalped != null ? !vlrtotalped.equals(order.vlrtotalped) : order.vlrtotalped != null)
            return false;
        if (vlrdescontoped != null ? !vlrdescontoped.equals(order.vlrdescontoped) : order.vlrdescontoped != null)
            return false;
        if (vlrpercdescontoped != null ? !vlrpercdescontoped.equals(order.vlrpercdescontoped) : order.vlrpercdescontoped != null)
            return false;
        if (vlrtaxasped != null ? !vlrtaxasped.equals(order.vlrtaxasped) : order.vlrtaxasped != null)
            return false;
        // Date.equals compares millisecond instants, so dates a few milliseconds apart make the
        // orders unequal.
        if (dataped != null ? !dataped.equals(order.dataped) : order.dataped != null)
            return false;
        if (vlrsubtped != null ? !vlrsubtped.equals(order.vlrsubtped) : order.vlrsubtped != null)
            return false;
        if (statusped != null ? !statusped.equals(order.statusped) : order.statusped != null)
            return false;
        if (vlrpagoped != null ? !vlrpagoped.equals(order.vlrpagoped) : order.vlrpagoped != null)
            return false;
        if (codcom != null ? !codcom.equals(order.codcom) : order.codcom != null) return false;
        if (codmesa != null ? !codmesa.equals(order.codmesa) : order.codmesa != null)
            return false;
        if (codpes != null ? !codpes.equals(order.codpes) : order.codpes != null) return false;
        if (codusu != null ? !codusu.equals(order.codusu) : order.codusu != null) return false;
        if (codvenda != null ? !codvenda.equals(order.codvenda) : order.codvenda != null)
            return false;
        return codloc != null ? codloc.equals(order.codloc) : order.codloc == null;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with 0 for null and int
        // overflow wrapping. Example with only id = 1 and codped = 2 set: 1, then 33, then
        // multiplied by 31 for each of the fourteen null fields that follow. BigDecimal hashes
        // depend on scale as well, matching equals. Changing any field while the order sits in a
        // HashSet or is a map key leaves it under its old hash.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codped != null ? codped.hashCode() : 0);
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
        return result;
    }

    @Override
    public String toString() {
        // BigDecimal prints through its own toString, which can use exponent notation, and the
        // Date prints in the default time zone.
        return "Order{" +
                "id=" + id +
                ", codped=" + codped +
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
                '}';
    }
}
