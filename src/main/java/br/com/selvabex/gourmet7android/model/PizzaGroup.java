/*
 * Holds one pizza group, a code and a name, annotated to map onto the grupo_pizza table with
 * codgrupiz, nomegrupiz and _ID columns. getCodigo and setCodigo act on the codgrupiz field, and
 * equals, hashCode and toString each use id, codgrupiz and nomegrupiz.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;

@Table(name = "grupo_pizza")
public class PizzaGroup implements Serializable {

    @Codigo
    @Column(name = "codgrupiz")
    private Long codgrupiz;

    @Column(name = "nomegrupiz")
    private String nomegrupiz;

    /**
     * The _ID key has no accessor here but still decides equality, so two groups with the same
     * code and name differ if their ids differ.
     */
    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    public Long getCodigo() {
        return getCodgrupiz();
    }

    public void setCodigo(Long codigo) {
        this.codgrupiz = codigo;
    }

    public Long getCodgrupiz() {
        return codgrupiz;
    }

    public void setCodgrupiz(Long codgrupiz) {
        this.codgrupiz = codgrupiz;
    }

    public String getNomegrupiz() {
        return nomegrupiz;
    }

    public void setNomegrupiz(String nomegrupiz) {
        this.nomegrupiz = nomegrupiz;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PizzaGroup that = (PizzaGroup) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (codgrupiz != null ? !codgrupiz.equals(that.codgrupiz) : that.codgrupiz != null)
            return false;
        return nomegrupiz != null ? nomegrupiz.equals(that.nomegrupiz) : that.nomegrupiz == null;

    }

    @Override
    public int hashCode() {
        // Mixes id, codgrupiz and nomegrupiz in the same order as equals; with all three null the
        // hash is 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codgrupiz != null ? codgrupiz.hashCode() : 0);
        result = 31 * result + (nomegrupiz != null ? nomegrupiz.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The name is wrapped in single quotes, so a null name prints with quotes, as in
        // PizzaGroup{id=null, codgrupiz=null, nomegrupiz='null'}.
        return "PizzaGroup{" +
                "id=" + id +
                ", codgrupiz=" + codgrupiz +
                ", nomegrupiz='" + nomegrupiz + '\'' +
                '}';
    }
}
