/*
 * Holds one row of the observacoes table as a mutable bean: an Integer id marked as primary key,
 * the Long codobs marked with @Codigo, and a String descobs. getCodigo and setCodigo alias codobs,
 * and equals, hashCode and toString cover all three fields.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;

@Table(name = "observacoes")
public class Observations implements Serializable {
    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    @Codigo
    @Column(name = "codobs")
    private Long codobs;

    @Column(name = "descobs")
    private String descobs;


    public Long getCodigo() {
        return this.getCodobs();
    }

    /**
     * Writes codobs directly, so it and setCodobs share one field.
     */
    public void setCodigo(Long codigo) {
        this.codobs = codigo;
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

        Observations that = (Observations) o;

        // id is compared too, so two objects with the same code and text but different ids are
        // unequal.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (codobs != null ? !codobs.equals(that.codobs) : that.codobs != null) return false;
        return descobs != null ? descobs.equals(that.descobs) : that.descobs == null;
    }

    @Override
    public int hashCode() {
        // Example with id null, codobs = 4 and descobs null: 0, then 4, then 124.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codobs != null ? codobs.hashCode() : 0);
        result = 31 * result + (descobs != null ? descobs.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // A null descobs prints as 'null' inside the quotes.
        return "Observations{" +
                "id=" + id +
                ", codobs=" + codobs +
                ", descobs='" + descobs + '\'' +
                '}';
    }
}
