/*
 * Holds one row of the configuracoes table: a @PrimaryKey id, a @Codigo Long codconf and two
 * String columns, ipconf and portaconf. The three-argument constructor fills every field except
 * id, and no method here assigns id, so it stays null unless set elsewhere. equals and hashCode
 * both cover all four fields.
 */
package br.com.selvabex.gourmet7android.model;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.io.Serializable;

@Table(name = "configuracoes")
public class Settings implements Serializable {
    @PrimaryKey
    @Column(name = "_ID")
    private Integer id;

    @Codigo
    @Column(name = "codconf")
    private Long codconf;

    @Column(name = "ipconf")
    private String ipconf;

    /**
     * portaconf is kept as a String, so no numeric parsing or range check happens here; any text,
     * including empty or null, is stored as given.
     */
    @Column(name = "portaconf")
    private String portaconf;

    public Settings() {
    }

    public Settings(Long codconf, String ipconf, String portaconf) {
        this.codconf = codconf;
        this.ipconf = ipconf;
        this.portaconf = portaconf;
    }

    /**
     * getCodigo reads through getCodconf, while setCodigo writes codconf directly. Both pairs end
     * on the same field and can be used interchangeably.
     */
    public Long getCodigo() { return getCodconf(); }

    public void setCodigo(Long codigo) { this.codconf = codigo; }

    public Long getCodconf() {
        return codconf;
    }

    public void setCodconf(Long codconf) {
        this.codconf = codconf;
    }

    public String getIpconf() {
        return ipconf;
    }

    public void setIpconf(String ipconf) {
        this.ipconf = ipconf;
    }

    public String getPortaconf() {
        return portaconf;
    }

    public void setPortaconf(String portaconf) {
        this.portaconf = portaconf;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Settings settings = (Settings) o;

        if (id != null ? !id.equals(settings.id) : settings.id != null) return false;
        if (codconf != null ? !codconf.equals(settings.codconf) : settings.codconf != null)
            return false;
        if (ipconf != null ? !ipconf.equals(settings.ipconf) : settings.ipconf != null)
            return false;
        return portaconf != null ? portaconf.equals(settings.portaconf) : settings.portaconf == null;
    }

    /**
     * Example with only codconf = 5L set: result starts at 0, becomes 31*0+5 = 5, then 155, then
     * 4805.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (codconf != null ? codconf.hashCode() : 0);
        result = 31 * result + (ipconf != null ? ipconf.hashCode() : 0);
        result = 31 * result + (portaconf != null ? portaconf.hashCode() : 0);
        return result;
    }

    /**
     * String fields are wrapped in single quotes, so a null ipconf prints as 'null', the same as
     * the four-letter string.
     */
    @Override
    public String toString() {
        return "Settings{" +
                "id=" + id +
                ", codconf=" + codconf +
                ", ipconf='" + ipconf + '\'' +
                ", portaconf='" + portaconf + '\'' +
                '}';
    }
}
