/*
 * Holds one row of feedstock material as a serializable bean: an Integer primary-key id, the code
 * codmat marked @Codigo, four other Integer codes, a description, a BigDecimal value and four
 * Boolean flags. Every field except id has package access, so classes in this package can read and
 * write them without going through the setters. equals, hashCode and toString each cover all
 * twelve fields in the same order.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;
import java.math.BigDecimal;

@Table(name = "materia_prima")
public class FeedStock implements Serializable {

    /**
     * id has no accessors and is read only by equals, hashCode and toString.
     */
    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    /**
     * Declared without private, like every field below it, so the getters and setters are not the
     * only way to reach these values.
     */
    @Codigo
    @Column(name = "codmat")
    Integer codmat;

    /**
     * codpro, codun, codcomp and codmod are nullable Integers; no code here links them to the
     * ehproduto or ehcomposicao flags.
     */
    @Column(name = "codpro")
    Integer codpro;

    @Column(name = "codun")
    Integer codun;

    @Column(name = "codcomp")
    Integer codcomp;

    @Column(name = "codmod")
    Integer codmod;

    @Column(name = "descrimat")
    String descrimat;

    @Column(name = "vlrmat")
    BigDecimal vlrmat;

    /**
     * The four flags are Boolean, so each may be null as well as true or false; unboxing a null
     * one throws.
     */
    @Column(name = "statusmat")
    Boolean statusmat;

    /**
     * Field, accessors and column name all use the spelling ehmodficadormat; the column name is
     * the string literal, not the field name.
     */
    @Column(name = "ehmodficadormat")
    Boolean ehmodficadormat;

    @Column(name = "ehproduto")
    Boolean ehproduto;

    @Column(name = "ehcomposicao")
    Boolean ehcomposicao;

    public Integer getCodmat() {
        return codmat;
    }

    public void setCodmat(Integer codmat) {
        this.codmat = codmat;
    }

    public Integer getCodpro() {
        return codpro;
    }

    public void setCodpro(Integer codpro) {
        this.codpro = codpro;
    }

    public Integer getCodun() {
        return codun;
    }

    public void setCodun(Integer codun) {
        this.codun = codun;
    }

    public Integer getCodcomp() {
        return codcomp;
    }

    public void setCodcomp(Integer codcomp) {
        this.codcomp = codcomp;
    }

    public Integer getCodmod() {
        return codmod;
    }

    public void setCodmod(Integer codmod) {
        this.codmod = codmod;
    }

    public String getDescrimat() {
        return descrimat;
    }

    public void setDescrimat(String descrimat) {
        this.descrimat = descrimat;
    }

    public BigDecimal getVlrmat() {
        return vlrmat;
    }

    public void setVlrmat(BigDecimal vlrmat) {
        this.vlrmat = vlrmat;
    }

    public Boolean getStatusmat() {
        return statusmat;
    }

    public void setStatusmat(Boolean statusmat) {
        this.statusmat = statusmat;
    }

    public Boolean getEhmodficadormat() {
        return ehmodficadormat;
    }

    public void setEhmodficadormat(Boolean ehmodficadormat) {
        this.ehmodficadormat = ehmodficadormat;
    }

    public Boolean getEhproduto() {
        return ehproduto;
    }

    public void setEhproduto(Boolean ehproduto) {
        this.ehproduto = ehproduto;
    }

    public Boolean getEhcomposicao() {
        return ehcomposicao;
    }

    public void setEhcomposicao(Boolean ehcomposicao) {
        this.ehcomposicao = ehcomposicao;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FeedStock feedStock = (FeedStock) o;

        // Null-safe comparison field by field, as in the other equals methods. descrimat uses
        // String.equals, so case and trailing spaces matter: "Sal" and "sal " differ.
        if (id != null ? !id.equals(feedStock.id) : feedStock.id != null) return false;
        if (codmat != null ? !codmat.equals(feedStock.codmat) : feedStock.codmat != null)
            return false;
        if (codpro != null ? !codpro.equals(feedStock.codpro) : feedStock.codpro != null)
            return false;
        if (codun != null ? !codun.equals(feedStock.codun) : feedStock.codun != null) return false;
        if (codcomp != null ? !codcomp.equals(feedStock.codcomp) : feedStock.codcomp != null)
            return false;
        if (codmod != null ? !codmod.equals(feedStock.codmod) : feedStock.codmod != null)
            return false;
        if (descrimat != null ? !descrimat.equals(feedStock.descrimat) : feedStock.descrimat != null)
            return false;
        // BigDecimal.equals also compares scale, so vlrmat 1.0 against 1.00 makes two FeedStock
        // objects unequal, and their hash codes usually differ as well.
        if (vlrmat != null ? !vlrmat.equals(feedStock.vlrmat) : feedStock.vlrmat != null)
            return false;
        if (statusmat != null ? !statusmat.equals(feedStock.statusmat) : feedStock.statusmat != null)
            return false;
        if (ehmodficadormat != null ? !ehmodficadormat.equals(feedStock.ehmodficadormat) : feedStock.ehmodficadormat != null)
            return false;
        if (ehproduto != null ? !ehproduto.equals(feedStock.ehproduto) : feedStock.ehproduto != null)
            return false;
        return ehcomposicao != null ? ehcomposicao.equals(feedStock.ehcomposicao) : feedStock.ehcomposicao == null;

    }

    @Override
    public int hashCode() {
        // Starts from id and multiplies by 31 before adding each next field, with null counting as
        // 0. With only ehcomposicao = true the result is Boolean.TRUE's hash, 1231; with only
        // ehproduto = true it is 1231 * 31 = 38161.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codmat != null ? codmat.hashCode() : 0);
        result = 31 * result + (codpro != null ? codpro.hashCode() : 0);
        result = 31 * result + (codun != null ? codun.hashCode() : 0);
        result = 31 * result + (codcomp != null ? codcomp.hashCode() : 0);
        result = 31 * result + (codmod != null ? codmod.hashCode() : 0);
        result = 31 * result + (descrimat != null ? descrimat.hashCode() : 0);
        result = 31 * result + (vlrmat != null ? vlrmat.hashCode() : 0);
        result = 31 * result + (statusmat != null ? statusmat.hashCode() : 0);
        result = 31 * result + (ehmodficadormat != null ? ehmodficadormat.hashCode() : 0);
        result = 31 * result + (ehproduto != null ? ehproduto.hashCode() : 0);
        result = 31 * result + (ehcomposicao != null ? ehcomposicao.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // descrimat is wrapped in single quotes, so a null description prints as descrimat='null',
        // looking just like the text null; check the field itself when the difference matters.
        return "FeedStock{" +
                "id=" + id +
                ", codmat=" + codmat +
                ", codpro=" + codpro +
                ", codun=" + codun +
                ", codcomp=" + codcomp +
                ", codmod=" + codmod +
                ", descrimat='" + descrimat + '\'' +
                ", vlrmat=" + vlrmat +
                ", statusmat=" + statusmat +
                ", ehmodficadormat=" + ehmodficadormat +
                ", ehproduto=" + ehproduto +
                ", ehcomposicao=" + ehcomposicao +
                '}';
    }
}
