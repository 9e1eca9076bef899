package br.com.selvabex.gourmet7android.droidpersistence.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.util.DataManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Vector;

/**
 * Classe para log das activity com personalização da barra padrão
 *  adiciona recursos de controle de banco
 */
public class DroidActivity extends AppCompatActivity {

    private View view;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Fields handled by setDao, getDao, validarCampos, limpar and habilitaCampos.
     */
    public Vector<DroidComp> comps = new Vector<>();

    private Bundle exBundle;


    /**
     * Operation codes: ATUALIZANDO = 1, SALVANDO = 2, EXCLUINDO = 3.
     */
    public static int SALVANDO = 2;
    public static int ATUALIZANDO = 1;
    public static int EXCLUINDO = 3;
    public int OPERACAO;
    public DataManager dataManager;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = new DataManager(DroidActivity.this);

        // The returned bundle is not used. OPERACAO is not read from the launch intent here, so it
        // stays 0 unless assigned elsewhere.
        getExBundle();
    }

    /**
     *  CONTROLE DE OPERAÇÕES
     */

    public void excluir() {
        // The confirmation toast and the clearing happen only when excluirBd returns true.
        if (excluirBd()) {
            mensagemToast("Dados exlcuidos");
            limpar();
        }
    }

    public void salvar() {
        // Fields are cleared only when both validation and incluirBd succeed.
        if (validarCampos()) {
            if (incluirBd()) {
                limpar();
            }
        }

    }

    public void alterar() {
        if (validarCampos()) {
            if (incluirBd()) {
                limpar();
            }
        }
    }
    /**
     * Starts a new instance of activityClass's runtime class without finishing this one. bundle
     * must not be null. An empty bundle is not attached.
     */
    public void sair(DroidActivity activityClass, Bundle bundle){

        // TROCANDO DE TELA
        Intent i = new Intent(this, activityClass.getClass());
        // PASSANDO BUNDLE
        if (!bundle.isEmpty()) {

            i.putExtras(bundle);
            // BUNDLE OPCIONAL
        }
        startActivity(i);

    }

    /**
     * Bloco responsavel por salvar informações no dao / banco de dados através dos campos cadastrados
     * com base em outro campo obrigatoriamente PK
     *
     * @param obj
     * @return
     */
    public boolean setDao(Entidade obj, DroidDao dao) {
        boolean sucesso = false;
        for (int i = 0; i < comps.size(); i++) {

            Log.i("drodicomp", "VALORES" + comps.get(i).getValor());
            if (comps.get(i).getModel().getClass().equals(obj.getClass())) {

                Log.i("drodicomp","MODEL" + comps.get(i).getModel().getClass().toString());

                Log.i("drodicomp"," MODEL2" + obj.getClass().toString());

                String nomeCampoPrimario =  comps.get(i).getNomeObjeto();
                // E.g. "preco" becomes "Preco"; an empty name throws here.
                String converteString = nomeCampoPrimario.substring(0, 1).toUpperCase() + nomeCampoPrimario.substring(1);
                Class<? extends Entidade> classe = obj.getClass();
                Type[] tiposParametro = null;

                // Only methods declared on obj's own class are searched; with overloads the last
                // match wins.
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
                    // A null tiposParametro, or a generic type that is not a Class, is caught here
                    // and leaves parameterTypes[0] null.
                    parameterTypes[0] = (Class<?>) tiposParametro[0];
                } catch (Exception e) {
                    mensagemToast("Campo não encontrado");
                }

                // NOME DO METODO
                String parameters = "set" + converteString;
                Log.i("droidcomp", "NOME DO METODO" + parameters);


                Method setMethod = null;
                try {
                    // Needs the exact parameter type; int and Integer do not match each other.
                    setMethod = classe.getMethod(parameters, parameterTypes);
                    Log.i("droidcomp", "METODSO" + setMethod.toString());
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    mensagemToast("Metodo invalido");
                }




                try {
                    // A value not assignable to the parameter raises IllegalArgumentException; a
                    // null setMethod raises NullPointerException. Any failure returns false
                    // before obj is merged.
                    setMethod.invoke(obj, comps.get(i).getValor());
                    obj.setAsobjeto(comps.get(i).getValor());
                    Log.i("droidcomp", "RESULTADO" + obj.getAsobjeto().toString());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    mensagemToast("Verifique database");
                    return false;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return false;
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    return false;
                } catch (IllegalArgumentException ee) {
                    ee.printStackTrace();
                    mensagemToast("Tipo de dados imcompativeis");
                    return false;
                }
            }
        }

        Log.i("droidcomp", "RESULTADO" + obj.toString());
        Log.i("droidcomp", "RESULTADO COD" + obj.getCodigo());
        try {
            // Runs when every matching comp was set, or none matched, merging obj unchanged.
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
        // Every comp is overwritten, with no model class check; a missing or failing getter leaves
        // it null.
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
     * Bundle acima para sair
     * @return
     */
    public Bundle getExBundle() {
        return exBundle;
    }

    public void setExBundle(Bundle exBundle) {
        this.exBundle = exBundle;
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

        // Required empty fields and filled but invalid fields are reported together in one toast;
        // empty optional fields skip eValido.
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
     *  HABILITA DESABILITA CAMPOS
     */

    public void habilitaCampos(Boolean bool){

        // Passes the flag to every comp.
        for(DroidComp droidComp: comps){
            droidComp.habilitar(bool);
        }
    }

    /**
     *  mensagem toast personalizado
     */
    public void mensagemToast(String mensagem) {

        Toast toast = new Toast(DroidActivity.this);

        // Obtemos o aspecto do toast
        LayoutInflater li = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // custom_toast must contain a TextView with id tvToastUm.
        View v = li.inflate(R.layout.custom_toast, null);

        // Acertamos o aspecto
        toast.setView(v);

        // Seleccionamos onde queremos que apareça o Toast
        // Neste caso no meio e no fundo do ecrã
        toast.setGravity(Gravity.BOTTOM,0,0);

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

        // The base version always succeeds; subclasses override it for the real write.
        return true;

    }

    public boolean excluirBd() {

        return true;
    }

    /**
     *  CLASSE ADAPTER GERAL
     * @param <T>
     */
    public class ListAdapter<T> extends BaseAdapter {

        Context context;
        List<T> entidadeList;
        View itemView;
        T item;

        public ListAdapter(Context context, List<T> entidadeList, View itemView) {
            super();
            this.context = context;
            this.entidadeList = entidadeList;
            this.itemView = itemView;

        }

        @Override
        public int getCount() {
            // entidadeList must not be null.
            return entidadeList.size();
        }

        @Override
        public Object getItem(int position) {
            return entidadeList.get(position);
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View arg1, ViewGroup arg2) {
            return itemView;
        }
    }
}
