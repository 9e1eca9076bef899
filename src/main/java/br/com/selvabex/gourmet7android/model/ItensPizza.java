/*
 * Holds one row linking a composition code and a pizza code under its own coditpizza code,
 * annotated with the table name itens_pizza and a column name per field. getCodigo and setCodigo
 * reach coditpizza just as its named accessors do. equals and hashCode compare and hash all four
 * fields in one fixed order.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;

@Table(name = "itens_pizza")
public class ItensPizza implements Serializable {

    /**
     * id has no accessor here but still decides equality and hashing alongside the three codes.
     */
    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;
    @Codigo
    @Column(name = "coditpizza")
    private Long coditpizza;
    @Column(name = "codcomp")
    private Long codcomp;
    @Column(name = "codpizza")
    private Long codpizza;

    /**
     * Delegates to getCoditpizza, so both getters return the same value, whichever setter stored
     * it.
     */
    public Long getCodigo() {
        return this.getCoditpizza();
    }

    public void setCodigo(Long coditpizza) {
        this.coditpizza = coditpizza;
    }
    /**
     * Getters and Setters
     */
    public Long getCoditpizza() {
        return coditpizza;
    }

    public void setCoditpizza(Long coditpizza) {
        this.coditpizza = coditpizza;
    }

    public Long getCodcomp() {
        return codcomp;
    }

    public void setCodcomp(Long codcomp) {
        this.codcomp = codcomp;
    }

    public Long getCodpizza() {
        return codpizza;
    }

    public void setCodpizza(Long codpizza) {
        this.codpizza = codpizza;
    }
    /**
     * Metodos override
     */
    @Override
    public boolean equals(Object o) {
        // Requires the exact same class, then compares the four fields null-safely, so two links
        // with the same codcomp and codpizza but different coditpizza are unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ItensPizza that = (ItensPizza) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (coditpizza != null ? !coditpizza.equals(that.coditpizza) : that.coditpizza != null) return false;
        if (codcomp != null ? !codcomp.equals(that.codcomp) : that.codcomp != null) return false;
        return codpizza != null ? codpizza.equals(that.codpizza) : that.codpizza == null;
    }

    /**
     * Worked example: with only codpizza set to 5, the three leading nulls keep result at 0, and
     * the last step gives 31 * 0 + Long.valueOf(5).hashCode(), which is 5.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (coditpizza != null ? coditpizza.hashCode() : 0);
        result = 31 * result + (codcomp != null ? codcomp.hashCode() : 0);
        result = 31 * result + (codpizza != null ? codpizza.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ItensPizza{" +
                "id=" + id +
                ", coditpizza=" + coditpizza +
                ", codcomp=" + codcomp +
                ", codpizza=" + codpizza +
                '}';
    }
}
