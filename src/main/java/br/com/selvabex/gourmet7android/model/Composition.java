/*
 * Plain data holder for one row of the composicao table: a description, a date, total, cost and
 * promotional values, several Boolean flags, a bar code string, and codes for product, promotion,
 * size, unit and pizza group. Each field maps to a column by annotation and has its own getter and
 * setter, with getCodigo and setCodigo aliasing codcomp, the field marked @Codigo. equals and
 * hashCode take in all eighteen fields, id included, and toString prints all of them, so a change
 * to any single field changes equality.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field type here, Integer, Long, String, Date, BigDecimal and Boolean, is itself
 * Serializable, so Java serialization can write an instance out whole.
 */
@Table(name = "composicao")
public class Composition implements Serializable {

    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    @Codigo
    @Column(name = "codcomp")
    private Long codcomp;

    @Column(name = "descricomp")
    private String descricomp;

    /**
     * java.util.Date is mutable and getDatacomp returns the stored object itself, so changing that
     * Date changes this instance's equals and hashCode; change it only while the instance is not a
     * key in a hash-based set or map.
     */
    @Column(name = "datacomp")
    private Date datacomp;

    @Column(name = "vlrtotalcomp")
    private BigDecimal vlrtotalcomp;

    /**
     * Each Boolean flag here has three states: null, TRUE and FALSE are all distinct to equals,
     * and in hashCode null adds 0 while TRUE contributes 1231 and FALSE 1237.
     */
    @Column(name = "statuscomp")
    private Boolean statuscomp;

    @Column(name = "ehpizzacomp")
    private Boolean ehpizzacomp;

    /**
     * Declared among the pizza fields but compared and hashed last; that position only shapes the
     * hash value and does not affect agreement with equals.
     */
    @Column(name = "codgrupiz")
    private Long codgrupiz;

    @Column(name = "ehborda")
    private Boolean ehborda;

    @Column(name = "ehmateriacomp")
    private Boolean ehmateriacomp;

    @Column(name = "valorpromopro")
    private BigDecimal valorpromopro;

    @Column(name = "codbarpro")
    private String codbarpro;

    @Column(name = "ehproduto")
    private Boolean ehproduto;

    @Column(name = "vlrcustocomp")
    private BigDecimal vlrcustocomp;

    @Column(name = "codpro")
    private Long codpro;

    @Column(name = "codpromo")
    private Long codpromo;

    @Column(name = "codtam")
    private Long codtam;

    @Column(name = "codun")
    private Long codun;

    /**
     * Reads through getCodcomp while setCodigo writes the field directly, so both names reach the
     * same codcomp.
     */
    public Long getCodigo() {
        return getCodcomp();
    }

    public void setCodigo(Long codigo) {
        this.codcomp = codigo;
    }

    public Long getCodcomp() {
        return codcomp;
    }

    public void setCodcomp(Long codcomp) {
        this.codcomp = codcomp;
    }

    public String getDescricomp() {
        return descricomp;
    }

    public void setDescricomp(String descricomp) {
        this.descricomp = descricomp;
    }

    public Date getDatacomp() {
        return datacomp;
    }

    public void setDatacomp(Date datacomp) {
        this.datacomp = datacomp;
    }

    public BigDecimal getVlrtotalcomp() {
        return vlrtotalcomp;
    }

    public void setVlrtotalcomp(BigDecimal vlrtotalcomp) {
        this.vlrtotalcomp = vlrtotalcomp;
    }

    public Boolean getStatuscomp() {
        return statuscomp;
    }

    public void setStatuscomp(Boolean statuscomp) {
        this.statuscomp = statuscomp;
    }

    public Boolean getEhpizzacomp() {
        return ehpizzacomp;
    }

    public void setEhpizzacomp(Boolean ehpizzacomp) {
        this.ehpizzacomp = ehpizzacomp;
    }

    public Boolean getEhmateriacomp() {
        return ehmateriacomp;
    }

    public void setEhmateriacomp(Boolean ehmateriacomp) {
        this.ehmateriacomp = ehmateriacomp;
    }

    public BigDecimal getValorpromopro() {
        return valorpromopro;
    }

    public void setValorpromopro(BigDecimal valorpromopro) {
        this.valorpromopro = valorpromopro;
    }

    public String getCodbarpro() {
        return codbarpro;
    }

    public void setCodbarpro(String codbarpro) {
        this.codbarpro = codbarpro;
    }

    public Boolean getEhproduto() {
        return ehproduto;
    }

    public void setEhproduto(Boolean ehproduto) {
        this.ehproduto = ehproduto;
    }

    public BigDecimal getVlrcustocomp() {
        return vlrcustocomp;
    }

    public void setVlrcustocomp(BigDecimal vlrcustocomp) {
        this.vlrcustocomp = vlrcustocomp;
    }

    public Long getCodpro() {
        return codpro;
    }

    public void setCodpro(Long codpro) {
        this.codpro = codpro;
    }

    public Long getCodpromo() {
        return codpromo;
    }

    public void setCodpromo(Long codpromo) {
        this.codpromo = codpromo;
    }

    public Long getCodtam() {
        return codtam;
    }

    public void setCodtam(Long codtam) {
        this.codtam = codtam;
    }

    public Long getCodun() {
        return codun;
    }

    public void setCodun(Long codun) {
        this.codun = codun;
    }

    public Boolean getEhborda() {
        return ehborda;
    }

    public void setEhborda(Boolean ehborda) {
        this.ehborda = ehborda;
    }

    public Long getCodgrupiz() {
        return codgrupiz;
    }

    public void setCodgrupiz(Long codgrupiz) {
        this.codgrupiz = codgrupiz;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check keeps a subclass instance from ever equalling a plain Composition,
        // which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        Composition that = (Composition) o;

        // Because id is compared, a copy whose id is still null never equals an instance that has
        // an id, even when codcomp and the other sixteen values match.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (codcomp != null ? !codcomp.equals(that.codcomp) : that.codcomp != null) return false;
        if (descricomp != null ? !descricomp.equals(that.descricomp) : that.descricomp != null)
            return false;
        // Date.equals compares the millisecond instant, so two dates on the same day at different
        // times are unequal.
        if (datacomp != null ? !datacomp.equals(that.datacomp) : that.datacomp != null)
            return false;
        // vlrtotalcomp, valorpromopro and vlrcustocomp use BigDecimal.equals, which also compares
        // scale, so 10.0 and 10.00 are unequal.
        if (vlrtotalcomp != null ? !vlrtotalcomp.equals(that.vlrtotalcomp) : that.vlrtotalcomp != null)
            return false;
        if (statuscomp != null ? !statuscomp.equals(that.statuscomp) : that.statuscomp != null)
            return false;
        if (ehpizzacomp != null ? !ehpizzacomp.equals(that.ehpizzacomp) : that.ehpizzacomp != null)
            return false;
        if (ehborda != null ? !ehborda.equals(that.ehborda) : that.ehborda != null) return false;
        if (ehmateriacomp != null ? !ehmateriacomp.equals(that.ehmateriacomp) : that.ehmateriacomp != null)
            return false;
        if (valorpromopro != null ? !valorpromopro.equals(that.valorpromopro) : that.valorpromopro != null)
            return false;
        if (codbarpro != null ? !codbarpro.equals(that.codbarpro) : that.codbarpro != null)
            return false;
        if (ehproduto != null ? !ehproduto.equals(that.ehproduto) : that.ehproduto != null)
            return false;
        if (vlrcustocomp != null ? !vlrcustocomp.equals(that.vlrcustocomp) : that.vlrcustocomp != null)
            return false;
        if (codpro != null ? !codpro.equals(that.codpro) : that.codpro != null) return false;
        if (codpromo != null ? !codpromo.equals(that.codpromo) : that.codpromo != null)
            return false;
        if (codtam != null ? !codtam.equals(that.codtam) : that.codtam != null) return false;
        if (codun != null ? !codun.equals(that.codun) : that.codun != null) return false;
        return codgrupiz != null ? codgrupiz.equals(that.codgrupiz) : that.codgrupiz == null;

    }

    @Override
    public int hashCode() {
        // Follows the exact field order of equals, each null adding 0, so equal objects hash
        // equally. With only codgrupiz set to 7, every earlier step stays 0 and the result is 7,
        // the same as Long.valueOf(7).hashCode(); larger values wrap in int arithmetic without
        // error.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codcomp != null ? codcomp.hashCode() : 0);
        result = 31 * result + (descricomp != null ? descricomp.hashCode() : 0);
        result = 31 * result + (datacomp != null ? datacomp.hashCode() : 0);
        result = 31 * result + (vlrtotalcomp != null ? vlrtotalcomp.hashCode() : 0);
        result = 31 * result + (statuscomp != null ? statuscomp.hashCode() : 0);
        result = 31 * result + (ehpizzacomp != null ? ehpizzacomp.hashCode() : 0);
        result = 31 * result + (ehborda != null ? ehborda.hashCode() : 0);
        result = 31 * result + (ehmateriacomp != null ? ehmateriacomp.hashCode() : 0);
        result = 31 * result + (valorpromopro != null ? valorpromopro.hashCode() : 0);
        result = 31 * result + (codbarpro != null ? codbarpro.hashCode() : 0);
        result = 31 * result + (ehproduto != null ? ehproduto.hashCode() : 0);
        result = 31 * result + (vlrcustocomp != null ? vlrcustocomp.hashCode() : 0);
        result = 31 * result + (codpro != null ? codpro.hashCode() : 0);
        result = 31 * result + (codpromo != null ? codpromo.hashCode() : 0);
        result = 31 * result + (codtam != null ? codtam.hashCode() : 0);
        result = 31 * result + (codun != null ? codun.hashCode() : 0);
        result = 31 * result + (codgrupiz != null ? codgrupiz.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // descricomp and codbarpro are single-quoted, nulls print as the text null, and datacomp
        // is printed by Date.toString, which renders the instant in the default time zone.
        return "Composition{" +
                "id=" + id +
                ", codcomp=" + codcomp +
                ", descricomp='" + descricomp + '\'' +
                ", datacomp=" + datacomp +
                ", vlrtotalcomp=" + vlrtotalcomp +
                ", statuscomp=" + statuscomp +
                ", ehpizzacomp=" + ehpizzacomp +
                ", ehborda=" + ehborda +
                ", ehmateriacomp=" + ehmateriacomp +
                ", valorpromopro=" + valorpromopro +
                ", codbarpro='" + codbarpro + '\'' +
                ", ehproduto=" + ehproduto +
                ", vlrcustocomp=" + vlrcustocomp +
                ", codpro=" + codpro +
                ", codpromo=" + codpromo +
                ", codtam=" + codtam +
                ", codun=" + codun +
                ", codgrupiz=" + codgrupiz +
                '}';
    }
}
