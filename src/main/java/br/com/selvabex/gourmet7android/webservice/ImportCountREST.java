/*
 * Starts a data import from its constructor by asking the server through GourmetAPI for a record
 * count. When that count is positive, it shows a blocking progress dialog and hands the count to
 * SincronizationREST together with a listener. The listener closes the dialog and calls
 * mainActivity.initUi only when a reported total equals the count, so countSize, set in
 * onResponse, is shared with callbacks that fire later. A zero or missing count, a failed request
 * or an exception while enqueuing each ends with a toast.
 */
package br.com.selvabex.gourmet7android.webservice;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.activity.MainActivity;
import br.com.selvabex.gourmet7android.remote.GourmetAPI;
import br.com.selvabex.gourmet7android.util.Utils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ImportCountREST {

    private GourmetAPI gourmetAPI;

    /**
     * Set from the count response and compared with each total passed to onSuccess.
     */
    private Integer countSize;

    private ProgressDialog progress;

    public ImportCountREST(final MainActivity mainActivity) {

        this.gourmetAPI = GourmetAPI.getInstance();

        try {
            // enqueue runs the call asynchronously, so the constructor returns before onResponse
            // or onFailure fires.
            gourmetAPI.getAPI().count().enqueue(new Callback<Integer>() {
                @Override
                public void onResponse(Response<Integer> response, Retrofit retrofit) {

                    // body() is null for an unsuccessful response, and the check below treats that
                    // like a zero count.
                    countSize = response.body();
                    Log.i("afa","COUNT: "+countSize);

                    if(countSize!=null && countSize > 0){

                        // The dialog cannot be cancelled, so it stays up until onSuccess sees a
                        // matching total or onFail dismisses it.
                        progress = ProgressDialog.show(mainActivity, "AFA Gourmet 7", "Aguarde a importação dos dados…", false, false);

                        new SincronizationREST(mainActivity, new RequestListener() {

                            @Override
                            public void onPreExecute() {

                            }

                            @Override
                            public void onSuccess(Integer total) {
                                Log.i("afa","TOTAL: "+total);
                                // A total that differs from the count, e.g. 40 against 100, does
                                // nothing and leaves the dialog open.
                                if(countSize.equals(total)) {
                                    progress.dismiss();
                                    mainActivity.initUi();
                                }
                            }

                            @Override
                            public void onPostExecute() {

                            }

                            @Override
                            public void onFail(Throwable t) {
                                t.printStackTrace();
                                // A failed import closes the dialog once and leaves the start
                                // screen, from which the settings open again.
                                if(progress.isShowing()) {
                                    progress.dismiss();
                                    Toast.makeText(mainActivity,"Falha ao fazer a importação.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, countSize);

                    }else{
                        Toast.makeText(mainActivity,"Falha ao fazer a importação.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    Utils.showToast(mainActivity,mainActivity.getString(R.string.check_settings_conection));
                }
            });
        } catch (Exception e) {
            // Reached only when building or enqueuing the call throws synchronously.
            Utils.showToast(mainActivity,mainActivity.getString(R.string.check_settings_conection));
        }
    }
}
