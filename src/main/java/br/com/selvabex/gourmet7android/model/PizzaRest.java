/*
 * Carries a pizza's code, price, size code and its list of ItensPizza items as a plain
 * Serializable object with no table mapping, unlike the annotated Pizza. equals and hashCode cover
 * all four fields including the list, and toString prints the list through the list's own
 * toString.
 */
package br.com.selvabex.gourmet7android.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PizzaRest implements Serializable {

    private Long codpizza;
    private BigDecimal vlrpizza;
    private Long codtam;
    /**
     * The setter stores and the getter returns the same list reference, so changes a caller makes
     * to that list show up in this object and in its equals and hashCode.
     */
    private List<ItensPizza> pizzaItensList;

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

    public List<ItensPizza> getPizzaItensList() {
        return pizzaItensList;
    }

    public void setPizzaItensList(List<ItensPizza> pizzaItensList) {
        this.pizzaItensList = pizzaItensList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PizzaRest pizzaRest = (PizzaRest) o;

        if (codpizza != null ? !codpizza.equals(pizzaRest.codpizza) : pizzaRest.codpizza != null)
            return false;
        if (vlrpizza != null ? !vlrpizza.equals(pizzaRest.vlrpizza) : pizzaRest.vlrpizza != null)
            return false;
        if (codtam != null ? !codtam.equals(pizzaRest.codtam) : pizzaRest.codtam != null)
            return false;
        // List equality goes element by element in order, so the same items in another order make
        // two objects unequal, while two null lists count as equal.
        return pizzaItensList != null ? pizzaItensList.equals(pizzaRest.pizzaItensList) : pizzaRest.pizzaItensList == null;

    }

    @Override
    public int hashCode() {
        int result = codpizza != null ? codpizza.hashCode() : 0;
        result = 31 * result + (vlrpizza != null ? vlrpizza.hashCode() : 0);
        result = 31 * result + (codtam != null ? codtam.hashCode() : 0);
        // Hashing the list visits every element, so the cost grows with the list size.
        result = 31 * result + (pizzaItensList != null ? pizzaItensList.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PizzaRest{" +
                "codpizza=" + codpizza +
                ", vlrpizza=" + vlrpizza +
                ", codtam=" + codtam +
                ", pizzaItensList=" + pizzaItensList +
                '}';
    }
}
