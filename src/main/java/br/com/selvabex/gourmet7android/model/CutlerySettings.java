/*
 * Holds one row of cutlery settings as a plain serializable bean: an id marked as primary key, a
 * code field marked with @Codigo, five Boolean flags and five Long codes, one pair per item kind
 * (copo, prato, talher, colher, hashi). getCodigo and setCodigo route to codconftal, so callers
 * that use the generic code name reach that field. equals, hashCode and toString each read every
 * field, id included, and walk them in the same order, so they stay consistent with one another.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;

/**
 * Table and column names are given as string literals, so they are independent of the Java field
 * names; renaming a field does not change the name string beside it.
 */
@Table(name =  "config_talher")
public class CutlerySettings implements Serializable {
    /**
     * id has no getter or setter here; within this class it is read only by equals, hashCode and
     * toString.
     */
    @PrimaryKey
    @Column(name = "_ID")
    private Long id;

    @Codigo
    @Column(name = "codconftal")
    private Long codconftal;

    /**
     * The five flags are Boolean, not boolean, so each can be null as well as true or false; a
     * caller that unboxes one must handle null first.
     */
    @Column(name = "usacopo")
    private Boolean usacopo;

    @Column(name = "usaprato")
    private Boolean usaprato;

    @Column(name = "usatalher")
    private Boolean usatalher;

    @Column(name = "usacolher")
    private Boolean usacolher;

    @Column(name = "usahashi")
    private Boolean usahashi;

    /**
     * Each codimp code pairs by name with one flag above, but nothing here checks them against
     * each other, so a code may be set while its flag is false or null.
     */
    @Column(name = "codimpcopo")
    private Long codimpcopo;

    @Column(name = "codimpprato")
    private Long codimpprato;

    @Column(name = "codimptalher")
    private Long codimptalher;

    @Column(name = "codimpcolher")
    private Long codimpcolher;

    @Column(name = "codimphashi")
    private Long codimphashi;

    /**
     * Returns the same value as getCodconftal; no separate field backs the generic code.
     */
    public Long getCodigo() {
        return getCodconftal();
    }

    public void setCodigo(Long codigo) {
        setCodconftal(codigo);
    }

    /**
     * Leaves every field null; values arrive only through the setters.
     */
    public CutlerySettings() {
    }

    public Long getCodconftal() {
        return codconftal;
    }

    public void setCodconftal(Long codconftal) {
        this.codconftal = codconftal;
    }

    public Boolean getUsacopo() {
        return usacopo;
    }

    public void setUsacopo(Boolean usacopo) {
        this.usacopo = usacopo;
    }

    public Boolean getUsaprato() {
        return usaprato;
    }

    public void setUsaprato(Boolean usaprato) {
        this.usaprato = usaprato;
    }

    public Boolean getUsatalher() {
        return usatalher;
    }

    public void setUsatalher(Boolean usatalher) {
        this.usatalher = usatalher;
    }

    public Boolean getUsacolher() {
        return usacolher;
    }

    public void setUsacolher(Boolean usacolher) {
        this.usacolher = usacolher;
    }

    public Boolean getUsahashi() {
        return usahashi;
    }

    public void setUsahashi(Boolean usahashi) {
        this.usahashi = usahashi;
    }

    public Long getCodimpcopo() {
        return codimpcopo;
    }

    public void setCodimpcopo(Long codimpcopo) {
        this.codimpcopo = codimpcopo;
    }

    public Long getCodimpprato() {
        return codimpprato;
    }

    public void setCodimpprato(Long codimpprato) {
        this.codimpprato = codimpprato;
    }

    public Long getCodimptalher() {
        return codimptalher;
    }

    public void setCodimptalher(Long codimptalher) {
        this.codimptalher = codimptalher;
    }

    public Long getCodimpcolher() {
        return codimpcolher;
    }

    public void setCodimpcolher(Long codimpcolher) {
        this.codimpcolher = codimpcolher;
    }

    public Long getCodimphashi() {
        return codimphashi;
    }

    public void setCodimphashi(Long codimphashi) {
        this.codimphashi = codimphashi;
    }

    @Override
    public boolean equals(Object o) {
        // Compares all twelve fields with the null-safe pattern: two nulls match, while a null
        // against a value does not, so usacopo null against usacopo FALSE makes two objects
        // unequal. Because id is compared too, two rows with the same codconftal but different ids
        // are unequal.
        if (this == o) return true;
        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // plain CutlerySettings.
        if (o == null || getClass() != o.getClass()) return false;

        CutlerySettings that = (CutlerySettings) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (codconftal != null ? !codconftal.equals(that.codconftal) : that.codconftal != null)
            return false;
        if (usacopo != null ? !usacopo.equals(that.usacopo) : that.usacopo != null) return false;
        if (usaprato != null ? !usaprato.equals(that.usaprato) : that.usaprato != null)
            return false;
        if (usatalher != null ? !usatalher.equals(that.usatalher) : that.usatalher != null)
            return false;
        if (usacolher != null ? !usacolher.equals(that.usacolher) : that.usacolher != null)
            return false;
        if (usahashi != null ? !usahashi.equals(that.usahashi) : that.usahashi != null)
            return false;
        if (codimpcopo != null ? !codimpcopo.equals(that.codimpcopo) : that.codimpcopo != null)
            return false;
        if (codimpprato != null ? !codimpprato.equals(that.codimpprato) : that.codimpprato != null)
            return false;
        if (codimptalher != null ? !codimptalher.equals(that.codimptalher) : that.codimptalher != null)
            return false;
        if (codimpcolher != null ? !codimpcolher.equals(that.codimpcolher) : that.codimpcolher != null)
            return false;

        return codimphashi != null ? codimphashi.equals(that.codimphashi) : that.codimphashi == null;

    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying the running total by 31 before
        // adding each next one, with null counting as 0. With only codimphashi = 5 the result is
        // 5; with only codimpcolher = 5 it is 5 * 31 = 155. Overflow wraps around silently, as
        // Java int arithmetic defines.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codconftal != null ? codconftal.hashCode() : 0);
        result = 31 * result + (usacopo != null ? usacopo.hashCode() : 0);
        result = 31 * result + (usaprato != null ? usaprato.hashCode() : 0);
        result = 31 * result + (usatalher != null ? usatalher.hashCode() : 0);
        result = 31 * result + (usacolher != null ? usacolher.hashCode() : 0);
        result = 31 * result + (usahashi != null ? usahashi.hashCode() : 0);
        result = 31 * result + (codimpcopo != null ? codimpcopo.hashCode() : 0);
        result = 31 * result + (codimpprato != null ? codimpprato.hashCode() : 0);
        result = 31 * result + (codimptalher != null ? codimptalher.hashCode() : 0);
        result = 31 * result + (codimpcolher != null ? codimpcolher.hashCode() : 0);
        result = 31 * result + (codimphashi != null ? codimphashi.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, id included, showing null fields as the text null and set Booleans
        // as true or false.
        return "CutlerySettings{" +
                "id=" + id +
                ", codconftal=" + codconftal +
                ", usacopo=" + usacopo +
                ", usaprato=" + usaprato +
                ", usatalher=" + usatalher +
                ", usacolher=" + usacolher +
                ", usahashi=" + usahashi +
                ", codimpcopo=" + codimpcopo +
                ", codimpprato=" + codimpprato +
                ", codimptalher=" + codimptalher +
                ", codimpcolher=" + codimpcolher +
                ", codimphashi=" + codimphashi +
                '}';
    }
}
