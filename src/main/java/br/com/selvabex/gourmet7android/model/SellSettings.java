/*
 * Holds one row of the config_venda table as seventeen nullable fields: thirteen Booleans, three
 * Integers (id, qtdviasped, precobalcao) and one Long (idconfig). The @Table and @Column
 * annotations carry the table and column names, @PrimaryKey marks id and @Codigo marks idconfig.
 * Callers fill an instance through the setters, and no defaults or checks are applied. equals,
 * hashCode and toString each read all seventeen fields, id included, so two instances match only
 * when every stored value matches.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;

/**
 * Every field is non-static and non-transient, so Java serialization writes all seventeen values,
 * nulls included.
 */
@Table(name = "config_venda")
public class SellSettings implements Serializable {
    /**
     * No getter or setter in this class reads or writes id, yet equals compares it, hashCode
     * starts from it and toString prints it, so two objects that differ only in id are unequal.
     */
    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    @Codigo
    @Column(name = "idconfig")
    private Long idconfig;

    /**
     * The Boolean fields are boxed, so each has three states: true, false and null. Unboxing one
     * directly, as in if (s.getUsapromocao()), throws NullPointerException when the stored value
     * is null.
     */
    @Column(name = "usapromocao")
    private Boolean usapromocao;

    @Column(name = "usacombo")
    private Boolean usacombo;

    @Column(name = "usapizza")
    private Boolean usapizza;

    @Column(name = "imprimirlocalprox")
    private Boolean imprimirlocalprox;

    @Column(name = "usaimpressao")
    private Boolean usaimpressao;

    @Column(name = "imprimesenha_seq")
    private Boolean imprimesenha_seq;

    @Column(name = "imprimesenha_ale")
    private Boolean imprimesenha_ale;

    /**
     * qtdviasped and precobalcao are the only Integer columns besides id; nothing here checks
     * their range, so zero, negative or null values are stored as given.
     */
    @Column(name = "qtdviasped")
    private Integer qtdviasped;

    @Column(name = "imprimesenha")
    private Boolean imprimesenha;

    @Column(name = "precobalcao")
    private Integer precobalcao;

    @Column(name = "vendamesa")
    private Boolean vendamesa;

    @Column(name = "vendacomanda")
    private Boolean vendacomanda;

    @Column(name = "usatalher")
    private Boolean usatalher;

    @Column(name = "obrigmesacom")
    private Boolean obrigmesacom;

    @Column(name = "usa_localizacao_comanda")
    private Boolean usaLocalizacaoComanda;

    public Long getIdconfig() { return idconfig; }

    public void setIdconfig(Long idconfig) { this.idconfig = idconfig; }

    /**
     * The getters return the stored boxed value as is, which may be null. The setters accept null
     * and do no validation, so any combination of flags can be stored.
     */
    public Boolean getUsapromocao() {
        return usapromocao;
    }

    public void setUsapromocao(Boolean usapromocao) {
        this.usapromocao = usapromocao;
    }

    public Boolean getUsacombo() {
        return usacombo;
    }

    public void setUsacombo(Boolean usacombo) {
        this.usacombo = usacombo;
    }

    public Boolean getUsapizza() {
        return usapizza;
    }

    public void setUsapizza(Boolean usapizza) {
        this.usapizza = usapizza;
    }

    public Boolean getImprimirlocalprox() {
        return imprimirlocalprox;
    }

    public void setImprimirlocalprox(Boolean imprimirlocalprox) {
        this.imprimirlocalprox = imprimirlocalprox;
    }

    public Boolean getUsaimpressao() {
        return usaimpressao;
    }

    public void setUsaimpressao(Boolean usaimpressao) {
        this.usaimpressao = usaimpressao;
    }

    public Boolean getImprimesenha_seq() {
        return imprimesenha_seq;
    }

    public void setImprimesenha_seq(Boolean imprimesenha_seq) {
        this.imprimesenha_seq = imprimesenha_seq;
    }

    public Boolean getImprimesenha_ale() {
        return imprimesenha_ale;
    }

    public void setImprimesenha_ale(Boolean imprimesenha_ale) {
        this.imprimesenha_ale = imprimesenha_ale;
    }

    public Integer getQtdviasped() {
        return qtdviasped;
    }

    public void setQtdviasped(Integer qtdviasped) {
        this.qtdviasped = qtdviasped;
    }

    public Boolean getImprimesenha() {
        return imprimesenha;
    }

    public void setImprimesenha(Boolean imprimesenha) {
        this.imprimesenha = imprimesenha;
    }

    public Integer getPrecobalcao() {
        return precobalcao;
    }

    public void setPrecobalcao(Integer precobalcao) {
        this.precobalcao = precobalcao;
    }

    public Boolean getVendamesa() {
        return vendamesa;
    }

    public void setVendamesa(Boolean vendamesa) {
        this.vendamesa = vendamesa;
    }

    public Boolean getVendacomanda() {
        return vendacomanda;
    }

    public void setVendacomanda(Boolean vendacomanda) {
        this.vendacomanda = vendacomanda;
    }

    public Boolean getUsatalher() {
        return usatalher;
    }

    public void setUsatalher(Boolean usatalher) {
        this.usatalher = usatalher;
    }

    public Boolean getObrigmesacom() {
        return obrigmesacom;
    }

    public void setObrigmesacom(Boolean obrigmesacom) {
        this.obrigmesacom = obrigmesacom;
    }

    public Boolean getUsaLocalizacaoComanda() {
        return usaLocalizacaoComanda;
    }

    public void setUsaLocalizacaoComanda(Boolean usaLocalizacaoComanda) {
        this.usaLocalizacaoComanda = usaLocalizacaoComanda;
    }

    /**
     * Compares the same seventeen fields that hashCode uses, so equal objects always get equal
     * hashes. Using getClass() rather than instanceof means a subclass instance never equals a
     * SellSettings. Each step treats two nulls as a match and null against a value as a mismatch:
     * usapizza null on both sides passes, but null against false returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SellSettings that = (SellSettings) o;

        // The checks stop at the first field that differs. Their order changes only how soon a
        // mismatch is found, not the result.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (idconfig != null ? !idconfig.equals(that.idconfig) : that.idconfig != null) return false;
        if (usapromocao != null ? !usapromocao.equals(that.usapromocao) : that.usapromocao != null)
            return false;
        if (usacombo != null ? !usacombo.equals(that.usacombo) : that.usacombo != null)
            return false;
        if (usapizza != null ? !usapizza.equals(that.usapizza) : that.usapizza != null)
            return false;
        if (imprimirlocalprox != null ? !imprimirlocalprox.equals(that.imprimirlocalprox) : that.imprimirlocalprox != null)
            return false;
        if (usaimpressao != null ? !usaimpressao.equals(that.usaimpressao) : that.usaimpressao != null)
            return false;
        if (imprimesenha_seq != null ? !imprimesenha_seq.equals(that.imprimesenha_seq) : that.imprimesenha_seq != null)
            return false;
        if (imprimesenha_ale != null ? !imprimesenha_ale.equals(that.imprimesenha_ale) : that.imprimesenha_ale != null)
            return false;
        if (qtdviasped != null ? !qtdviasped.equals(that.qtdviasped) : that.qtdviasped != null)
            return false;
        if (imprimesenha != null ? !imprimesenha.equals(that.imprimesenha) : that.imprimesenha != null)
            return false;
        if (precobalcao != null ? !precobalcao.equals(that.precobalcao) : that.precobalcao != null)
            return false;
        if (vendamesa != null ? !vendamesa.equals(that.vendamesa) : that.vendamesa != null)
            return false;
        if (vendacomanda != null ? !vendacomanda.equals(that.vendacomanda) : that.vendacomanda != null)
            return false;
        if (usatalher != null ? !usatalher.equals(that.usatalher) : that.usatalher != null)
            return false;
        if (obrigmesacom != null ? !obrigmesacom.equals(that.obrigmesacom) : that.obrigmesacom != null)
            return false;
        // The last field's test is returned directly instead of through another if, so the result
        // is true only when usaLocalizacaoComanda also matches.
        return usaLocalizacaoComanda != null ? usaLocalizacaoComanda.equals(that.usaLocalizacaoComanda) : that.usaLocalizacaoComanda == null;
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + h, with 0 for null, and lets
     * int overflow wrap silently. Boolean.hashCode gives 1231 for true and 1237 for false, so an
     * object whose only non-null field is usapromocao = true hashes to 1231 * 31^14, wrapped to
     * int. Reordering these lines would change every hash value but not equality.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (idconfig != null ? idconfig.hashCode() : 0);
        result = 31 * result + (usapromocao != null ? usapromocao.hashCode() : 0);
        result = 31 * result + (usacombo != null ? usacombo.hashCode() : 0);
        result = 31 * result + (usapizza != null ? usapizza.hashCode() : 0);
        result = 31 * result + (imprimirlocalprox != null ? imprimirlocalprox.hashCode() : 0);
        result = 31 * result + (usaimpressao != null ? usaimpressao.hashCode() : 0);
        result = 31 * result + (imprimesenha_seq != null ? imprimesenha_seq.hashCode() : 0);
        result = 31 * result + (imprimesenha_ale != null ? imprimesenha_ale.hashCode() : 0);
        result = 31 * result + (qtdviasped != null ? qtdviasped.hashCode() : 0);
        result = 31 * result + (imprimesenha != null ? imprimesenha.hashCode() : 0);
        result = 31 * result + (precobalcao != null ? precobalcao.hashCode() : 0);
        result = 31 * result + (vendamesa != null ? vendamesa.hashCode() : 0);
        result = 31 * result + (vendacomanda != null ? vendacomanda.hashCode() : 0);
        result = 31 * result + (usatalher != null ? usatalher.hashCode() : 0);
        result = 31 * result + (obrigmesacom != null ? obrigmesacom.hashCode() : 0);
        result = 31 * result + (usaLocalizacaoComanda != null ? usaLocalizacaoComanda.hashCode() : 0);
        return result;
    }

    /**
     * Prints every field by string concatenation, so nulls appear as the text null. No value is
     * quoted, since none of these fields is a String.
     */
    @Override
    public String toString() {
        return "SellSettings{" +
                "id=" + id +
                ", idconfig=" + idconfig +
                ", usapromocao=" + usapromocao +
                ", usacombo=" + usacombo +
                ", usapizza=" + usapizza +
                ", imprimirlocalprox=" + imprimirlocalprox +
                ", usaimpressao=" + usaimpressao +
                ", imprimesenha_seq=" + imprimesenha_seq +
                ", imprimesenha_ale=" + imprimesenha_ale +
                ", qtdviasped=" + qtdviasped +
                ", imprimesenha=" + imprimesenha +
                ", precobalcao=" + precobalcao +
                ", vendamesa=" + vendamesa +
                ", vendacomanda=" + vendacomanda +
                ", usatalher=" + usatalher +
                ", obrigmesacom=" + obrigmesacom +
                ", usaLocalizacaoComanda=" + usaLocalizacaoComanda +
                '}';
    }
}
