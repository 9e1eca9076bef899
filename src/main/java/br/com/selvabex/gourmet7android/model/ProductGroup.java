/*
 * Holds one row of the grupo_produtos table as four nullable fields, with codgrupo marked @Codigo
 * and reachable through the codigo accessors as well as its own. Equality, hashing and the text
 * form all walk id, codgrupo, nomegrupo and statusgrupo in that order.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;

@Table(name = "grupo_produtos")
public class ProductGroup implements Serializable {

    /**
     * id has no accessor here and is only read by equals, hashCode and toString.
     */
    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    @Codigo
    @Column(name = "codgrupo")
    private Long codgrupo;

    @Column(name = "nomegrupo")
    private String nomegrupo;

    @Column(name = "statusgrupo")
    private Boolean statusgrupo;

    public ProductGroup() {
    }

    /**
     * Returns the same value as getCodgrupo, and setCodigo below writes that same field.
     */
    public Long getCodigo() {
        return getCodgrupo();
    }

    public void setCodigo(final Long codigo) {
        this.codgrupo = codigo;
    }

    public Long getCodgrupo() {
        return codgrupo;
    }

    public void setCodgrupo(Long codgrupo) {
        this.codgrupo = codgrupo;
    }

    public String getNomegrupo() {
        return nomegrupo;
    }

    public void setNomegrupo(String nomegrupo) {
        this.nomegrupo = nomegrupo;
    }

    public Boolean getStatusgrupo() {
        return statusgrupo;
    }

    public void setStatusgrupo(Boolean statusgrupo) {
        this.statusgrupo = statusgrupo;
    }

    /**
     * Compares all four fields, id included, so two groups with equal codgrupo but different id
     * are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductGroup that = (ProductGroup) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (codgrupo != null ? !codgrupo.equals(that.codgrupo) : that.codgrupo != null)
            return false;
        if (nomegrupo != null ? !nomegrupo.equals(that.nomegrupo) : that.nomegrupo != null)
            return false;
        return statusgrupo != null ? statusgrupo.equals(that.statusgrupo) : that.statusgrupo == null;
    }

    /**
     * With id null, codgrupo 1 and the rest null the steps give 0, then 31 * 0 + 1 = 1, then 31,
     * then 961.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codgrupo != null ? codgrupo.hashCode() : 0);
        result = 31 * result + (nomegrupo != null ? nomegrupo.hashCode() : 0);
        result = 31 * result + (statusgrupo != null ? statusgrupo.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductGroup{" +
                "id=" + id +
                ", codgrupo=" + codgrupo +
                ", nomegrupo='" + nomegrupo + '\'' +
                ", statusgrupo=" + statusgrupo +
                '}';
    }

}
