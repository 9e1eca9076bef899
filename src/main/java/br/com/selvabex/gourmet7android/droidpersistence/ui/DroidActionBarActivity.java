package br.com.selvabex.gourmet7android.droidpersistence.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.util.DataManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Vector;

/**
 * Classe extendida de Actionbar para utilização do Design Material
 * adiciona recursos de controle de banco e ORM
 *
 */
public class DroidActionBarActivity extends AppCompatActivity {
    /**
     * Operation codes compared against OPERACAO: ATUALIZANDO = 1, SALVANDO = 2, EXCLUINDO = 3.
     */
    public static int SALVANDO = 2;
    public static int ATUALIZANDO = 1;
    public static int EXCLUINDO = 3;
    public int OPERACAO;
    public DataManager dataManager;
    public Vector<DroidComp> comps = new Vector<DroidComp>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = new DataManager(DroidActionBarActivity.this);
        // BUSCA OS DADOS DO BUNDLE
        Bundle bundle = getIntent().getExtras();
        // Without extras, or without the "operacao" key, OPERACAO stays 0, which matches none of
        // the codes.
        if (bundle != null) {
            OPERACAO = bundle.getInt("operacao");
        }
    }

    /**
     *  CONTROLE DE OPERAÇÕES
     */

    public void excluir() {
        // Fields are cleared only when excluirBd reports success; the base excluirBd always
        // returns true.
        if (excluirBd()) {
            limpar();
        }
    }

    /**
     * Returns whether validation passed; the result of incluirBd does not change the return value.
     */
    public boolean salvar() {
        if (validarCampos()) {
            incluirBd();
            limpar();
            return true;
        }else
            return false;
    }

    public void alterar() {
        if (validarCampos()) {
            incluirBd();
            limpar();
        }
    }

    /**
     * Sets each comp's value on obj through its setter, then merges obj keyed by getCodigo. Only
     * comps whose model class equals obj's class exactly are used. A failing field shows a toast
     * but does not stop the merge. Returns true only when merge throws nothing.
     */
    public boolean setDao(Entidade obj, DroidDao dao) {
        boolean sucesso = false;
        for (int i = 0; i < comps.size(); i++) {

            Log.i("drodicomp", "VALORES" + comps.get(i).getValor());
            if (comps.get(i).getModel().getClass().equals(obj.getClass())) {

                Log.i("drodicomp","MODEL" + comps.get(i).getModel().getClass().toString());

                Log.i("drodicomp"," MODEL2" + obj.getClass().toString());

                String nomeCampoPrimario =  comps.get(i).getNomeObjeto();
                // Builds the accessor suffix, e.g. "preco" becomes "Preco" for "setPreco"; an
                // empty name throws here.
                String converteString = nomeCampoPrimario.substring(0, 1).toUpperCase() + nomeCampoPrimario.substring(1);
                Class<? extends Entidade> classe = obj.getClass();
                Type[] tiposParametro = null;

                // Searches only methods declared on obj's own class, not inherited ones; with
                // overloads, the last match found supplies the parameter type.
                for (int y = 0; y < obj.getClass().getDeclaredMethods().length; y++) {

                    Method metodo = obj.getClass().getDeclaredMethods()[y];
                    if (metodo.getName().equals("set" + converteString)) {

                        // NOME DO METODO COM FIRST CASE
                        Log.i("droicomp", "NOME DO METODO" + metodo.getName());
                        // DESCOBRINDO O TIPO DE DADOS DE ENTRADA NO METODO
                        // SOMENTE NO CASO DE "SET" uma vez que get não precisa
                        // de parametro
                        tiposParametro = metodo.getGenericParameterTypes();
                        Log.i("droidcomp", "TIPO" + tiposParametro[0]);

                    }
                }



                Class<?>[] parameterTypes = new Class[1];
                try {
                    // If no setter matched, tiposParametro is null, and a generic parameter type
                    // is not a Class; both land in the catch and leave parameterTypes[0] null.
                    parameterTypes[0] = (Class<?>) tiposParametro[0];
                } catch (Exception e) {
                    mensagemToast("Campo " + comps.get(i).getNomeObjeto() + " não encontrado");
                }

                // NOME DO METODO
                String parameters = "set" + converteString;
                Log.i("droidcomp", "NOME DO METODO" + parameters);


                Method setMethod = null;
                try {
                    // getMethod needs the exact parameter type, so a primitive and its boxed type
                    // do not match.
                    setMethod = classe.getMethod(parameters, parameterTypes);
                    Log.i("droidcomp", "METODSO" + setMethod.toString());
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    mensagemToast("Metodo invalido");
                }




                try {
                    // The comp value must be assignable to the setter's parameter, otherwise
                    // IllegalArgumentException shows the type toast; a null setMethod shows
                    // "Verifique database".
                    setMethod.invoke(obj, comps.get(i).getValor());
                    obj.setAsobjeto(comps.get(i).getValor());
                    Log.i("droidcomp", "RESULTADO" + obj.getAsobjeto().toString());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    mensagemToast("Verifique database");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException ee) {
                    ee.printStackTrace();
                    mensagemToast("Tipo de dados imcompativeis");
                }
            }
        }

        Log.i("droidcomp", "RESULTADO" + obj.toString());
        try {
            // Runs even when no comp matched obj's class.
            dao.merge(obj, obj.getCodigo());
            sucesso = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sucesso;


    }


    /**
     * Bloco responsavel pela obtenção do dados no dao ou banco de dados passado para os campos
     *
     * @param obj
     */
    public void getDao(Entidade obj) {
        // Fills every comp from the getter "get" plus its capitalized name, without checking the
        // model class. A missing or failing getter leaves the comp set to null.
        for (int i = 0; i < comps.size(); i++) {
            // INICIA O OBJECT PARA RECEBER O VALOR DE RETORNO DO METODO
            Object valorRetornando = null;

            // CONVERTER NOME DO CAMPO PARA CAMEL CASE
            String nomeCampoPrimario =  comps.get(i).getNomeObjeto();
            String converteString = nomeCampoPrimario.substring(0, 1).toUpperCase() + nomeCampoPrimario.substring(1);


            for (int y = 0; y < obj.getClass().getDeclaredMethods().length; y++) {

                Method metodo = obj.getClass().getDeclaredMethods()[y];

                if (metodo.getName().equals("get" + converteString)) {

                    // NOME DO METODO COM FIRST CASE
                    Log.i("droicomp", "NOME DO METODO" + metodo.getName());

                    try {
                        // PEGANDO O VALOR RETORNADO NO METODO
                        valorRetornando = metodo.invoke(obj);
                        Log.i("droidcomp", "VALOR DO METODO" + valorRetornando);


                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
            // ADICIONANDO VALOR AO CAMPO
            comps.get(i).setValor(valorRetornando);
        }
    }




    /**
     * limpar campos
     */
    private void limpar() {

        for (int i = 0; i < comps.size(); i++) {
            comps.get(i).limpar();
        }
    }

    /**
     * Função que verifica se todos os campos obrigatorios contém valor
     *
     * @return
     */
    protected boolean validarCampos() {

        // Empty required fields and filled but invalid fields go into one toast, e.g. "Campos
        // obrigatórios não preenchidos:" followed by one hint per line. Empty optional fields skip
        // eValido.
        String msg = "";
        String camposObrigatorios = "";
        String camposInvalidos = "";

        for (int i = 0; i < comps.size(); i++) {
            if (comps.get(i).eObrigatorio() && comps.get(i).eVazio()) {

                camposObrigatorios += comps.get(i).getDica() + "\n";

            }

            if (!comps.get(i).eVazio()) {
                if (!comps.get(i).eValido()) {
                    camposInvalidos += comps.get(i).getDica() + "\n";
                }
            }

        }

        if(!camposObrigatorios.isEmpty()){
            msg += "Campos obrigatórios não preenchidos: \n" + camposObrigatorios;
        }
        if(!camposInvalidos.isEmpty()){
            msg += "\nCampos Invalidos: \n" + camposInvalidos;
        }
        if (!msg.isEmpty()) {
            mensagemToast(msg);
            return false;
        } else {
            return true;
        }
    }



    /**
     *  mensagem toast personalizado
     */
    public void mensagemToast(String mensagem) {

        Toast toast = new Toast(DroidActionBarActivity.this);

        // Obtemos o aspecto do toast
        LayoutInflater li = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The custom_toast layout must contain a TextView with id tvToastUm, or setText below
        // throws.
        View v = li.inflate(R.layout.custom_toast, null);

        // Acertamos o aspecto
        toast.setView(v);

        // Seleccionamos onde queremos que apareça o Toast
        // Neste caso no meio e no fundo do ecrã
        toast.setGravity(Gravity.BOTTOM, 0, 0);

        // Seleccionamos o texto a aparecer no ecra de entrada
        TextView tv = v.findViewById(R.id.tvToastUm);

        tv.setText(mensagem);

        // Mostramos o Toast
        toast.show();

    }

    private void showSuperToast() {
    }

    // OPERAÇÕES BANCO DE DADOS

    public boolean incluirBd() {

        // The base version always reports success; screens override it to do the actual write.
        return true;

    }

    public boolean excluirBd() {

        return true;
    }
}
