/*
 * Dialog click handler that captures a table's order details when it is created. When a dialog
 * button is pressed, it passes all of these values, together with the dialog and the button index,
 * to SincronizationREST.onDialogErrorPrintNumberPeoplesClick. Keeping the values in final fields
 * lets the handler be built before the dialog is shown and send the same arguments on every click.
 */
package br.com.selvabex.gourmet7android.webservice;

import android.app.Activity;
import android.content.DialogInterface;

import br.com.selvabex.gourmet7android.model.Command;
import br.com.selvabex.gourmet7android.model.Order;
import br.com.selvabex.gourmet7android.model.Tables;

public final class SincronizationRESTClickListener implements DialogInterface.OnClickListener {
    public final SincronizationREST sincronizationREST;
    public final Activity activity;
    public final Long codTable;
    public final Integer numPeoples;
    public final Integer glass;
    public final Integer plate;
    public final Integer cutlery;
    public final Integer spoon;
    public final Integer hashi;
    public final String usu;
    public final String imei;
    public final Boolean isReplacement;
    public final Order order;
    public final Tables table;
    public final Command command;

    /**
     * Stores each argument as given, with no null checks. Order, Tables and Command are held by
     * reference, so the click passes their state as it stands at click time.
     */
    public SincronizationRESTClickListener(SincronizationREST sincronizationREST, Activity activity, Long codTable, Integer numPeoples, Integer glass, Integer plate, Integer cutlery, Integer spoon, Integer hashi, String usu, String imei, Boolean isReplacement, Order order, Tables table, Command command) {
        this.sincronizationREST = sincronizationREST;
        this.activity = activity;
        this.codTable = codTable;
        this.numPeoples = numPeoples;
        this.glass = glass;
        this.plate = plate;
        this.cutlery = cutlery;
        this.spoon = spoon;
        this.hashi = hashi;
        this.usu = usu;
        this.imei = imei;
        this.isReplacement = isReplacement;
        this.order = order;
        this.table = table;
        this.command = command;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.sincronizationREST.onDialogErrorPrintNumberPeoplesClick(this.activity, this.codTable, this.numPeoples, this.glass, this.plate, this.cutlery, this.spoon, this.hashi, this.usu, this.imei, this.isReplacement, this.order, this.table, this.command, dialog, which);
    }
}
