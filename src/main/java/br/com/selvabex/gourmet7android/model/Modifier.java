/*
 * Holds one modifier row with a name, a BigDecimal price, a numeric status and a codmat reference,
 * annotated with the table name modificadores and a column name per field. codmod is the code
 * field and is reached through getCodmod and setCodmod as well as through getCodigo and setCodigo.
 * equals, hashCode and toString share the same six fields in one order.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;
import java.math.BigDecimal;

@Table(name = "modificadores")
public class Modifier implements Serializable {

    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;
    @Codigo
    @Column(name = "codmod")
    private Long codmod;
    @Column(name = "nomemod")
    private String nomemod;
    /**
     * precomod is a BigDecimal, so equality depends on scale as well as value: 2.5 and 2.50 are
     * unequal under equals.
     */
    @Column(name = "precomod")
    private BigDecimal precomod;
    /**
     * statusmod is held as an Integer code rather than a Boolean, so equality compares the number
     * itself.
     */
    @Column(name = "statusmod")
    private Integer statusmod;
    /**
     * codmat is an Integer here while ItensComposition holds codmat as a Long, so copying a value
     * between the two needs an explicit conversion.
     */
    @Column(name = "codmat")
    private Integer codmat;

    /**
     * Reads the same field as getCodmod, and returns null until one of the two setters has run.
     */
    public Long getCodigo() {
        return this.getCodmod();
    }

    public void setCodigo(Long codmod) {
        this.codmod = codmod;
    }
    /**
     * Getters and Setters
     */
    public Long getCodmod() {
        return codmod;
    }

    public void setCodmod(Long codmod) {
        this.codmod = codmod;
    }

    public String getNomemod() {
        return nomemod;
    }

    public void setNomemod(String nomemod) {
        this.nomemod = nomemod;
    }

    public BigDecimal getPrecomod() {
        return precomod;
    }

    public void setPrecomod(BigDecimal precomod) {
        this.precomod = precomod;
    }

    public Integer getStatusmod() {
        return statusmod;
    }

    public void setStatusmod(Integer statusmod) {
        this.statusmod = statusmod;
    }

    public Integer getCodmat() {
        return codmat;
    }

    public void setCodmat(Integer codmat) {
        this.codmat = codmat;
    }
    /**
     * Metodos override
     */
    @Override
    public boolean equals(Object o) {
        // Requires the exact class, then stops at the first differing field; nomemod is compared
        // with case-sensitive String.equals.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Modifier modifier = (Modifier) o;

        if (id != null ? !id.equals(modifier.id) : modifier.id != null) return false;
        if (codmod != null ? !codmod.equals(modifier.codmod) : modifier.codmod != null) return false;
        if (nomemod != null ? !nomemod.equals(modifier.nomemod) : modifier.nomemod != null) return false;
        if (precomod != null ? !precomod.equals(modifier.precomod) : modifier.precomod != null) return false;
        if (statusmod != null ? !statusmod.equals(modifier.statusmod) : modifier.statusmod != null) return false;
        return codmat != null ? codmat.equals(modifier.codmat) : modifier.codmat == null;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals checks them, using multiplier 31 and 0 for
        // null, so modifiers that are equal under equals share a hash.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codmod != null ? codmod.hashCode() : 0);
        result = 31 * result + (nomemod != null ? nomemod.hashCode() : 0);
        result = 31 * result + (precomod != null ? precomod.hashCode() : 0);
        result = 31 * result + (statusmod != null ? statusmod.hashCode() : 0);
        result = 31 * result + (codmat != null ? codmat.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Modifier{" +
                "id=" + id +
                ", codmod=" + codmod +
                ", nomemod='" + nomemod + '\'' +
                ", precomod=" + precomod +
                ", statusmod=" + statusmod +
                ", codmat=" + codmat +
                '}';
    }
}
