/*
 * A Fragment base that moves values between its registered DroidComp components and an Entidade by
 * reflection, checks them, and runs save, update and delete hooks. onCreate creates the
 * DataManager and reads the "operacao" extra from the host activity's intent. salvar and alterar
 * both validate and then call incluirBd, clearing the components when it returns true; excluir
 * calls excluirBd. setDao writes component values into the model and merges it through the dao,
 * and getDao reads them back. Here incluirBd and excluirBd just return true and mensagemToast does
 * nothing.
 */
package br.com.selvabex.gourmet7android.droidpersistence.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.util.DataManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Vector;

/**
 * @Description: DroidFragment é uma classe base para usar fragmentos como interface de usuario.
 *               Facilita mover dados entre interface de usuario, database de Dados e Objetos Java, usando os componentes
 *               da ui (DroidComp) registrados em comps para trafegar os dados.
 */

public class DroidFragment extends Fragment {
	
	/**
	 * Only components added here are checked, copied, filled and cleared, in vector order, which
	 * is also the order of hints in the validation message.
	 */
	public Vector<DroidComp> comps = new Vector<DroidComp>();

	public static int ATUALIZANDO = 1;
	public static int SALVANDO = 2;
	public static int EXCLUINDO = 3;
	public DataManager dataManager;
	
	public void onCreate(android.os.Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		/***** OBTENDO REFERENTE SERA USADO PELO DATA MANAGER *****/
		dataManager = new DataManager(getActivity());
				
		// With no intent extras, OPERACAO keeps its default of 0.
		Bundle bundle = getActivity().getIntent().getExtras();		

		if (bundle != null) {
			OPERACAO = bundle.getInt("operacao");
		}

		

	}

	public int OPERACAO;

	public void excluir() {
		
		
		// Here the toast and clearing happen only when excluirBd returns true, which it always
		// does in this class.
		if (excluirBd()) {
			mensagemToast("Dados exlcuidos");
			limpar();
		}

	}
	

	public void salvar() {
		Boolean valido = validarCampos();
		if (valido) {				
				
			if (incluirBd())
				limpar();
			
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
	
	public boolean setDao(Entidade model,DroidDao dao){
		boolean retorno=false;
		for (int i = 0; i < comps.size(); i++) {
			Log.i("drodicomp", "VALORES"+comps.get(i).getValor());
			
			// The class must match exactly, so a component whose model is a subclass of the given
			// model's class is skipped.
			if(comps.get(i).getModel().getClass().equals(model.getClass())){
				
				Log.i("drodicomp", "MODEL"+comps.get(i).getModel().getClass());
				Log.i("drodicomp", " MODEL2"+model.getClass());
				
				String nomeMetodo="set";
				String nomeObjeto= comps.get(i).getNomeObjeto();  
				// The name is capitalised to form the accessor: "nome" becomes "Nome", giving
				// "setNome". An empty nomeObjeto makes substring throw here.
				String primeira= nomeObjeto.substring(0, 1);
				String letraMaiuscula=primeira.toUpperCase();
				String resto=nomeObjeto.substring(1);
				letraMaiuscula= letraMaiuscula.concat(resto); 
				
				Class classe=null;
				Method metodo=null;
				Type[] lista = null;
				classe=model.getClass();
				// This scans declared methods only, so inherited setters are never found. If
				// several overloads share the name, the last one seen sets lista.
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
				// If no setter matched, lista is null and the cast throws. A generic parameter
				// type fails the cast as well. Either way classParams[0] stays null.
				classParams[0]=(Class) lista[0];
				}catch (Exception e) {
					mensagemToast("Campo não encontrado"+e.getMessage());
				}
				
				nomeMetodo=nomeMetodo.concat(letraMaiuscula);
				Log.i("droidcomp", "NOME DO METODO"+nomeMetodo);
				try {
					// getMethod only finds public methods, though it does include inherited ones.
					metodo=classe.getMethod(nomeMetodo,classParams);
					Log.i("droidcomp", "METODSO"+metodo.toString());
					
				} catch (NoSuchMethodException e1) {
					e1.printStackTrace();
					mensagemToast("Metodo invalido");
				}
				
				// A failed lookup leaves metodo null and lands in the NullPointerException branch;
				// any failure here returns false before the model is merged.
				try {
					metodo.invoke(model, comps.get(i).getValor());
					// asobjeto ends up holding the value of the last matching component.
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
		// merge runs when every matching component was copied, or none matched; true means that
		// merge did not throw.
		try {
			Log.i("droidcomp", "RESULTADO"+model.toString());
			Log.i("droidcomp", "RESULTADO COD"+model.getCodigo());
			// The entity's codigo is passed as the merge key, so it may be null for an entity that
			// was never saved.
			dao.merge(model,model.getCodigo());
			retorno=true;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return retorno;
	}
	
	/**
	 * This fills every component, without checking its model class. A component gets null when no
	 * declared getter "get"+Name exists or when the getter throws.
	 */
	public void getDao(Entidade model){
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
	
	public boolean excluirBd(){
		return true;
	}
	
	public boolean incluirBd(){
		return true;
	}
	
	
	

	/**
	 * This delegates to each component's own limpar, so what a field resets to is up to that
	 * component.
	 */
	private void limpar() {
		for (int i = 0; i < comps.size(); i++) {
			comps.get(i).limpar();

		}
	}
	

	/*
	 * Valida campos obrigatorios vazios e campos preenchidos invalidos dos componentes
	 */
	protected boolean validarCampos() {


		String msg = "";
		String campos = "";

		String amostra = "";
		
		for (int i = 0; i < comps.size(); i++) {

			if (comps.get(i).eObrigatorio()
					&& comps.get(i).eVazio()) {
				campos += comps.get(i).getDica() + "\n";
			}
			
			// The two checks split on eVazio, so a component adds its hint to at most one list.
			if ((!comps.get(i).eVazio())		
					&& (comps.get(i).eValido()!=true)) {
				
				
				amostra += comps.get(i).getDica() + "\n";
			}
			
		}
		
		if (!campos.isEmpty()) {
			msg = "Campos obrigatórios não preenchidos: \n"+ campos;

		}

		if (!amostra.isEmpty()) {
			// With no required field missing, msg starts with "\nCampos Invalidos: \n" followed by
			// the invalid hints.
			msg +=  "\nCampos Invalidos: \n"+amostra;

		}
		
		// Both lists are shown in one message, and any entry blocks saving.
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
