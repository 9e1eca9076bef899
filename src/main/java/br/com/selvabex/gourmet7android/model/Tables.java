/*
 * Holds one row of the mesa table with eight nullable fields: a @PrimaryKey id, a @Codigo Long
 * codmesa, two more Longs (codloc, agrupamesa), two Integers (statusmesa, numpesmesa) and two
 * Strings (numeromesa, localizacao). No constructor is declared, so only the implicit no-argument
 * one exists and every field starts null. getCodigo and setCodigo alias codmesa. equals, hashCode
 * and toString all cover the same eight fields in declaration order.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;

@Table(name = "mesa")
public class Tables implements Serializable {
    /**
     * id has no getter or setter, and nothing in this class assigns it, yet equals, hashCode and
     * toString all include it.
     */
    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    @Codigo
    @Column(name = "codmesa")
    private Long codmesa;

    /**
     * numeromesa is a String, so equals compares it as text: "01" and "1" are different values.
     */
    @Column(name = "numeromesa")
    private String numeromesa;

    /**
     * statusmesa is an unchecked Integer; any value, including null, is stored and compared as is.
     */
    @Column(name = "statusmesa")
    private Integer statusmesa;

    /**
     * codloc and agrupamesa are plain Long values. This class holds no reference to another object
     * and does no lookup with them.
     */
    @Column(name = "codloc")
    private Long codloc;

    @Column(name = "agrupamesa")
    private Long agrupamesa;

    @Column(name = "numpesmesa")
    private Integer numpesmesa;

    @Column(name = "localizacao")
    private String localizacao;

    public Long getCodigo() { return getCodmesa(); }

    public void setCodigo(Long codmesa) { this.codmesa = codmesa; }

    public Long getCodmesa() {
        return codmesa;
    }

    public void setCodmesa(Long codmesa) {
        this.codmesa = codmesa;
    }

    public String getNumeromesa() {
        return numeromesa;
    }

    public void setNumeromesa(String numeromesa) {
        this.numeromesa = numeromesa;
    }

    public Integer getStatusmesa() {
        return statusmesa;
    }

    public void setStatusmesa(Integer statusmesa) {
        this.statusmesa = statusmesa;
    }

    public Long getCodloc() {
        return codloc;
    }

    public void setCodloc(Long codloc) {
        this.codloc = codloc;
    }

    public Long getAgrupamesa() {
        return agrupamesa;
    }

    public void setAgrupamesa(Long agrupamesa) {
        this.agrupamesa = agrupamesa;
    }

    public Integer getNumpesmesa() {
        return numpesmesa;
    }

    public void setNumpesmesa(Integer numpesmesa) {
        this.numpesmesa = numpesmesa;
    }

    public String getLocalizacao() {
        return localizacao;
    }

    public void setLocalizacao(String localizacao) {
        this.localizacao = localizacao;
    }

    /**
     * The getClass() check means a subclass instance never matches. Each field check treats two
     * nulls as equal and a null against a value as different, and the first mismatch ends the
     * comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Tables tables = (Tables) o;

        if (id != null ? !id.equals(tables.id) : tables.id != null) return false;
        if (codmesa != null ? !codmesa.equals(tables.codmesa) : tables.codmesa != null)
            return false;
        if (numeromesa != null ? !numeromesa.equals(tables.numeromesa) : tables.numeromesa                != null) return false;
        if (statusmesa != null ? !statusmesa.equals(tables.statusmesa) : tables.statusmesa                != null) return false;
        if (codloc != null ? !codloc.equals(tables.codloc) : tables.codloc != null)
            return false;
        if (agrupamesa != null ? !agrupamesa.equals(tables.agrupamesa) : tables.agrupamesa                != null) return false;
        if (numpesmesa != null ? !numpesmesa.equals(tables.numpesmesa) : tables.numpesmesa                != null) return false;
        return localizacao != null ? localizacao.equals(tables.localizacao) : tables.localizacao == null;

    }

    /**
     * Uses the same eight fields as equals, in the same order, with 0 for null and 31 as the
     * multiplier. Example with only codmesa = 3L set: 3 * 31^6 = 2662511043, which overflows int
     * and wraps to -1632456253.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codmesa != null ? codmesa.hashCode() : 0);
        result = 31 * result + (numeromesa != null ? numeromesa.hashCode() : 0);
        result = 31 * result + (statusmesa != null ? statusmesa.hashCode() : 0);
        result = 31 * result + (codloc != null ? codloc.hashCode() : 0);
        result = 31 * result + (agrupamesa != null ? agrupamesa.hashCode() : 0);
        result = 31 * result + (numpesmesa != null ? numpesmesa.hashCode() : 0);
        result = 31 * result + (localizacao != null ? localizacao.hashCode() : 0);
        return result;
    }

    /**
     * Only the two String fields are wrapped in single quotes, so a null numeromesa prints as
     * 'null', while null numbers print bare.
     */
    @Override
    public String toString() {
        return "Tables{" +
                "id=" + id +
                ", codmesa=" + codmesa +
                ", numeromesa='" + numeromesa + '\'' +
                ", statusmesa=" + statusmesa +
                ", codloc=" + codloc +
                ", agrupamesa=" + agrupamesa +
                ", numpesmesa=" + numpesmesa +
                ", localizacao='" + localizacao + '\'' +
                '}';
    }
}
