package br.com.selvabex.gourmet7android.webservice;

import android.app.Activity;
import android.content.DialogInterface;

import br.com.selvabex.gourmet7android.model.Command;
import br.com.selvabex.gourmet7android.model.Order;
import br.com.selvabex.gourmet7android.model.Tables;

/**
 * Dialog button handler that stores every argument when it is built and hands them on unchanged
 * later.
 */
public final class SincronizationRESTClickListener implements DialogInterface.OnClickListener {
    public final br.com.selvabex.gourmet7android.webservice.SincronizationREST sincronizationREST;
    public final Activity activity;
    /**
     * The fields are final, but Order, Tables and Command are held by reference, so changes made
     * to those objects after construction are visible at click time.
     */
    public final Long codtable;
    public final Integer number1;
    public final Integer number2;
    public final Integer number3;
    public final Integer number4;
    public final Integer number5;
    public final Integer number6;
    public final String location;
    public final String numberTable;
    public final Boolean flag;
    public final Order order;
    public final Tables table;
    public final Command command;

    public SincronizationRESTClickListener(br.com.selvabex.gourmet7android.webservice.SincronizationREST sincronizationREST, Activity activity, Long codtable, Integer number1, Integer number2, Integer number3, Integer number4, Integer number5, Integer number6, String location, String numberTable, Boolean flag, Order order, Tables table, Command command) {
        this.sincronizationREST = sincronizationREST;
        this.activity = activity;
        this.codtable = codtable;
        this.number1 = number1;
        this.number2 = number2;
        this.number3 = number3;
        this.number4 = number4;
        this.number5 = number5;
        this.number6 = number6;
        this.location = location;
        this.numberTable = numberTable;
        this.flag = flag;
        this.order = order;
        this.table = table;
        this.command = command;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Forwards all stored values, along with the dialog and button index, in constructor
        // order. Nulls are passed through unchecked.
        this.sincronizationREST.onDialogErrorPrintNumberPeoplesClick(this.activity, this.codtable, this.number1, this.number2, this.number3, this.number4, this.number5, this.number6, this.location, this.numberTable, this.flag, this.order, this.table, this.command, dialog, which);
    }
}
