/*
 * Value holder with no persistence annotations, linking a component code, a pizza code and a pizza
 * item code with a BigDecimal quantity and a component name. The getters and setters only store
 * and return fields. equals, hashCode and toString all handle codItemPizza first, ahead of its
 * place in the declarations.
 */
package br.com.selvabex.gourmet7android.model;

import java.math.BigDecimal;

/**
 * Holder with no table annotations and no id, so equality rests only on its five values.
 */
public class CompPizzaItem {

    private Long codComp;
    private Long codPizza;
    private Long codItemPizza;
    private BigDecimal qtComp;
    private String nomeComp;

    public Long getCodItemPizza() {
        return codItemPizza;
    }

    public void setCodItemPizza(Long codItemPizza) {
        this.codItemPizza = codItemPizza;
    }

    public Long getCodComp() {
        return codComp;
    }

    public void setCodComp(Long codComp) {
        this.codComp = codComp;
    }

    public Long getCodPizza() {
        return codPizza;
    }

    public void setCodPizza(Long codPizza) {
        this.codPizza = codPizza;
    }

    public BigDecimal getQtComp() {
        return qtComp;
    }

    public void setQtComp(BigDecimal qtComp) {
        this.qtComp = qtComp;
    }

    public String getNomeComp() {
        return nomeComp;
    }

    public void setNomeComp(String nomeComp) {
        this.nomeComp = nomeComp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompPizzaItem compPizzaItem = (CompPizzaItem) o;

        // Fields are checked in the same order hashCode mixes them, and a null matches only
        // another null.
        if (codItemPizza != null ? !codItemPizza.equals(compPizzaItem.codItemPizza) : compPizzaItem.codItemPizza != null)
            return false;
        if (codComp != null ? !codComp.equals(compPizzaItem.codComp) : compPizzaItem.codComp != null)
            return false;
        if (codPizza != null ? !codPizza.equals(compPizzaItem.codPizza) : compPizzaItem.codPizza != null)
            return false;
        // BigDecimal.equals also compares scale, so quantities of 1 and 1.0 make two items
        // unequal.
        if (qtComp != null ? !qtComp.equals(compPizzaItem.qtComp) : compPizzaItem.qtComp != null)
            return false;
        return nomeComp != null ? nomeComp.equals(compPizzaItem.nomeComp) : compPizzaItem.nomeComp == null;

    }

    @Override
    public int hashCode() {
        // With codItemPizza 2 and the other four fields null, each later step multiplies by 31 and
        // adds 0, giving 2 × 31^4 = 1847042.
        int result = codItemPizza != null ? codItemPizza.hashCode() : 0;
        result = 31 * result + (codComp != null ? codComp.hashCode() : 0);
        result = 31 * result + (codPizza != null ? codPizza.hashCode() : 0);
        result = 31 * result + (qtComp != null ? qtComp.hashCode() : 0);
        result = 31 * result + (nomeComp != null ? nomeComp.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // nomeComp is single-quoted and a null prints as nomeComp='null'.
        return "CompPizzaItem{" +
                "codItemPizza=" + codItemPizza +
                ", codComp=" + codComp +
                ", codPizza=" + codPizza +
                ", qtComp=" + qtComp +
                ", nomeComp='" + nomeComp + '\'' +
                '}';
    }
}
