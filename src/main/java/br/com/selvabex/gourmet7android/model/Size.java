/*
 * Holds one row of the tamanho table: an id, a @Codigo Long codtam, a String descritam, a
 * BigDecimal vlrtam and an Integer qtdpartestam. The one-argument constructor sets only descritam
 * and leaves the other four fields null. getCodigo and setCodigo alias the codtam accessors.
 * equals and hashCode cover all five fields in declaration order.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;
import java.math.BigDecimal;

@Table(name = "tamanho")
public class Size implements Serializable {
    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;
    
    @Codigo
    @Column(name = "codtam")
    private Long codtam;

    @Column(name = "descritam")
    private String descritam;

    /**
     * As a BigDecimal, vlrtam keeps its exact digits and the scale it was given; nothing in this
     * class rounds or normalises it.
     */
    @Column(name = "vlrtam")
    private BigDecimal vlrtam;

    /**
     * Nothing keeps qtdpartestam positive; zero, negative or null values are stored as given.
     */
    @Column(name = "qtdpartestam")
    private Integer qtdpartestam;

    public Size() {
    }

    public Size(String descritam) {
        this.descritam = descritam;
    }

    public Long getCodigo() { return getCodtam(); }

    public void setCodigo(Long codigo) { this.codtam = codigo; }

    public Long getCodtam() {
        return codtam;
    }

    public void setCodtam(Long codtam) {
        this.codtam = codtam;
    }

    public String getDescritam() {
        return descritam;
    }

    public void setDescritam(String descritam) {
        this.descritam = descritam;
    }

    public BigDecimal getVlrtam() {
        return vlrtam;
    }

    public void setVlrtam(BigDecimal vlrtam) {
        this.vlrtam = vlrtam;
    }

    public Integer getQtdpartestam() {
        return qtdpartestam;
    }

    public void setQtdpartestam(Integer qtdpartestam) {
        this.qtdpartestam = qtdpartestam;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Size size = (Size) o;

        if (id != null ? !id.equals(size.id) : size.id != null) return false;
        if (codtam != null ? !codtam.equals(size.codtam) : size.codtam != null) return false;
        if (descritam != null ? !descritam.equals(size.descritam) : size.descritam != null)
            return false;
        // BigDecimal.equals compares scale as well as value, so vlrtam 10.0 and 10.00 make two
        // Size objects unequal, even though compareTo would call the amounts the same.
        if (vlrtam != null ? !vlrtam.equals(size.vlrtam) : size.vlrtam != null) return false;
        return qtdpartestam != null ? qtdpartestam.equals(size.qtdpartestam) : size.qtdpartestam == null;

    }

    /**
     * BigDecimal.hashCode also depends on scale, so the hash of vlrtam stays consistent with the
     * scale-sensitive equals above.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codtam != null ? codtam.hashCode() : 0);
        result = 31 * result + (descritam != null ? descritam.hashCode() : 0);
        result = 31 * result + (vlrtam != null ? vlrtam.hashCode() : 0);
        result = 31 * result + (qtdpartestam != null ? qtdpartestam.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Size{" +
                "id=" + id +
                ", codtam=" + codtam +
                ", descritam='" + descritam + '\'' +
                ", vlrtam=" + vlrtam +
                ", qtdpartestam=" + qtdpartestam +
                '}';
    }
}
