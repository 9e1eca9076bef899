/*
 * Holds one modifier group row with a name, an ordering number and a status, annotated with the
 * table name grupo_modificador and a column name per field. codgrumod is the code field, shared by
 * getCodigo, setCodigo and its named accessors. equals, hashCode and toString cover the same five
 * fields in one order.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;
import java.math.BigInteger;

@Table(name = "grupo_modificador")
public class ModifierGroup implements Serializable {

    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;
    @Codigo
    @Column(name = "codgrumod")
    private Long codgrumod;
    @Column(name = "nomegrumod")
    private String nomegrumod;
    /**
     * ordemgrumod is a Long; nothing in this class sorts by it, so any ordering has to be applied
     * by callers.
     */
    @Column(name = "ordemgrumod")
    private Long ordemgrumod;
    /**
     * statusgrumod is a BigInteger, whose equals compares numeric value alone, so no scale
     * difference can make two equal statuses unequal.
     */
    @Column(name = "statusgrumod")
    private BigInteger statusgrumod;

    /**
     * Delegates to getCodgrumod, so after setCodigo(3L) both getters return 3.
     */
    public Long getCodigo() {
        return this.getCodgrumod();
    }

    public void setCodigo(Long codgrumod) {
        this.codgrumod = codgrumod;
    }
    /**
     * Getters and Setters
     */
    public Long getCodgrumod() {
        return codgrumod;
    }

    public void setCodgrumod(Long codgrumod) {
        this.codgrumod = codgrumod;
    }

    public String getNomegrumod() {
        return nomegrumod;
    }

    public void setNomegrumod(String nomegrumod) {
        this.nomegrumod = nomegrumod;
    }

    public Long getOrdemgrumod() {
        return ordemgrumod;
    }

    public void setOrdemgrumod(Long ordemgrumod) {
        this.ordemgrumod = ordemgrumod;
    }

    public BigInteger getStatusgrumod() {
        return statusgrumod;
    }

    public void setStatusgrumod(BigInteger statusgrumod) {
        this.statusgrumod = statusgrumod;
    }
    /**
     * Metodos override
     */
    @Override
    public boolean equals(Object o) {
        // Requires the exact same class, then compares each field null-safely and returns false at
        // the first mismatch.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ModifierGroup that = (ModifierGroup) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (codgrumod != null ? !codgrumod.equals(that.codgrumod) : that.codgrumod != null) return false;
        if (nomegrumod != null ? !nomegrumod.equals(that.nomegrumod) : that.nomegrumod != null) return false;
        if (ordemgrumod != null ? !ordemgrumod.equals(that.ordemgrumod) : that.ordemgrumod != null) return false;
        return statusgrumod != null ? statusgrumod.equals(that.statusgrumod) : that.statusgrumod == null;
    }

    @Override
    public int hashCode() {
        // Worked example: with only codgrumod set to 2 and the rest null, result goes 0, then 31 *
        // 0 + 2 = 2, then 62, 1922 and finally 59582.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codgrumod != null ? codgrumod.hashCode() : 0);
        result = 31 * result + (nomegrumod != null ? nomegrumod.hashCode() : 0);
        result = 31 * result + (ordemgrumod != null ? ordemgrumod.hashCode() : 0);
        result = 31 * result + (statusgrumod != null ? statusgrumod.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ModifierGroup{" +
                "id=" + id +
                ", codgrumod=" + codgrumod +
                ", nomegrumod='" + nomegrumod + '\'' +
                ", ordemgrumod=" + ordemgrumod +
                ", statusgrumod=" + statusgrumod +
                '}';
    }
}
