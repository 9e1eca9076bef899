/*
 * Holds one pizza record with its code, price and size code, annotated to map onto the pizza table
 * and its codpizza, _ID, vlrpizza and codtam columns. getCodigo and setCodigo read and write the
 * same codpizza field as its own accessors. equals, hashCode and toString all cover the same four
 * fields.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;
import java.math.BigDecimal;

@Table(name = "pizza")
public class Pizza implements Serializable {

    @Codigo
    @Column(name = "codpizza")
    private Long codpizza;

    /**
     * The _ID key has no accessor here, yet it still takes part in equals, hashCode and toString.
     */
    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    /**
     * BigDecimal equality counts scale, so prices of 10.0 and 10.00 make two otherwise equal
     * pizzas unequal.
     */
    @Column(name = "vlrpizza")
    private BigDecimal vlrpizza;

    @Column(name = "codtam")
    private Long codtam;

    public Long getCodigo() {
        return getCodpizza();
    }

    public void setCodigo(Long codigo) {
        this.codpizza = codigo;
    }

    public Long getCodpizza() {
        return codpizza;
    }

    public void setCodpizza(Long codpizza) {
        this.codpizza = codpizza;
    }

    public BigDecimal getVlrpizza() {
        return vlrpizza;
    }

    public void setVlrpizza(BigDecimal vlrpizza) {
        this.vlrpizza = vlrpizza;
    }

    public Long getCodtam() {
        return codtam;
    }

    public void setCodtam(Long codtam) {
        this.codtam = codtam;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof keeps any subclass instance from
        // equalling a Pizza.
        if (o == null || getClass() != o.getClass()) return false;

        Pizza pizza = (Pizza) o;

        if (id != null ? !id.equals(pizza.id) : pizza.id != null) return false;
        if (codpizza != null ? !codpizza.equals(pizza.codpizza) : pizza.codpizza != null) return false;
        if (vlrpizza != null ? !vlrpizza.equals(pizza.vlrpizza) : pizza.vlrpizza != null) return false;
        return codtam != null ? codtam.equals(pizza.codtam) : pizza.codtam == null;

    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31, counting null as 0;
        // with id 1 and the rest null the result goes 1, 31, 961, then 29791.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codpizza != null ? codpizza.hashCode() : 0);
        result = 31 * result + (vlrpizza != null ? vlrpizza.hashCode() : 0);
        result = 31 * result + (codtam != null ? codtam.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Pizza{" +
                "id=" + id +
                ", codpizza=" + codpizza +
                ", vlrpizza=" + vlrpizza +
                ", codtam=" + codtam +
                '}';
    }
}
