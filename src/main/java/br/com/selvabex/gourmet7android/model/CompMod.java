/*
 * Plain data holder for one row of the comp_mod table, pairing codcomp and codmod with a
 * BigDecimal value and quantity. getCodigo and setCodigo alias codcompmod, the field marked
 * @Codigo. equals, hashCode and toString cover all six fields, id included. Unlike Command and
 * Composition it does not implement Serializable.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.math.BigDecimal;

@Table(name = "comp_mod")
public class CompMod {

    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    @Codigo
    @Column(name = "codcompmod")
    private Long codcompmod;

    @Column(name = "codcomp")
    private Long codcomp;

    @Column(name = "codmod")
    private Long codmod;

    @Column(name = "vlrcompmod")
    private BigDecimal vlrcompmod;

    @Column(name = "qtdcompmod")
    private BigDecimal qtdcompmod;

    /**
     * Reads through getCodcompmod while setCodigo writes the field directly, so both names reach
     * the same codcompmod.
     */
    public Long getCodigo() {
        return getCodcompmod();
    }

    public void setCodigo(Long codigo) {
        this.codcompmod = codigo;
    }

    public Long getCodcompmod() {
        return codcompmod;
    }

    public void setCodcompmod(Long codcompmod) {
        this.codcompmod = codcompmod;
    }

    public Long getCodcomp() {
        return codcomp;
    }

    public void setCodcomp(Long codcomp) {
        this.codcomp = codcomp;
    }

    public Long getCodmod() {
        return codmod;
    }

    public void setCodmod(Long codmod) {
        this.codmod = codmod;
    }

    public BigDecimal getVlrcompmod() {
        return vlrcompmod;
    }

    public void setVlrcompmod(BigDecimal vlrcompmod) {
        this.vlrcompmod = vlrcompmod;
    }

    public BigDecimal getQtdcompmod() {
        return qtdcompmod;
    }

    public void setQtdcompmod(BigDecimal qtdcompmod) {
        this.qtdcompmod = qtdcompmod;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check keeps a subclass instance from ever equalling a plain CompMod.
        if (o == null || getClass() != o.getClass()) return false;

        CompMod compMod = (CompMod) o;

        // Because id is compared, an instance with id null never equals one with an id, even when
        // the other five fields agree.
        if (id != null ? !id.equals(compMod.id) : compMod.id != null) return false;
        if (codcompmod != null ? !codcompmod.equals(compMod.codcompmod) : compMod.codcompmod != null)
            return false;
        if (codcomp != null ? !codcomp.equals(compMod.codcomp) : compMod.codcomp != null)
            return false;
        if (codmod != null ? !codmod.equals(compMod.codmod) : compMod.codmod != null) return false;
        // BigDecimal.equals also compares scale, so a value of 2.5 and one of 2.50 make two
        // instances unequal; the same holds for qtdcompmod below.
        if (vlrcompmod != null ? !vlrcompmod.equals(compMod.vlrcompmod) : compMod.vlrcompmod != null)
            return false;
        return qtdcompmod != null ? qtdcompmod.equals(compMod.qtdcompmod) : compMod.qtdcompmod == null;

    }

    @Override
    public int hashCode() {
        // Same field order as equals, nulls adding 0. With id 1 and the five other fields null the
        // result is 31^5 = 28629151; BigDecimal.hashCode also depends on scale, keeping it in step
        // with equals.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codcompmod != null ? codcompmod.hashCode() : 0);
        result = 31 * result + (codcomp != null ? codcomp.hashCode() : 0);
        result = 31 * result + (codmod != null ? codmod.hashCode() : 0);
        result = 31 * result + (vlrcompmod != null ? vlrcompmod.hashCode() : 0);
        result = 31 * result + (qtdcompmod != null ? qtdcompmod.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CompMod{" +
                "id=" + id +
                ", codcompmod=" + codcompmod +
                ", codcomp=" + codcomp +
                ", codmod=" + codmod +
                ", vlrcompmod=" + vlrcompmod +
                ", qtdcompmod=" + qtdcompmod +
                '}';
    }
}
