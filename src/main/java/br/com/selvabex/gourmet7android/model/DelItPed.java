/*
 * Holds one row that ties the code coddelit to three other codes, coditped, coditcomp and
 * coditpizza, as a serializable bean with an Integer primary-key id. getCodigo and setCodigo
 * forward to coddelit. equals, hashCode and toString each cover all five fields in the same order.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;

@Table(name = "delitped")
public class DelItPed implements Serializable {
    /**
     * id is Integer while the code fields are Long; it has no accessors and is read only by
     * equals, hashCode and toString.
     */
    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    @Codigo
    @Column(name = "coddelit")
    private Long coddelit;

    /**
     * The three coditped, coditcomp and coditpizza codes are independent nullable fields; nothing
     * here requires any particular one of them to be set.
     */
    @Column(name = "coditped")
    private Long coditped;

    @Column(name = "coditcomp")
    private Long coditcomp;

    @Column(name = "coditpizza")
    private Long coditpizza;

    /**
     * Forwards to getCoddelit, so getCodigo and getCoddelit always return the same value.
     */
    public Long getCodigo() {
        return getCoddelit();
    }

    public void setCodigo(Long codigo) {
        setCoddelit(codigo);
    }

    public Long getCoddelit() {
        return coddelit;
    }

    public void setCoddelit(Long coddelit) {
        this.coddelit = coddelit;
    }

    public Long getCoditped() {
        return coditped;
    }

    public void setCoditped(Long coditped) {
        this.coditped = coditped;
    }

    public Long getCoditcomp() {
        return coditcomp;
    }

    public void setCoditcomp(Long coditcomp) {
        this.coditcomp = coditcomp;
    }

    public Long getCoditpizza() {
        return coditpizza;
    }

    public void setCoditpizza(Long coditpizza) {
        this.coditpizza = coditpizza;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DelItPed delItPed = (DelItPed) o;

        // Null-safe comparison field by field: two nulls match, one null against a value does not.
        // Long.equals compares values, so two distinct Long objects holding 7 still match.
        if (id != null ? !id.equals(delItPed.id) : delItPed.id != null) return false;
        if (coddelit != null ? !coddelit.equals(delItPed.coddelit) : delItPed.coddelit != null)
            return false;
        if (coditped != null ? !coditped.equals(delItPed.coditped) : delItPed.coditped != null)
            return false;
        if (coditcomp != null ? !coditcomp.equals(delItPed.coditcomp) : delItPed.coditcomp != null)
            return false;
        return coditpizza != null ? coditpizza.equals(delItPed.coditpizza) : delItPed.coditpizza == null;

    }

    @Override
    public int hashCode() {
        // With id = 1 and the other four fields null, the running value goes 1, 31, 961, 29791,
        // 923521, since each null adds 0 after the multiply by 31.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (coddelit != null ? coddelit.hashCode() : 0);
        result = 31 * result + (coditped != null ? coditped.hashCode() : 0);
        result = 31 * result + (coditcomp != null ? coditcomp.hashCode() : 0);
        result = 31 * result + (coditpizza != null ? coditpizza.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DelItPed{" +
                "id=" + id +
                ", coddelit=" + coddelit +
                ", coditped=" + coditped +
                ", coditcomp=" + coditcomp +
                ", coditpizza=" + coditpizza +
                '}';
    }
}
