/*
 * Holds one row of the "usuario" table, mapped column by column through the droidpersistence
 * annotations, with a getter and setter per column. getCodigo and setCodigo are a second way to
 * reach codusu, the field marked @Codigo. equals, hashCode and toString all work over the same six
 * fields, so two separately loaded User objects with identical column values compare equal and
 * hash alike.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;

@Table(name = "usuario")
public class User implements Serializable {

    /**
     * The "_ID" primary key is a separate column from codusu, and it has no accessor here. It
     * still takes part in equals and hashCode, so two objects with the same codusu but different
     * id are not equal.
     */
    @Column(name = "_ID")
    @PrimaryKey
    private Integer id;

    @Codigo
    @Column(name = "codusu")
    private Long codusu;

    @Column(name = "loginusu")
    private String loginusu;

    @Column(name = "senhausu")
    private String senhausu;

    @Column(name = "statususu")
    private Boolean statususu;

    @Column(name = "codpes")
    private Long codpes;

    /**
     * Goes through getCodusu rather than the field, so overriding getCodusu would change this
     * result too.
     */
    public Long getCodigo() {
        return getCodusu();
    }

    /**
     * Writes the field directly, not through setCodusu, so an override of setCodusu is bypassed
     * here.
     */
    public void setCodigo(Long codigo) {
        this.codusu = codigo;
    }

    public Long getCodusu() {
        return codusu;
    }

    public void setCodusu(Long codusu) {
        this.codusu = codusu;
    }

    public String getLoginusu() {
        return loginusu;
    }

    public void setLoginusu(String loginusu) {
        this.loginusu = loginusu;
    }

    public String getSenhausu() {
        return senhausu;
    }

    public void setSenhausu(String senhausu) {
        this.senhausu = senhausu;
    }

    public Boolean getStatususu() {
        return statususu;
    }

    public void setStatususu(Boolean statususu) {
        this.statususu = statususu;
    }

    public Long getCodpes() {
        return codpes;
    }

    public void setCodpes(Long codpes) {
        this.codpes = codpes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // getClass rather than instanceof, so a subclass instance never equals a plain User, even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        // Each field check treats null as a value: two nulls match, and null against non-null
        // fails. For example, id null on both sides passes, but id null versus 5 returns false.
        if (id != null ? !id.equals(user.id) : user.id != null) return false;
        if (codusu != null ? !codusu.equals(user.codusu) : user.codusu != null) return false;
        if (loginusu != null ? !loginusu.equals(user.loginusu) : user.loginusu != null)
            return false;
        if (senhausu != null ? !senhausu.equals(user.senhausu) : user.senhausu != null)
            return false;
        if (statususu != null ? !statususu.equals(user.statususu) : user.statususu != null)
            return false;
        return codpes != null ? codpes.equals(user.codpes) : user.codpes == null;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields in the same order as equals, and a null field adds 0. If
        // every field is null the result is 0. With only id = 1 set, the result is 1 multiplied by
        // 31 five times.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codusu != null ? codusu.hashCode() : 0);
        result = 31 * result + (loginusu != null ? loginusu.hashCode() : 0);
        result = 31 * result + (senhausu != null ? senhausu.hashCode() : 0);
        result = 31 * result + (statususu != null ? statususu.hashCode() : 0);
        result = 31 * result + (codpes != null ? codpes.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, including senhausu. Only the two String fields are wrapped in single
        // quotes, and null fields print as null.
        return "User{" +
                "id=" + id +
                ", codusu=" + codusu +
                ", loginusu='" + loginusu + '\'' +
                ", senhausu='" + senhausu + '\'' +
                ", statususu=" + statususu +
                ", codpes=" + codpes +
                '}';
    }
}
