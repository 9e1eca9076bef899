/*
 * Holds one passomontagem row as a Serializable bean whose annotations pair each field with a
 * column, with _ID marked as the primary key and codpassmon as the @Codigo field. Besides
 * nomemont, the row carries two Boolean flags, the Integer quantities qtddemont and qtdatemont, an
 * Integer postab and three Long references: codgrumod, codpro and codpromo. getCodigo and
 * setCodigo route to codpassmon. equals and hashCode both cover all eleven fields, so they always
 * agree.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;

@Table(name = "passomontagem")
public class AssemblyStep implements Serializable {

    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    @Codigo
    @Column(name = "codpassmon")
    private Long codpassmon;

    @Column(name = "nomemont")
    private String nomemont;

    /**
     * Boxed Boolean, so the flag has three states; a null is kept as null and is distinct from
     * false in equals.
     */
    @Column(name = "tipomont")
    private Boolean tipomont;

    /**
     * Integer rather than int, so an absent qtddemont stays null instead of becoming 0, and code
     * reading it has to check for null before unboxing.
     */
    @Column(name = "qtddemont")
    private Integer qtddemont;

    @Column(name = "qtdatemont")
    private Integer qtdatemont;

    @Column(name = "statusmont")
    private Boolean statusmont;

    @Column(name = "codgrumod")
    private Long codgrumod;

    @Column(name = "codpro")
    private Long codpro;

    @Column(name = "codpromo")
    private Long codpromo;

    @Column(name = "postab")
    private Integer postab;

    /**
     * Alias for codpassmon; setCodigo and setCodpassmon overwrite the same field, so whichever
     * runs last wins.
     */
    public Long getCodigo() {
        return getCodpassmon();
    }

    public void setCodigo(Long codigo) {
        this.codpassmon = codigo;
    }

    public Long getCodpassmon() {
        return codpassmon;
    }

    public void setCodpassmon(Long codpassmon) {
        this.codpassmon = codpassmon;
    }

    public String getNomemont() {
        return nomemont;
    }

    public void setNomemont(String nomemont) {
        this.nomemont = nomemont;
    }

    public Boolean getTipomont() {
        return tipomont;
    }

    public void setTipomont(Boolean tipomont) {
        this.tipomont = tipomont;
    }

    public Integer getQtddemont() {
        return qtddemont;
    }

    public void setQtddemont(Integer qtddemont) {
        this.qtddemont = qtddemont;
    }

    public Integer getQtdatemont() {
        return qtdatemont;
    }

    public void setQtdatemont(Integer qtdatemont) {
        this.qtdatemont = qtdatemont;
    }

    public Boolean getStatusmont() {
        return statusmont;
    }

    public void setStatusmont(Boolean statusmont) {
        this.statusmont = statusmont;
    }

    public Long getCodgrumod() {
        return codgrumod;
    }

    public void setCodgrumod(Long codgrumod) {
        this.codgrumod = codgrumod;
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

    public Integer getPostab() {
        return postab;
    }

    public void setPostab(Integer postab) {
        this.postab = postab;
    }

    /**
     * Checks the fields in declaration order and returns false at the first mismatch. Using
     * getClass rather than instanceof means a subclass instance never equals an AssemblyStep, and
     * nomemont is compared case-sensitively by String.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AssemblyStep that = (AssemblyStep) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (codpassmon != null ? !codpassmon.equals(that.codpassmon) : that.codpassmon != null)
            return false;
        if (nomemont != null ? !nomemont.equals(that.nomemont) : that.nomemont != null)
            return false;
        if (tipomont != null ? !tipomont.equals(that.tipomont) : that.tipomont != null)
            return false;
        if (qtddemont != null ? !qtddemont.equals(that.qtddemont) : that.qtddemont != null)
            return false;
        if (qtdatemont != null ? !qtdatemont.equals(that.qtdatemont) : that.qtdatemont != null)
            return false;
        if (statusmont != null ? !statusmont.equals(that.statusmont) : that.statusmont != null)
            return false;
        if (codgrumod != null ? !codgrumod.equals(that.codgrumod) : that.codgrumod != null)
            return false;
        if (codpro != null ? !codpro.equals(that.codpro) : that.codpro != null) return false;
        if (codpromo != null ? !codpromo.equals(that.codpromo) : that.codpromo != null)
            return false;
        return postab != null ? postab.equals(that.postab) : that.postab == null;

    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier fold over all eleven fields with null counted as 0, so an
        // instance with every field null hashes to 0. With this many steps the int product wraps
        // on overflow for larger values, which changes only the number and not its agreement with
        // equals.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codpassmon != null ? codpassmon.hashCode() : 0);
        result = 31 * result + (nomemont != null ? nomemont.hashCode() : 0);
        result = 31 * result + (tipomont != null ? tipomont.hashCode() : 0);
        result = 31 * result + (qtddemont != null ? qtddemont.hashCode() : 0);
        result = 31 * result + (qtdatemont != null ? qtdatemont.hashCode() : 0);
        result = 31 * result + (statusmont != null ? statusmont.hashCode() : 0);
        result = 31 * result + (codgrumod != null ? codgrumod.hashCode() : 0);
        result = 31 * result + (codpro != null ? codpro.hashCode() : 0);
        result = 31 * result + (codpromo != null ? codpromo.hashCode() : 0);
        result = 31 * result + (postab != null ? postab.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // nomemont is wrapped in single quotes so an empty or space-padded name stays visible in
        // the output; the other fields print bare, with null printed as the text null.
        return "AssemblyStep{" +
                "id=" + id +
                ", codpassmon=" + codpassmon +
                ", nomemont='" + nomemont + '\'' +
                ", tipomont=" + tipomont +
                ", qtddemont=" + qtddemont +
                ", qtdatemont=" + qtdatemont +
                ", statusmont=" + statusmont +
                ", codgrumod=" + codgrumod +
                ", codpro=" + codpro +
                ", codpromo=" + codpromo +
                ", postab=" + postab +
                '}';
    }
}
