/*
 * Static helpers for the app's screens. A few public static fields keep the current command's
 * table and party details between calls. getInchDisp sorts the display into a size code, and
 * showToast uses that code to enlarge text. A group of converters moves money and quantity values
 * between BigDecimal and strings that use a comma as the decimal separator. Other helpers check
 * connectivity, focus an EditText with the keyboard shown, copy the app database to the external
 * Download folder, and strip accents and punctuation from text.
 */
package br.com.selvabex.gourmet7android.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

public class Utils {
    /**
     * Read by getImei; nothing in this class assigns it, so it stays null until something outside
     * sets it.
     */
    public static String IMEI;
    public static Integer numberpeoples = null;
    public static String numberTableCommand = null;
    public static String locationTableCommand = null;
    public static  Long codTableCommand = null;

    /**
     * Resets three of the command fields; codTableCommand keeps its value.
     */
    public static void clearCommandInfs(){
        numberpeoples = null;
        numberTableCommand = null;
        locationTableCommand = null;
    }

    /**
     * Divides the pixel size by density to get dp, takes the smaller side and maps it to a size
     * code; e.g. 1200x1920 px at density 2.0 is 600x960 dp, the minimum 600 is above 599, so 71 is
     * returned.
     */
    public static Integer getInchDisp(WindowManager windowManager){
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width=dm.widthPixels;
        int height=dm.heightPixels;
        float density=dm.density;
        float scaleWidth=width/density;
        float scaleHeight=height/density;
        // smallest screen side in dp
        float scale = Math.min(scaleWidth,scaleHeight);

        // Thresholds are checked from the largest down and the first match wins, so exactly 720 dp
        // yields 71, not 10.
        if(scale>720)
            return 10;
        else if(scale>599)
            return 71;
        else if(scale>550)
            return 7;
        else if(scale>479)
            return 51;
        else if(scale>320)
            return 5;
        else
            return 4;

    }

    public static String getImei() {
        return IMEI;
    }

    public static void logar(String message) {
        Log.i("afLog", message);
    }

    /**
     * True only when an active network exists and reports itself both available and connected;
     * getActiveNetworkInfo is queried again for each test.
     */
    public static boolean verificaConexao(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected());
    }

    /**
     * Removes every "R$ " and turns commas into points before parsing; e.g. "R$ 12,345" becomes
     * 12.345, rounded half-up to 12.35. An empty string gives zero, while null or text with
     * thousands separators such as "1.234,56" throws.
     */
    public static BigDecimal stringParaBigDecimal(String v) {
        v = v.replace("R$ ", "");
        v = v.replace(",", ".");
        if (v.equals("")) {
            return BigDecimal.ZERO;
        } else {
            return BigDecimal.valueOf(Double.valueOf(v)).setScale(2, RoundingMode.HALF_UP);
        }

    }

    /**
     * Same parsing as stringParaBigDecimal, rounded to three places like
     * bigDecimalParaStringQtdFracionada.
     */
    public static BigDecimal stringParaBigDecimalFracionado(String v) {
        v = v.replace("R$ ", "");
        v = v.replace(",", ".");
        if (v.equals("")) {
            return BigDecimal.ZERO;
        } else {
            // Three places keep fractional quantities; e.g. "1,2345" becomes 1.235.
            return BigDecimal.valueOf(Double.valueOf(v)).setScale(3, RoundingMode.HALF_UP);
        }

    }


    /**
     * Only a value whose toString is exactly "0" maps to the empty string; a zero such as 0.00
     * prints "0.00". Other values are truncated toward zero to two places with a point separator,
     * e.g. 3.459 gives "3.45".
     */
    public static String bigDecimalParaString(BigDecimal bd) {
        String bdStr = bd.toString();
        if (bdStr.equals("0")) {
            return "";
        } else {
            return bd.setScale(2, BigDecimal.ROUND_DOWN).toString();
        }
    }

    /**
     * Same rule as bigDecimalParaString but rounds half-up, so 3.455 gives "3.46".
     */
    public static String bigDecimalParaStringHU(BigDecimal bd) {
        String bdStr = bd.toString();
        if (bdStr.equals("0")) {
            return "";
        } else {
            return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
    }

    /**
     * Rounds half-even with a comma, so 2.125 gives "R$ 2,12" and 2.135 gives "R$ 2,14"; zeros
     * with a scale fall through the second branch and still produce "R$ 0,00".
     */
    public static String bigDecimalParaStringTextMoney(BigDecimal bd) {
        String bdStr = bd.toString();
        if (bdStr.equals("0")) {
            return "R$ 0,00";
        } else {
            return "R$ " + bd.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString().replace(".", ",");
        }
    }

    /**
     * Three places half-up with a comma, e.g. 1.5 gives "1,500"; the zero branch yields the same
     * text for a plain zero.
     */
    public static String bigDecimalParaStringQtdFracionada(BigDecimal bd) {
        String bdStr = bd.toString();
        if (bdStr.equals("0")) {
            return "0,000";
        } else {
            return bd.setScale(3, BigDecimal.ROUND_HALF_UP).toString().replace(".", ",");
        }
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so only a zero double reaches the fixed
     * branch; a null argument throws. The result starts with a space instead of "R$", and
     * half-even acts on the exact value, e.g. 0.125 gives " 0,12".
     */
    public static String doubleParaStringTextMoney(Double bd) {
        BigDecimal bigDecimal = new BigDecimal(bd);
        String bdStr = bigDecimal.toString();
        if (bdStr.equals("0")) {
            return " 0,00";
        } else {
            return " " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString().replace(".", ",");
        }
    }

    /**
     * Makes the field focusable in touch mode before requesting focus, then asks both the window
     * and the input method to show the soft keyboard for it.
     */
    public static void setFocusView(Activity activity, EditText v) {
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * Uses grouping and exactly two decimals with the default locale's symbols, and null gives an
     * empty string; e.g. 1234.5 prints "1,234.50" under an English locale or "1.234,50" under a
     * Brazilian one.
     */
    public static String formatarListValue(BigDecimal value) {

        DecimalFormat format = new DecimalFormat("#,###,##0.00");
        format.setMinimumFractionDigits(2);
        String str = "";
        try {
            if (value != null) {
                str = format.format(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }


    /**
     * Copies the database file byte for byte to Download/gourmet7.db on external storage and
     * overwrites any earlier copy. The outcome goes only to standard output; the caller is never
     * told.
     */
    public static void exportDB() {
        try
        {
            File sd = Environment. getExternalStorageDirectory();
            File data = Environment.getDataDirectory();
            FileChannel source=null;
            FileChannel destination=null;
            // File collapses the doubled separators, so this resolves under the data directory to
            // data/br.com.selvabex.gourmet7android/databases/gourmet7.db.
            String currentDBPath = "//data//br.com.selvabex.gourmet7android//databases//gourmet7.db";
            String backupDBPath = "/Download/gourmet7.db";
            // Without write access to external storage nothing is copied.
            if (sd.canWrite())
            {
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sd, backupDBPath);
                source = new FileInputStream(currentDB).getChannel();
                destination = new FileOutputStream(backupDB).getChannel();
                // transferFrom writes source.size() bytes starting at position 0 of the
                // destination file.
                destination.transferFrom(source, 0, source.size());
                source.close();
                destination.close();
                System.out.println("backup com sucesso");
            }
            else
            {
                System.out.println("backup falhou, sem sd");
            }
        }
        catch(Exception e)
        {

            System.out.println("backup falhou erro: "+e.getMessage());
        }

    }


    /**
     * When the display falls in the largest size bucket (code 10), the toast view's first child is
     * cast to TextView and set to 32sp text before the toast is shown.
     */
    public static void showToast(Context context,String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (getInchDisp(windowManager).equals(10))
        {
            TextView v = (TextView) ((ViewGroup) toast.getView()).getChildAt(0);
            v.setTextSize(32f);
        }
        toast.show();
    }

    /**
     * Null or empty input gives an empty string. Accented vowels, ç and ñ become plain letters.
     * Apostrophes, commas and percent signs are removed, and double quotes and backslashes become
     * spaces; e.g. "Pão, 10%" gives "Pao 10".
     */
    public static String removeCaracter(String check) {
        String get = "";
        if (check != null && !check.isEmpty()) {
            get = check.replaceAll("[ãâàáä]", "a");
            get = get.replaceAll("[êèéë]", "e");
            get = get.replaceAll("[îìíï]", "i");
            get = get.replaceAll("[õôòóö]", "o");
            get = get.replaceAll("[ûúùü]", "u");
            get = get.replaceAll("[ÃÂÀÁÄ]", "A");
            get = get.replaceAll("[ÊÈÉË]", "E");
            get = get.replaceAll("[ÎÌÍÏ]", "I");
            get = get.replaceAll("[ÕÔÒÓÖ]", "O");
            get = get.replaceAll("[ÛÙÚÜ]", "U");
            get = get.replaceAll("ç", "c");
            get = get.replaceAll("Ç", "C");
            get = get.replaceAll("ñ", "n");
            get = get.replaceAll("Ñ", "N");
            get = get.replaceAll("'","");
            get = get.replaceAll(",","");
            get = get.replaceAll("%","");
            get = get.replaceAll("'","");
            get = get.replaceAll("\""," ");
            // Literal replace, because a lone backslash is not a complete pattern for replaceAll.
            get = get.replace("\\"," ");
        }
        return get;
    }
}
