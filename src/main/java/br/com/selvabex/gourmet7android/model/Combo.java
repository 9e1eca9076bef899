/*
 * Holds one combo row as a Serializable bean whose annotations pair each field with a column, with
 * _ID marked as the primary key and codcombo as the @Codigo field. Next to descricombo, the
 * statuscombo flag and the BigDecimal vlrcombo, it carries the Long references codgrumod,
 * codgrupo, codpassmon and codpro; codpassmon is also the @Codigo column of AssemblyStep.
 * getCodigo and setCodigo route to codcombo, and equals and hashCode cover all nine fields.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;
import java.math.BigDecimal;

@Table(name = "combo")
public class Combo implements Serializable {

    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    @Codigo
    @Column(name = "codcombo")
    private Long codcombo;

    @Column(name = "descricombo")
    private String descricombo;

    @Column(name = "statuscombo")
    private Boolean statuscombo;

    /**
     * BigDecimal keeps the value exact, without binary rounding, and its scale is part of the
     * stored value, which matters for equals and hashCode below.
     */
    @Column(name = "vlrcombo")
    private BigDecimal vlrcombo;

    @Column(name = "codgrumod")
    private Long codgrumod;

    @Column(name = "codgrupo")
    private Long codgrupo;

    @Column(name = "codpassmon")
    private Long codpassmon;

    @Column(name = "codpro")
    private Long codpro;

    /**
     * Alias for getCodcombo; both read the single codcombo field.
     */
    public Long getCodigo() {
        return getCodcombo();
    }

    public void setCodigo(Long codigo) {
        this.codcombo = codigo;
    }

    public Long getCodcombo() {
        return codcombo;
    }

    public void setCodcombo(Long codcombo) {
        this.codcombo = codcombo;
    }

    public String getDescricombo() {
        return descricombo;
    }

    public void setDescricombo(String descricombo) {
        this.descricombo = descricombo;
    }

    public Boolean getStatuscombo() {
        return statuscombo;
    }

    public void setStatuscombo(Boolean statuscombo) {
        this.statuscombo = statuscombo;
    }

    public BigDecimal getVlrcombo() {
        return vlrcombo;
    }

    public void setVlrcombo(BigDecimal vlrcombo) {
        this.vlrcombo = vlrcombo;
    }

    public Long getCodgrumod() {
        return codgrumod;
    }

    public void setCodgrumod(Long codgrumod) {
        this.codgrumod = codgrumod;
    }

    public Long getCodgrupo() {
        return codgrupo;
    }

    public void setCodgrupo(Long codgrupo) {
        this.codgrupo = codgrupo;
    }

    public Long getCodpassmon() {
        return codpassmon;
    }

    public void setCodpassmon(Long codpassmon) {
        this.codpassmon = codpassmon;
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

        Combo combo = (Combo) o;

        // Comparison starts with id, so two combos with the same codcombo but different or null
        // ids are unequal.
        if (id != null ? !id.equals(combo.id) : combo.id != null) return false;
        if (codcombo != null ? !codcombo.equals(combo.codcombo) : combo.codcombo != null)
            return false;
        if (descricombo != null ? !descricombo.equals(combo.descricombo) : combo.descricombo != null)
            return false;
        if (statuscombo != null ? !statuscombo.equals(combo.statuscombo) : combo.statuscombo != null)
            return false;
        // BigDecimal.equals compares scale as well as value, so a vlrcombo of 10.0 and one of
        // 10.00 make two combos unequal. compareTo would treat those values as equal, but it is
        // not used here.
        if (vlrcombo != null ? !vlrcombo.equals(combo.vlrcombo) : combo.vlrcombo != null)
            return false;
        if (codgrumod != null ? !codgrumod.equals(combo.codgrumod) : combo.codgrumod != null)
            return false;
        if (codgrupo != null ? !codgrupo.equals(combo.codgrupo) : combo.codgrupo != null)
            return false;
        if (codpassmon != null ? !codpassmon.equals(combo.codpassmon) : combo.codpassmon != null)
            return false;
        return codpro != null ? codpro.equals(combo.codpro) : combo.codpro == null;

    }

    @Override
    public int hashCode() {
        // Combines the nine fields with multiplier 31 and counts null as 0. BigDecimal.hashCode
        // also depends on scale, which keeps it consistent with the scale-sensitive equals above.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codcombo != null ? codcombo.hashCode() : 0);
        result = 31 * result + (descricombo != null ? descricombo.hashCode() : 0);
        result = 31 * result + (statuscombo != null ? statuscombo.hashCode() : 0);
        result = 31 * result + (vlrcombo != null ? vlrcombo.hashCode() : 0);
        result = 31 * result + (codgrumod != null ? codgrumod.hashCode() : 0);
        result = 31 * result + (codgrupo != null ? codgrupo.hashCode() : 0);
        result = 31 * result + (codpassmon != null ? codpassmon.hashCode() : 0);
        result = 31 * result + (codpro != null ? codpro.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // vlrcombo is printed through BigDecimal.toString, which uses exponent notation for some
        // scales, so a value built as 1E+1 prints as 1E+1 rather than 10.
        return "Combo{" +
                "id=" + id +
                ", codcombo=" + codcombo +
                ", descricombo='" + descricombo + '\'' +
                ", statuscombo=" + statuscombo +
                ", vlrcombo=" + vlrcombo +
                ", codgrumod=" + codgrumod +
                ", codgrupo=" + codgrupo +
                ", codpassmon=" + codpassmon +
                ", codpro=" + codpro +
                '}';
    }
}
