/*
 * Plain mutable holder for a codPasso and three Integer quantities, qtdatual, qtdde and qtdate,
 * with no table annotations and no Serializable marker. Because equals and hashCode are not
 * overridden, instances match only by identity, so a HashSet keeps two instances with equal fields
 * as separate entries.
 */
package br.com.selvabex.gourmet7android.model;

public class AssemblyPojo {

    private Long codPasso;
    private Integer qtdatual;
    private Integer qtdde;
    private Integer qtdate;

    public Long getCodPasso() {
        return codPasso;
    }

    public void setCodPasso(Long codPasso) {
        this.codPasso = codPasso;
    }

    public Integer getQtdatual() {
        return qtdatual;
    }

    public void setQtdatual(Integer qtdatual) {
        this.qtdatual = qtdatual;
    }

    public Integer getQtdde() {
        return qtdde;
    }

    public void setQtdde(Integer qtdde) {
        this.qtdde = qtdde;
    }

    public Integer getQtdate() {
        return qtdate;
    }

    public void setQtdate(Integer qtdate) {
        this.qtdate = qtdate;
    }

    @Override
    public String toString() {
        return "AssemblyPojo{" +
                "codPasso=" + codPasso +
                ", qtdatual=" + qtdatual +
                ", qtdde=" + qtdde +
                ", qtdate=" + qtdate +
                '}';
    }
}
