/*
 * Plain data holder for one row of the comanda table, each field tied to a column by annotation
 * and read or written through its own getter and setter. getCodigo and setCodigo give a generic
 * handle on codcom, the field marked @Codigo. equals, hashCode and toString all cover the same
 * seven fields, so two instances match only when every field, id included, matches.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;

@Table(name = "comanda")
public class Command implements Serializable {

    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    @Codigo
    @Column(name = "codcom")
    private Long codcom;

    @Column(name = "descricaocom")
    private String descricaocom;

    @Column(name = "statuscom")
    private Integer statuscom;

    @Column(name = "codloc")
    private Long codloc;

    @Column(name = "codmesa")
    private Long codmesa;

    @Column(name = "localizacao")
    private String localizacao;

    /**
     * Reads through getCodcom while setCodigo writes the field directly, so both names always
     * reach the same codcom value.
     */
    public Long getCodigo() {
        return getCodcom();
    }

    public void setCodigo(Long codigo) {
        this.codcom = codigo;
    }

    public Long getCodcom() {
        return codcom;
    }

    public void setCodcom(Long codcom) {
        this.codcom = codcom;
    }

    public String getDescricaocom() {
        return descricaocom;
    }

    public void setDescricaocom(String descricaocom) {
        this.descricaocom = descricaocom;
    }

    public Integer getStatuscom() {
        return statuscom;
    }

    public void setStatuscom(Integer statuscom) {
        this.statuscom = statuscom;
    }

    public Long getCodloc() {
        return codloc;
    }

    public void setCodloc(Long codloc) {
        this.codloc = codloc;
    }

    public Long getCodmesa() {
        return codmesa;
    }

    public void setCodmesa(Long codmesa) {
        this.codmesa = codmesa;
    }

    public String getLocalizacao() {
        return localizacao;
    }

    public void setLocalizacao(String localizacao) {
        this.localizacao = localizacao;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a plain Command, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        Command command = (Command) o;

        // id takes part, so an instance with id null never equals one with id 5 even when every
        // other field agrees; two nulls count as equal.
        if (id != null ? !id.equals(command.id) : command.id != null) return false;
        if (codcom != null ? !codcom.equals(command.codcom) : command.codcom != null) return false;
        if (descricaocom != null ? !descricaocom.equals(command.descricaocom) : command.descricaocom != null)
            return false;
        if (statuscom != null ? !statuscom.equals(command.statuscom) : command.statuscom != null)
            return false;
        if (codloc != null ? !codloc.equals(command.codloc) : command.codloc != null) return false;
        if (codmesa != null ? !codmesa.equals(command.codmesa) : command.codmesa != null)
            return false;
        return localizacao != null ? localizacao.equals(command.localizacao) : command.localizacao == null;

    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order equals checks them, each null adding 0, so equal
        // objects get equal hashes. With id 1 and all six other fields null the result is 31^6 =
        // 887503681; larger values wrap in int arithmetic without error.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codcom != null ? codcom.hashCode() : 0);
        result = 31 * result + (descricaocom != null ? descricaocom.hashCode() : 0);
        result = 31 * result + (statuscom != null ? statuscom.hashCode() : 0);
        result = 31 * result + (codloc != null ? codloc.hashCode() : 0);
        result = 31 * result + (codmesa != null ? codmesa.hashCode() : 0);
        result = 31 * result + (localizacao != null ? localizacao.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and a null prints as the text null, so a
        // missing description shows as descricaocom='null'.
        return "Command{" +
                "id=" + id +
                ", codcom=" + codcom +
                ", descricaocom='" + descricaocom + '\'' +
                ", statuscom=" + statuscom +
                ", codloc=" + codloc +
                ", codmesa=" + codmesa +
                ", localizacao='" + localizacao + '\'' +
                '}';
    }
}
