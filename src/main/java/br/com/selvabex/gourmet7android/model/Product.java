/*
 * Holds one row of the produto table as thirty nullable fields and adds no rules or checks beyond
 * plain getters and setters. The codigo accessors are a second name for codpro, so getCodigo and
 * setCodigo read and write the same field as getCodpro and setCodpro. Equality, hashing and the
 * text form walk the same thirty fields in declaration order, so all three must be changed
 * together when a field is added or removed. codgrupo holds a value of the same type and column
 * name as the @Codigo field of ProductGroup, but nothing here loads or checks that group.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;
import java.math.BigDecimal;

@Table(name = "produto")
public class Product implements Serializable {

    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    @Codigo
    @Column(name = "codpro")
    private Long codpro;

    @Column(name = "descricaopro")
    private String descricaopro;

    @Column(name = "fotopro")
    private String fotopro;

    @Column(name = "maxmod")
    private Long maxmod;

    @Column(name = "minmod")
    private Long minmod;

    /**
     * The Boolean fields are wrapper objects and may be null, so unboxing a getter result such as
     * getMontadopro() into a boolean throws NullPointerException when the value was never set.
     */
    @Column(name = "montadopro")
    private Boolean montadopro;

    @Column(name = "nomepro")
    private String nomepro;

    /**
     * Amounts are BigDecimal, whose equals compares scale as well as value: 1.0 and 1.00 make two
     * otherwise identical Product instances unequal, and their BigDecimal hashes differ too (31 *
     * 10 + 1 = 311 versus 31 * 100 + 2 = 3102).
     */
    @Column(name = "preco1pro")
    private BigDecimal preco1pro;

    @Column(name = "statusgmod")
    private Boolean statusgmod;

    @Column(name = "statuspro")
    private Boolean statuspro;

    @Column(name = "ordempro")
    private Long ordempro;

    @Column(name = "valorpromopro")
    private BigDecimal valorpromopro;

    @Column(name = "codbarpro")
    private String codbarpro;

    @Column(name = "qtddescpedpro")
    private BigDecimal qtddescpedpro;

    @Column(name = "vlrperdecpedpro")
    private BigDecimal vlrperdecpedpro;

    @Column(name = "numeropro")
    private String numeropro;

    @Column(name = "compostopro")
    private Boolean compostopro;

    @Column(name = "ehmateria")
    private Boolean ehmateria;

    @Column(name = "imprimepro")
    private Boolean imprimepro;

    @Column(name = "preco2pro")
    private BigDecimal preco2pro;

    @Column(name = "preco3pro")
    private BigDecimal preco3pro;

    @Column(name = "preco4pro")
    private BigDecimal preco4pro;

    @Column(name = "custopro")
    private BigDecimal custopro;

    @Column(name = "pesadopro")
    private Boolean pesadopro;

    @Column(name = "vendtabletpro")
    private Boolean vendtabletpro;

    @Column(name = "pedeprecopro")
    private Boolean pedeprecopro;

    @Column(name = "pedeqtdpro")
    private Boolean pedeqtdpro;

    @Column(name = "codgrupo")
    private Long codgrupo;

    @Column(name = "codun")
    private Long codun;

    /**
     * Leaves every field null, the Boolean and BigDecimal ones included, so callers must set what
     * they need before reading it back.
     */
    public Product() {
    }

    /**
     * Delegates to getCodpro, so both getters always return the same Long, null included.
     */
    public Long getCodigo() {
        return getCodpro();
    }

    /**
     * Writes codpro directly instead of going through setCodpro; both setters end in the same
     * field, so whichever runs last decides its value.
     */
    public void setCodigo(final Long codigo) {
        this.codpro = codigo;
    }

    public Long getCodpro() {
        return codpro;
    }

    public void setCodpro(Long codpro) {
        this.codpro = codpro;
    }

    public String getDescricaopro() {
        return descricaopro;
    }

    public void setDescricaopro(String descricaopro) {
        this.descricaopro = descricaopro;
    }

    public String getFotopro() {
        return fotopro;
    }

    public void setFotopro(String fotopro) {
        this.fotopro = fotopro;
    }

    public Long getMaxmod() {
        return maxmod;
    }

    public void setMaxmod(Long maxmod) {
        this.maxmod = maxmod;
    }

    public Long getMinmod() {
        return minmod;
    }

    public void setMinmod(Long minmod) {
        this.minmod = minmod;
    }

    public Boolean getMontadopro() {
        return montadopro;
    }

    public void setMontadopro(Boolean montadopro) {
        this.montadopro = montadopro;
    }

    public String getNomepro() {
        return nomepro;
    }

    public void setNomepro(String nomepro) {
        this.nomepro = nomepro;
    }

    public BigDecimal getPreco1pro() {
        return preco1pro;
    }

    public void setPreco1pro(BigDecimal preco1pro) {
        this.preco1pro = preco1pro;
    }

    public Boolean getStatusgmod() {
        return statusgmod;
    }

    public void setStatusgmod(Boolean statusgmod) {
        this.statusgmod = statusgmod;
    }

    public Boolean getStatuspro() {
        return statuspro;
    }

    public void setStatuspro(Boolean statuspro) {
        this.statuspro = statuspro;
    }

    public Long getOrdempro() {
        return ordempro;
    }

    public void setOrdempro(Long ordempro) {
        this.ordempro = ordempro;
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

    public BigDecimal getQtddescpedpro() {
        return qtddescpedpro;
    }

    public void setQtddescpedpro(BigDecimal qtddescpedpro) {
        this.qtddescpedpro = qtddescpedpro;
    }

    public BigDecimal getVlrperdecpedpro() {
        return vlrperdecpedpro;
    }

    public void setVlrperdecpedpro(BigDecimal vlrperdecpedpro) {
        this.vlrperdecpedpro = vlrperdecpedpro;
    }

    public String getNumeropro() {
        return numeropro;
    }

    public void setNumeropro(String numeropro) {
        this.numeropro = numeropro;
    }

    public Boolean getCompostopro() {
        return compostopro;
    }

    public void setCompostopro(Boolean compostopro) {
        this.compostopro = compostopro;
    }

    public Boolean getEhmateria() {
        return ehmateria;
    }

    public void setEhmateria(Boolean ehmateria) {
        this.ehmateria = ehmateria;
    }

    public Boolean getImprimepro() {
        return imprimepro;
    }

    public void setImprimepro(Boolean imprimepro) {
        this.imprimepro = imprimepro;
    }

    public BigDecimal getPreco2pro() {
        return preco2pro;
    }

    public void setPreco2pro(BigDecimal preco2pro) {
        this.preco2pro = preco2pro;
    }

    public BigDecimal getPreco3pro() {
        return preco3pro;
    }

    public void setPreco3pro(BigDecimal preco3pro) {
        this.preco3pro = preco3pro;
    }

    public BigDecimal getPreco4pro() {
        return preco4pro;
    }

    public void setPreco4pro(BigDecimal preco4pro) {
        this.preco4pro = preco4pro;
    }

    public BigDecimal getCustopro() {
        return custopro;
    }

    public void setCustopro(BigDecimal custopro) {
        this.custopro = custopro;
    }

    public Boolean getPesadopro() {
        return pesadopro;
    }

    public void setPesadopro(Boolean pesadopro) {
        this.pesadopro = pesadopro;
    }

    public Boolean getPedeprecopro() {
        return pedeprecopro;
    }

    public void setPedeprecopro(Boolean pedeprecopro) {
        this.pedeprecopro = pedeprecopro;
    }

    public Boolean getPedeqtdpro() {
        return pedeqtdpro;
    }

    public void setPedeqtdpro(Boolean pedeqtdpro) {
        this.pedeqtdpro = pedeqtdpro;
    }

    public Long getCodgrupo() {
        return codgrupo;
    }

    public void setCodgrupo(Long codgrupo) {
        this.codgrupo = codgrupo;
    }

    public Long getCodun() {
        return codun;
    }

    public void setCodun(Long codun) {
        this.codun = codun;
    }

    public Boolean getVendtabletpro() {
        return vendtabletpro;
    }

    public void setVendtabletpro(Boolean vendtabletpro) {
        this.vendtabletpro = vendtabletpro;
    }

    /**
     * Two products are equal only when all thirty fields match pairwise, id included, so a copy
     * with a null id never equals a row whose id is set, even when every other value is the same.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference skips the field walk entirely.
        if (this == o) return true;
        // getClass is used instead of instanceof, so a subclass instance is never equal to a plain
        // Product, which keeps equals symmetric in both directions.
        if (o == null || getClass() != o.getClass()) return false;

        Product product = (Product) o;

        // Each check uses the same null-safe pattern: when this field is null the other must be
        // null too, otherwise the values are compared with their own equals, and the first
        // mismatch returns false.
        if (id != null ? !id.equals(product.id) : product.id != null) return false;
        if (codpro != null ? !codpro.equals(product.codpro) : product.codpro != null) return false;
        if (descricaopro != null ? !descricaopro.equals(product.descricaopro) : product.descricaopro != null)
            return false;
        if (fotopro != null ? !fotopro.equals(product.fotopro) : product.fotopro != null)
            return false;
        if (maxmod != null ? !maxmod.equals(product.maxmod) : product.maxmod != null)
            return false;
        if (minmod != null ? !minmod.equals(product.minmod) : product.minmod != null)
            return false;
        if (montadopro != null ? !montadopro.equals(product.montadopro) : product.montadopro != null)
            return false;
        if (nomepro != null ? !nomepro.equals(product.nomepro) : product.nomepro != null)
            return false;
        if (preco1pro != null ? !preco1pro.equals(product.preco1pro) : product.preco1pro != null)
            return false;
        if (statusgmod != null ? !statusgmod.equals(product.statusgmod) : product.statusgmod != null)
            return false;
        if (statuspro != null ? !statuspro.equals(product.statuspro) : product.statuspro != null)
            return false;
        if (ordempro != null ? !ordempro.equals(product.ordempro) : product.ordempro != null)
            return false;
        if (valorpromopro != null ? !valorpromopro.equals(product.valorpromopro) : product.valorpromopro != null)
            return false;
        if (codbarpro != null ? !codbarpro.equals(product.codbarpro) : product.codbarpro != null)
            return false;
        if (qtddescpedpro != null ? !qtddescpedpro.equals(product.qtddescpedpro) : product.qtddescpedpro != null)
            return false;
        if (vlrperdecpedpro != null ? !vlrperdecpedpro.equals(product.vlrperdecpedpro) : product.vlrperdecpedpro != null)
            return false;
        if (numeropro != null ? !numeropro.equals(product.numeropro) : product.numeropro != null)
            return false;
        if (compostopro != null ? !compostopro.equals(product.compostopro) : product.compostopro != null)
            return false;
        if (ehmateria != null ? !ehmateria.equals(product.ehmateria) : product.ehmateria != null)
            return false;
        if (imprimepro != null ? !imprimepro.equals(product.imprimepro) : product.imprimepro != null)
            return false;
        if (preco2pro != null ? !preco2pro.equals(product.preco2pro) : product.preco2pro != null)
            return false;
        if (preco3pro != null ? !preco3pro.equals(product.preco3pro) : product.preco3pro != null)
            return false;
        if (preco4pro != null ? !preco4pro.equals(product.preco4pro) : product.preco4pro != null)
            return false;
        if (custopro != null ? !custopro.equals(product.custopro) : product.custopro != null)
            return false;
        if (pesadopro != null ? !pesadopro.equals(product.pesadopro) : product.pesadopro != null)
            return false;
        if (vendtabletpro != null ? !vendtabletpro.equals(product.vendtabletpro) : product.vendtabletpro != null)
            return false;
        if (pedeprecopro != null ? !pedeprecopro.equals(product.pedeprecopro) : product.pedeprecopro != null)
            return false;
        if (pedeqtdpro != null ? !pedeqtdpro.equals(product.pedeqtdpro) : product.pedeqtdpro != null)
            return false;
        if (codgrupo != null ? !codgrupo.equals(product.codgrupo) : product.codgrupo != null)
            return false;
        // The last field is returned rather than tested, so once every earlier field has matched,
        // its comparison alone decides the result.
        return codun != null ? codun.equals(product.codun) : product.codun == null;
    }

    /**
     * Folds the same thirty fields, in the same order as equals, into one int: each step
     * multiplies the running value by 31 and adds the field's hash, with null counting as 0 and
     * int overflow simply wrapping. Equal objects have equal fields and so equal hashes; because
     * every field is mutable, a Product must not be changed while it sits in a HashSet or serves
     * as a HashMap key, or lookups will no longer find it.
     */
    @Override
    public int hashCode() {
        // Starts from id's hash, or 0 when id is null.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codpro != null ? codpro.hashCode() : 0);
        result = 31 * result + (descricaopro != null ? descricaopro.hashCode() : 0);
        result = 31 * result + (fotopro != null ? fotopro.hashCode() : 0);
        result = 31 * result + (maxmod != null ? maxmod.hashCode() : 0);
        result = 31 * result + (minmod != null ? minmod.hashCode() : 0);
        result = 31 * result + (montadopro != null ? montadopro.hashCode() : 0);
        result = 31 * result + (nomepro != null ? nomepro.hashCode() : 0);
        result = 31 * result + (preco1pro != null ? preco1pro.hashCode() : 0);
        result = 31 * result + (statusgmod != null ? statusgmod.hashCode() : 0);
        result = 31 * result + (statuspro != null ? statuspro.hashCode() : 0);
        result = 31 * result + (ordempro != null ? ordempro.hashCode() : 0);
        result = 31 * result + (valorpromopro != null ? valorpromopro.hashCode() : 0);
        result = 31 * result + (codbarpro != null ? codbarpro.hashCode() : 0);
        result = 31 * result + (qtddescpedpro != null ? qtddescpedpro.hashCode() : 0);
        result = 31 * result + (vlrperdecpedpro != null ? vlrperdecpedpro.hashCode() : 0);
        result = 31 * result + (numeropro != null ? numeropro.hashCode() : 0);
        result = 31 * result + (compostopro != null ? compostopro.hashCode() : 0);
        result = 31 * result + (ehmateria != null ? ehmateria.hashCode() : 0);
        result = 31 * result + (imprimepro != null ? imprimepro.hashCode() : 0);
        result = 31 * result + (preco2pro != null ? preco2pro.hashCode() : 0);
        result = 31 * result + (preco3pro != null ? preco3pro.hashCode() : 0);
        result = 31 * result + (preco4pro != null ? preco4pro.hashCode() : 0);
        result = 31 * result + (custopro != null ? custopro.hashCode() : 0);
        result = 31 * result + (pesadopro != null ? pesadopro.hashCode() : 0);
        result = 31 * result + (vendtabletpro != null ? vendtabletpro.hashCode() : 0);
        result = 31 * result + (pedeprecopro != null ? pedeprecopro.hashCode() : 0);
        result = 31 * result + (pedeqtdpro != null ? pedeqtdpro.hashCode() : 0);
        result = 31 * result + (codgrupo != null ? codgrupo.hashCode() : 0);
        // For example, with only codun set to 5 and every other field null, every earlier step
        // leaves 0 and this step yields 31 * 0 + 5 = 5.
        result = 31 * result + (codun != null ? codun.hashCode() : 0);
        return result;
    }

    /**
     * Lists the fields in the same order as equals; String fields are wrapped in single quotes, so
     * a null name prints as nomepro='null', which looks exactly like the text null.
     */
    @Override
    public String toString() {
        return "Product{" +
                "id=" + id +
                ", codpro=" + codpro +
                ", descricaopro='" + descricaopro + '\'' +
                ", fotopro='" + fotopro + '\'' +
                ", maxmod=" + maxmod +
                ", minmod=" + minmod +
                ", montadopro=" + montadopro +
                ", nomepro='" + nomepro + '\'' +
                ", preco1pro=" + preco1pro +
                ", statusgmod=" + statusgmod +
                ", statuspro=" + statuspro +
                ", ordempro=" + ordempro +
                ", valorpromopro=" + valorpromopro +
                ", codbarpro='" + codbarpro + '\'' +
                ", qtddescpedpro=" + qtddescpedpro +
                ", vlrperdecpedpro=" + vlrperdecpedpro +
                ", numeropro='" + numeropro + '\'' +
                ", compostopro=" + compostopro +
                ", ehmateria=" + ehmateria +
                ", imprimepro=" + imprimepro +
                ", preco2pro=" + preco2pro +
                ", preco3pro=" + preco3pro +
                ", preco4pro=" + preco4pro +
                ", custopro=" + custopro +
                ", pesadopro=" + pesadopro +
                ", vendtabletpro=" + vendtabletpro +
                ", pedeprecopro=" + pedeprecopro +
                ", pedeqtdpro=" + pedeqtdpro +
                ", codgrupo=" + codgrupo +
                ", codun=" + codun +
                '}';
    }

}
