package br.com.selvabex.gourmet7android.droidpersistence.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.util.DataManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Vector;

/**
 * @Description: DroidFragmentActivity é uma classe base para usar fragmentos como interface de usuario.
 *               Facilita mover dados entre interface de usuario, database de Dados e Objetos Java, usando os componentes
 *               da ui (DroidComp) registrados em comps para trafegar os dados.
 */

public class DroidFragmentActivity extends FragmentActivity {
	
	public Vector<DroidComp> comps = new Vector<DroidComp>();

	public static int ATUALIZANDO = 1;
	public static int SALVANDO = 2;
	public static int EXCLUINDO = 3;
	public DataManager dataManager;
	
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		/***** OBTENDO REFERENTE SERA USADO PELO DATA MANAGER *****/
		dataManager = new DataManager(this);
		
		
		// No extras leaves OPERACAO at 0, outside ATUALIZANDO, SALVANDO and EXCLUINDO.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			OPERACAO = bundle.getInt("operacao");
		}
		
	}
	public int OPERACAO;
	
	/**
	 * excluirBd() deve ser implementado em cada subclasse para que seja possivel 
	 * efetuar a exclusao
	 * */
	
	public void excluir() {
		
		
		// limpar runs only on a true result; the base excluirBd always returns true.
		if (excluirBd()) {
			
			/* Vai mostrar mensagem dentro de toast.
			 * mensagemToast() deve ser implementado
			 * para que seja possivel exibir mensagem
			 * */
			mensagemToast("Dados exlcuidos");
			
			/*
			 *limpar() é metodo pra limpar componentes
			 **/
			limpar();
		}

	}
	
	/**
	 * Valida campos obrigatórios e campos invalidos
	 * e chama o metodo incluirBd(). Todos os campos devem ser passados ao metodo
	 * comps.add que compoem o Vector comps
	 * */
	
	public void salvar() {
		// Fields are cleared only when both validation and incluirBd succeed.
		Boolean valido = validarCampos();
		if (valido) {
			if (incluirBd())
				limpar();
			
		}

	}
	
	/**
	 * limpar componentes
	 * */

	private void limpar() {
		for (int i = 0; i < comps.size(); i++) {
			comps.get(i).limpar();

		}
	}

	public void alterar() {		
		if (validarCampos()) {
			if (incluirBd())
				limpar();
		}

	}
	
	public void mensagemToast(String mensagem){
		
	}
	
	/**
	 * Copia os valores dos componentes para a entidade e a persiste com o dao
	 */
		
	public boolean setDao(Entidade model,DroidDao dao){
		boolean retorno=false;
		for (int i = 0; i < comps.size(); i++) {
			Log.i("drodicomp", "VALORES"+comps.get(i).getValor());
			
			// Components are copied only when their model has exactly the same class as model;
			// subclasses are skipped.
			if(comps.get(i).getModel().getClass().equals(model.getClass())){
				
				Log.i("drodicomp", "MODEL"+comps.get(i).getModel().getClass());
				Log.i("drodicomp", " MODEL2"+model.getClass());
				
				// The property name is capitalised into a setter name, e.g. "preco" becomes
				// "setPreco"; an empty name throws StringIndexOutOfBoundsException.
				String nomeMetodo="set";
				String nomeObjeto= comps.get(i).getNomeObjeto();  
				String primeira= nomeObjeto.substring(0, 1);
				String letraMaiuscula=primeira.toUpperCase();
				String resto=nomeObjeto.substring(1);
				letraMaiuscula= letraMaiuscula.concat(resto); 
				
				Class classe=null;
				Method metodo=null;
				Type[] lista = null;
				classe=model.getClass();
				// Only setters declared on the model's own class supply the parameter type; with
				// overloads, the last match found is used.
				for(int y=0;y<model.getClass().getDeclaredMethods().length;y++){
					Method met=model.getClass().getDeclaredMethods()[y];
					
					if(met.getName().equals("set"+letraMaiuscula)){
						Log.i("droicomp", "NOME DO METODO"+met.getName());
						lista=met.getGenericParameterTypes();
						Log.i("droidcomp", "TIPO"+lista[0]);
					}
				}
				Class[] classParams=new Class[1];
				try{
				classParams[0]=(Class) lista[0];
				}catch (Exception e) {
					mensagemToast("Campo não encontrado");
				}
				
				nomeMetodo=nomeMetodo.concat(letraMaiuscula);
				Log.i("droidcomp", "NOME DO METODO"+nomeMetodo);
				try {
					metodo=classe.getMethod(nomeMetodo,classParams);
					Log.i("droidcomp", "METODSO"+metodo.toString());
					
				} catch (NoSuchMethodException e1) {
					e1.printStackTrace();
					mensagemToast("Metodo invalido");
				}
				
				// If the setter was not found, metodo is null and the NullPointerException branch
				// shows "Verifique database"; any failure returns false before the entity is merged.
				try {
					metodo.invoke(model, comps.get(i).getValor());
					model.setAsobjeto(comps.get(i).getValor());
					Log.i("droidcomp", "RESULTADO"+model.getAsobjeto().toString());
				}catch(NullPointerException e){
					e.printStackTrace();
					mensagemToast("Verifique database");
					return false;
				}catch (IllegalAccessException e) {
					e.printStackTrace();
					return false;
				} catch (InvocationTargetException e) {
					e.printStackTrace();
					return false;
				}catch (IllegalArgumentException e){
					e.printStackTrace();
					mensagemToast("Tipo de dados imcompativeis");
					return false;
				}
				
			}
		}
		
			Log.i("droidcomp", "RESULTADO"+model.toString());		
		// The entity is merged when every matching field was copied, or none matched; the return
		// is false when a setter or merge fails.
		try {
			dao.merge(model,model.getCodigo());
			retorno=true;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return retorno;
	}
	public boolean excluirBd(){
		return true;
	}
	
	public boolean incluirBd(){
		return true;
	}
	
	/**
	 * Preenche os componentes com os valores da entidade
	 */
	public void getDao(Entidade model){
		// No model-class filter is applied here; each component receives the getter result, or
		// null when no getter with that name is declared on the model's own class, which excludes
		// inherited ones like getCodigo.
		for (int i = 0; i < comps.size(); i++) {
				Object resultado=null;
			
				String nomeObjeto= comps.get(i).getNomeObjeto();  
				String primeira= nomeObjeto.substring(0, 1);
				String letraMaiuscula=primeira.toUpperCase();
				String resto=nomeObjeto.substring(1);
				letraMaiuscula= letraMaiuscula.concat(resto); 
				
				for(int y=0;y<model.getClass().getDeclaredMethods().length;y++){
					Method met=model.getClass().getDeclaredMethods()[y];
					
					if(met.getName().equals("get"+letraMaiuscula)){
						Log.i("droicomp", "NOME DO METODO"+met.getName());
						try {
							
							resultado=met.invoke(model);
							Log.i("droidcomp", "VALOR DO METODO"+resultado);
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						}
						
					}
				}	
				comps.get(i).setValor(resultado);
		}
	}
	
	
	
	

	
	
	/*
	 * Valida campos obrigatorios vazios e campos preenchidos invalidos dos componentes
	 */
	protected boolean validarCampos() {

		String msg = "";
		String campos = "";

		String amostra = "";
		
		// Required empty fields and filled invalid fields are gathered into separate lists; empty
		// optional fields pass.
		for (int i = 0; i < comps.size(); i++) {

			if (comps.get(i).eObrigatorio()
					&& comps.get(i).eVazio()) {
				campos += comps.get(i).getDica() + "\n";
			}
			
			if ((!comps.get(i).eVazio())		
					&& (comps.get(i).eValido()!=true)) {
				
				
				amostra += comps.get(i).getDica() + "\n";
			}
			
		}
		
		if (!campos.isEmpty()) {
			msg = "Campos obrigatórios não preenchidos: \n"+ campos;

		}

		// With no missing required field, msg is empty before this, so the text starts with a line
		// break.
		if (!amostra.isEmpty()) {
			msg +=  "\nCampos Invalidos: \n"+amostra;

		}
		
		if (!msg.isEmpty()) {
			mensagemToast(msg);
			return false;
		}

		
		return true;

	}

	public DataManager getDataManager() {
		return dataManager;
	}

	public void setDataManager(DataManager dataManager) {
		this.dataManager = dataManager;
	}
	

}
