/*
 * Holds one row of the obsitped table as a mutable bean: an Integer id marked as primary key, the
 * Long codobsit marked with @Codigo, two more Long codes and the String descobs. getCodigo and
 * setCodigo give generic access to codobsit. equals, hashCode and toString all cover all five
 * fields, id included.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;

@Table(name = "obsitped")
public class ObsItPed implements Serializable {
    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    @Codigo
    @Column(name = "codobsit")
    private Long codobsit;

    @Column(name = "coditped")
    private Long coditped;

    @Column(name = "codobs")
    private Long codobs;

    @Column(name = "descobs")
    private String descobs;

    public Long getCodigo() {
        return this.getCodobsit();
    }

    /**
     * Writes codobsit directly, so it and setCodobsit change the same field.
     */
    public void setCodigo(Long codigo) {
        this.codobsit = codigo;
    }

    public Long getCodobsit() {
        return codobsit;
    }

    public void setCodobsit(Long codobsit) {
        this.codobsit = codobsit;
    }

    public Long getCoditped() {
        return coditped;
    }

    public void setCoditped(Long coditped) {
        this.coditped = coditped;
    }

    public Long getCodobs() {
        return codobs;
    }

    public void setCodobs(Long codobs) {
        this.codobs = codobs;
    }

    public String getDescobs() {
        return descobs;
    }

    public void setDescobs(String descobs) {
        this.descobs = descobs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ObsItPed obsItPed = (ObsItPed) o;

        // id is compared, so an object with a null id never equals one whose id is set.
        if (id != null ? !id.equals(obsItPed.id) : obsItPed.id != null) return false;
        if (codobsit != null ? !codobsit.equals(obsItPed.codobsit) : obsItPed.codobsit != null)
            return false;
        if (coditped != null ? !coditped.equals(obsItPed.coditped) : obsItPed.coditped != null)
            return false;
        if (codobs != null ? !codobs.equals(obsItPed.codobs) : obsItPed.codobs != null)
            return false;
        // String.equals is case-sensitive, so descriptions differing only in case or trailing
        // spaces make the objects unequal.
        return descobs != null ? descobs.equals(obsItPed.descobs) : obsItPed.descobs == null;

    }

    @Override
    public int hashCode() {
        // Null fields add 0; descobs adds String.hashCode, so equal descriptions hash alike.
        // Changing any field while the object is inside a hash-based collection strands it under
        // its old hash.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codobsit != null ? codobsit.hashCode() : 0);
        result = 31 * result + (coditped != null ? coditped.hashCode() : 0);
        result = 31 * result + (codobs != null ? codobs.hashCode() : 0);
        result = 31 * result + (descobs != null ? descobs.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // descobs is wrapped in single quotes, so a null description prints as 'null', the same as
        // the text "null".
        return "ObsItPed{" +
                "id=" + id +
                ", codobsit=" + codobsit +
                ", coditped=" + coditped +
                ", codobs=" + codobs +
                ", descobs='" + descobs + '\'' +
                '}';
    }
}
