/*
 * Holds one composition item row as a plain mutable bean. The field annotations attach the table
 * name itens_composicao and one column name per field, with id marked as the primary key and
 * coditcomp marked as the code. Callers fill it through the setters. The getCodigo and setCodigo
 * pair reads and writes the same coditcomp field as its named accessors. equals, hashCode and
 * toString all walk the same nine fields in the same order, so equal instances always get equal
 * hashes.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;
import java.math.BigDecimal;

@Table(name = "itens_composicao")
public class ItensComposition implements Serializable {

    /**
     * id has no getter or setter in this class, yet it still takes part in equals, hashCode and
     * toString, so two rows that differ only in id are not equal.
     */
    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;
    /**
     * coditcomp is the field carrying the Codigo annotation and the one reached through getCodigo
     * and setCodigo.
     */
    @Codigo
    @Column(name = "coditcomp")
    private Long coditcomp;
    @Column(name = "codmat")
    private Long codmat;
    @Column(name = "codcomp")
    private Long codcomp;
    @Column(name = "codpro")
    private Long codpro;
    @Column(name = "qtdeitcomp")
    private BigDecimal qtdeitcomp;
    @Column(name = "vlrunitcomp")
    private BigDecimal vlrunitcomp;
    @Column(name = "vlrtotalitcomp")
    private BigDecimal vlrtotalitcomp;
    @Column(name = "statusitcomp")
    private Boolean statusitcomp;

    /**
     * Reads through getCoditcomp, so after setCodigo(7L) both getCodigo() and getCoditcomp()
     * return 7; both return null when no code has been set.
     */
    public Long getCodigo() {
        return this.getCoditcomp();
    }

    public void setCodigo(Long coditcomp) {
        this.coditcomp = coditcomp;
    }
    /**
     * Getters and Setters
     */
    public Long getCoditcomp() {
        return coditcomp;
    }

    public void setCoditcomp(Long coditcomp) {
        this.coditcomp = coditcomp;
    }

    public Long getCodmat() {
        return codmat;
    }

    public void setCodmat(Long codmat) {
        this.codmat = codmat;
    }

    public Long getCodcomp() {
        return codcomp;
    }

    public void setCodcomp(Long codcomp) {
        this.codcomp = codcomp;
    }

    public Long getCodpro() {
        return codpro;
    }

    public void setCodpro(Long codpro) {
        this.codpro = codpro;
    }

    public BigDecimal getQtdeitcomp() {
        return qtdeitcomp;
    }

    public void setQtdeitcomp(BigDecimal qtdeitcomp) {
        this.qtdeitcomp = qtdeitcomp;
    }

    public BigDecimal getVlrunitcomp() {
        return vlrunitcomp;
    }

    public void setVlrunitcomp(BigDecimal vlrunitcomp) {
        this.vlrunitcomp = vlrunitcomp;
    }

    public BigDecimal getVlrtotalitcomp() {
        return vlrtotalitcomp;
    }

    public void setVlrtotalitcomp(BigDecimal vlrtotalitcomp) {
        this.vlrtotalitcomp = vlrtotalitcomp;
    }

    public Boolean getStatusitcomp() {
        return statusitcomp;
    }

    public void setStatusitcomp(Boolean statusitcomp) {
        this.statusitcomp = statusitcomp;
    }

    /**
     * Metodos override
     */
    @Override
    public boolean equals(Object o) {
        // Compares each field null-safely and returns false at the first mismatch; the exact
        // getClass check means a subclass instance is never equal to an ItensComposition.
        // BigDecimal.equals also compares scale, so a qtdeitcomp of 1.0 and one of 1.00 make two
        // rows unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ItensComposition that = (ItensComposition) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (coditcomp != null ? !coditcomp.equals(that.coditcomp) : that.coditcomp != null) return false;
        if (codmat != null ? !codmat.equals(that.codmat) : that.codmat != null) return false;
        if (codcomp != null ? !codcomp.equals(that.codcomp) : that.codcomp != null) return false;
        if (codpro != null ? !codpro.equals(that.codpro) : that.codpro != null) return false;
        if (qtdeitcomp != null ? !qtdeitcomp.equals(that.qtdeitcomp) : that.qtdeitcomp != null) return false;
        if (vlrunitcomp != null ? !vlrunitcomp.equals(that.vlrunitcomp) : that.vlrunitcomp != null) return false;
        if (vlrtotalitcomp != null ? !vlrtotalitcomp.equals(that.vlrtotalitcomp) : that.vlrtotalitcomp != null) return false;
        return statusitcomp != null ? statusitcomp.equals(that.statusitcomp) : that.statusitcomp == null;
    }

    /**
     * Folds the same fields with multiplier 31, and a null field adds 0. Every field feeds the
     * hash, so changing one through a setter changes the hash of an instance already stored in a
     * hash-based collection.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (coditcomp != null ? coditcomp.hashCode() : 0);
        result = 31 * result + (codmat != null ? codmat.hashCode() : 0);
        result = 31 * result + (codcomp != null ? codcomp.hashCode() : 0);
        result = 31 * result + (codpro != null ? codpro.hashCode() : 0);
        result = 31 * result + (qtdeitcomp != null ? qtdeitcomp.hashCode() : 0);
        result = 31 * result + (vlrunitcomp != null ? vlrunitcomp.hashCode() : 0);
        result = 31 * result + (vlrtotalitcomp != null ? vlrtotalitcomp.hashCode() : 0);
        result = 31 * result + (statusitcomp != null ? statusitcomp.hashCode() : 0);
        return result;
    }

    /**
     * Prints every field including id, with the BigDecimal values shown through their own
     * toString.
     */
    @Override
    public String toString() {
        return "ItensComposition{" +
                "id=" + id +
                ", coditcomp=" + coditcomp +
                ", codmat=" + codmat +
                ", codcomp=" + codcomp +
                ", codpro=" + codpro +
                ", qtdeitcomp=" + qtdeitcomp +
                ", vlrunitcomp=" + vlrunitcomp +
                ", vlrtotalitcomp=" + vlrtotalitcomp +
                ", statusitcomp=" + statusitcomp +
                '}';
    }
}
