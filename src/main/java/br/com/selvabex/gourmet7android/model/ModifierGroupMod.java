/*
 * Holds one row of the modificadores_grupomod table as a mutable bean: an Integer id marked as
 * primary key, the Long codmodgr marked with @Codigo, and three more Long codes, each tagged with
 * its column name. getCodigo and setCodigo reach the @Codigo field under a generic name, next to
 * its own accessors. Equality, hashing and toString all cover all five fields, id included.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;

@Table(name = "modificadores_grupomod")
public class ModifierGroupMod implements Serializable {
    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    @Codigo
    @Column(name = "codmodgr")
    private Long codmodgr;

    @Column(name = "codgrumod")
    private Long codgrumod;

    @Column(name = "codmod")
    private Long codmod;

    @Column(name = "codpro")
    private Long codpro;


    public Long getCodigo() {
        return this.getCodmodgr();
    }


    /**
     * Writes the field directly rather than through setCodmodgr, so both setters share one state
     * and the last call wins.
     */
    public void setCodigo(Long codigo) {
        this.codmodgr = codigo;
    }

    public Long getCodmodgr() {
        return codmodgr;
    }

    public void setCodmodgr(Long codmodgr) {
        this.codmodgr = codmodgr;
    }

    public Long getCodgrumod() {
        return codgrumod;
    }

    public void setCodgrumod(Long codgrumod) {
        this.codgrumod = codgrumod;
    }

    public Long getCodmod() {
        return codmod;
    }

    public void setCodmod(Long codmod) {
        this.codmod = codmod;
    }

    public Long getCodpro() {
        return codpro;
    }

    public void setCodpro(Long codpro) {
        this.codpro = codpro;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ModifierGroupMod that = (ModifierGroupMod) o;

        // id takes part in equality, so a copy with a null id never equals one with an id set,
        // even when every code matches. The getClass test also keeps subclasses from matching.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (codmodgr != null ? !codmodgr.equals(that.codmodgr) : that.codmodgr != null)
            return false;
        if (codgrumod != null ? !codgrumod.equals(that.codgrumod) : that.codgrumod != null)
            return false;
        if (codmod != null ? !codmod.equals(that.codmod) : that.codmod != null) return false;
        return codpro != null ? codpro.equals(that.codpro) : that.codpro == null;
    }


    @Override
    public int hashCode() {
        // Null fields count as 0 and int overflow simply wraps. Example with only codmodgr = 5: 0,
        // then 5, then 155, 4805 and 148955. Since every field feeds the hash, changing one while
        // the object is in a HashSet or is a map key leaves it in the wrong bucket.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codmodgr != null ? codmodgr.hashCode() : 0);
        result = 31 * result + (codgrumod != null ? codgrumod.hashCode() : 0);
        result = 31 * result + (codmod != null ? codmod.hashCode() : 0);
        result = 31 * result + (codpro != null ? codpro.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        return "ModifierGroupMod{" +
                "id=" + id +
                ", codmodgr=" + codmodgr +
                ", codgrumod=" + codgrumod +
                ", codmod=" + codmod +
                ", codpro=" + codpro +
                '}';
    }
}
