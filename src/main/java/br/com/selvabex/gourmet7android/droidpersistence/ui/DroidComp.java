package br.com.selvabex.gourmet7android.droidpersistence.ui;

/**
 * Estrutura de dados a ser implementada nos objetos metodo flexiveis para ser usadas em  metodo que faça Forms baseados na Model
 * 
 **/
public interface DroidComp{
	/**
	 * Keeps the required flag, the hint shown by validation and the model the component belongs
	 * to.
	 */
	void setParametros(boolean obrigatorio,String nomeObjeto,String dica,Entidade model);
	boolean eObrigatorio();
	/**
	 * Must be non-empty; its first letter is capitalised to build the model's getter and setter
	 * names.
	 */
	String getNomeObjeto();
	Object getValor();
	void setValor(Object valor);
	String getDica();
	Entidade getModel();
	boolean eVazio();
	boolean eValido();
	void limpar();
	void habilitar(boolean habilitar);
	void editar(boolean editar);
}
