/*
 * Holds one row of the obs_grupos table as a mutable bean: an Integer id marked as primary key,
 * the Long codobsgr marked with @Codigo, and four more Long codes, each tagged with its column
 * name. getCodigo and setCodigo alias codobsgr, so generic code can read and write it without
 * knowing its name. equals, hashCode and toString each cover all six fields in the same order,
 * keeping equal objects' hashes equal.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;

@Table(name = "obs_grupos")
public class ObsGroup implements Serializable {
    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    @Codigo
    @Column(name = "codobsgr")
    private Long codobsgr;

    @Column(name = "codgrupo")
    private Long codgrupo;

    @Column(name = "codgruobs")
    private Long codgruobs;

    @Column(name = "codobs")
    private Long codobs;

    @Column(name = "codpro")
    private Long codpro;

    /**
     * Returns whatever getCodobsgr returns, null included, so the two getters can't disagree.
     */
    public Long getCodigo() {
        return this.getCodobsgr();
    }

    /**
     * Sets the same field as setCodobsgr; whichever of the two runs last decides the value.
     */
    public void setCodigo(Long codigo) {
        this.codobsgr = codigo;
    }

    public Long getCodobsgr() {
        return codobsgr;
    }

    public void setCodobsgr(Long codobsgr) {
        this.codobsgr = codobsgr;
    }

    public Long getCodgrupo() {
        return codgrupo;
    }

    public void setCodgrupo(Long codgrupo) {
        this.codgrupo = codgrupo;
    }

    public Long getCodgruobs() {
        return codgruobs;
    }

    public void setCodgruobs(Long codgruobs) {
        this.codgruobs = codgruobs;
    }

    public Long getCodobs() {
        return codobs;
    }

    public void setCodobs(Long codobs) {
        this.codobs = codobs;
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

        ObsGroup obsGroup = (ObsGroup) o;

        // All six fields must match, with two nulls counting as equal. Because id is compared, an
        // object before and after it gets an id are not equal, so sets or maps of them can hold
        // both.
        if (id != null ? !id.equals(obsGroup.id) : obsGroup.id != null) return false;
        if (codobsgr != null ? !codobsgr.equals(obsGroup.codobsgr) : obsGroup.codobsgr != null)
            return false;
        if (codgrupo != null ? !codgrupo.equals(obsGroup.codgrupo) : obsGroup.codgrupo != null)
            return false;
        if (codgruobs != null ? !codgruobs.equals(obsGroup.codgruobs) : obsGroup.codgruobs != null)
            return false;
        if (codobs != null ? !codobs.equals(obsGroup.codobs) : obsGroup.codobs != null)
            return false;
        return codpro != null ? codpro.equals(obsGroup.codpro) : obsGroup.codpro == null;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with 0 for null. Example with
        // codobsgr = 2 and codgrupo = 3, the rest null: 0, 2, 65, 2015, 62465, 1936415.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codobsgr != null ? codobsgr.hashCode() : 0);
        result = 31 * result + (codgrupo != null ? codgrupo.hashCode() : 0);
        result = 31 * result + (codgruobs != null ? codgruobs.hashCode() : 0);
        result = 31 * result + (codobs != null ? codobs.hashCode() : 0);
        result = 31 * result + (codpro != null ? codpro.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, with no quotes.
        return "ObsGroup{" +
                "id=" + id +
                ", codobsgr=" + codobsgr +
                ", codgrupo=" + codgrupo +
                ", codgruobs=" + codgruobs +
                ", codobs=" + codobs +
                ", codpro=" + codpro +
                '}';
    }
}
