/*
 * A serializable base entity whose Long codigo is setDao's merge key and whose asobjeto holds the
 * value setDao copied last.
 */
package br.com.selvabex.gourmet7android.droidpersistence.ui;

import java.io.Serializable;

public class Entidade implements Serializable{
public Long codigo;
public Object asobjeto;

public Object getAsobjeto() {
	return asobjeto;
}
public void setAsobjeto(Object asobjeto) {
	this.asobjeto = asobjeto;
	
}
public Long getCodigo() {
	return codigo;
}
public void setCodigo(Long codigo) {
	this.codigo = codigo;
}



}
