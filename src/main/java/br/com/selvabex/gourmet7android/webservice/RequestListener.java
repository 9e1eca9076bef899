/*
 * Callbacks for a request's start, integer result, end and failure.
 */
package br.com.selvabex.gourmet7android.webservice;

public interface RequestListener{
        void onPreExecute();
        void onSuccess(Integer result);
        void onPostExecute();
        void onFail(Throwable t);
    }
