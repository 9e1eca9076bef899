/*
 * Holds one place row, annotated with the table name local and a column name per field, with
 * codloc as the code field reached through getCodigo and setCodigo. This class shares its simple
 * name with java.util.Locale. Code in this package that names Locale therefore gets this class,
 * and code that needs the JDK type must write it fully qualified. equals, hashCode and toString
 * all cover the same five fields.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;

@Table(name = "local")
public class Locale implements Serializable {

    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;
    @Codigo
    @Column(name = "codloc")
    private Long codloc;
    @Column(name = "descriloc")
    private String descriloc;
    /**
     * precoloc is an Integer, not a BigDecimal, so it compares and hashes by its plain int value
     * with no scale involved.
     */
    @Column(name = "precoloc")
    private Integer precoloc;
    @Column(name = "efetuavenda")
    private Boolean efetuavenda;

    /**
     * Returns codloc through getCodloc, so a value stored with setCodigo or with setCodloc is read
     * back by either getter.
     */
    public Long getCodigo() {
        return this.getCodloc();
    }

    public void setCodigo(Long codloc) {
        this.codloc = codloc;
    }
    /**
     * Getters and Setters
     */
    public Long getCodloc() {
        return codloc;
    }

    public void setCodloc(Long codloc) {
        this.codloc = codloc;
    }

    public String getDescriloc() {
        return descriloc;
    }

    public void setDescriloc(String descriloc) {
        this.descriloc = descriloc;
    }

    public Integer getPrecoloc() {
        return precoloc;
    }

    public void setPrecoloc(Integer precoloc) {
        this.precoloc = precoloc;
    }

    public Boolean getEfetuavenda() {
        return efetuavenda;
    }

    public void setEfetuavenda(Boolean efetuavenda) {
        this.efetuavenda = efetuavenda;
    }

    /**
     * Metodos override
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Locale locale = (Locale) o;

        // Null-safe comparison field by field; descriloc uses String.equals, so descriptions that
        // differ only in letter case make two places unequal.
        if (id != null ? !id.equals(locale.id) : locale.id != null) return false;
        if (codloc != null ? !codloc.equals(locale.codloc) : locale.codloc != null) return false;
        if (descriloc != null ? !descriloc.equals(locale.descriloc) : locale.descriloc != null) return false;
        if (precoloc != null ? !precoloc.equals(locale.precoloc) : locale.precoloc != null) return false;
        return efetuavenda != null ? efetuavenda.equals(locale.efetuavenda) : locale.efetuavenda == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals in the same order, each null counting as 0, so
        // places that are equal under equals share a hash.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codloc != null ? codloc.hashCode() : 0);
        result = 31 * result + (descriloc != null ? descriloc.hashCode() : 0);
        result = 31 * result + (precoloc != null ? precoloc.hashCode() : 0);
        result = 31 * result + (efetuavenda != null ? efetuavenda.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // descriloc is wrapped in single quotes, so a null description prints as 'null', while the
        // other fields print bare.
        return "Locale{" +
                "id=" + id +
                ", codloc=" + codloc +
                ", descriloc='" + descriloc + '\'' +
                ", precoloc=" + precoloc +
                ", efetuavenda=" + efetuavenda +
                '}';
    }
}
