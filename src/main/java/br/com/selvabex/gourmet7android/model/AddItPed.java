/*
 * Holds one additped row as a Serializable bean whose annotations pair each field with a column,
 * with _ID marked as the primary key and codaddit as the @Codigo field. getCodigo and setCodigo
 * read and write codaddit, so the two pairs of accessors share one field. equals and hashCode both
 * cover all five fields, id included, so they stay consistent with each other, and an object
 * equals another only when its id and every code match.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;

@Table(name = "additped")
public class AddItPed implements Serializable {

    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    @Codigo
    @Column(name = "codaddit")
    private Long codaddit;

    @Column(name = "coditped")
    private Long coditped;

    @Column(name = "codmod")
    private Long codmod;

    @Column(name = "coditpizza")
    private Long coditpizza;

    /**
     * Alias for getCodaddit, so callers that go through getCodigo see whatever setCodaddit last
     * stored.
     */
    public Long getCodigo() {
        return getCodaddit();
    }

    public void setCodigo(Long codigo) {
        this.codaddit = codigo;
    }

    public Long getCodaddit() {
        return codaddit;
    }

    public void setCodaddit(Long codaddit) {
        this.codaddit = codaddit;
    }

    public Long getCoditped() {
        return coditped;
    }

    public void setCoditped(Long coditped) {
        this.coditped = coditped;
    }

    public Long getCodmod() {
        return codmod;
    }

    public void setCodmod(Long codmod) {
        this.codmod = codmod;
    }

    public Long getCoditpizza() {
        return coditpizza;
    }

    public void setCoditpizza(Long coditpizza) {
        this.coditpizza = coditpizza;
    }

    /**
     * A null field matches only another null, field by field, so a copy whose id is null is
     * unequal to one whose id is set, even when all codes match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AddItPed addItPed = (AddItPed) o;

        if (id != null ? !id.equals(addItPed.id) : addItPed.id != null) return false;
        if (codaddit != null ? !codaddit.equals(addItPed.codaddit) : addItPed.codaddit != null)
            return false;
        if (coditped != null ? !coditped.equals(addItPed.coditped) : addItPed.coditped != null)
            return false;
        if (codmod != null ? !codmod.equals(addItPed.codmod) : addItPed.codmod != null)
            return false;
        return coditpizza != null ? coditpizza.equals(addItPed.coditpizza) : addItPed.coditpizza == null;

    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31 and counts null as 0. With id 1
        // and every other field null, the running value goes 1, 31, 961, 29791 and ends at 923521.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codaddit != null ? codaddit.hashCode() : 0);
        result = 31 * result + (coditped != null ? coditped.hashCode() : 0);
        result = 31 * result + (codmod != null ? codmod.hashCode() : 0);
        result = 31 * result + (coditpizza != null ? coditpizza.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddItPed{" +
                "id=" + id +
                ", codaddit=" + codaddit +
                ", coditped=" + coditped +
                ", codmod=" + codmod +
                ", coditpizza=" + coditpizza +
                '}';
    }
}
