/*
 * Global mutable holders for two base URLs and the logged-in User; all start null.
 */
package br.com.selvabex.gourmet7android.util;

import br.com.selvabex.gourmet7android.model.User;

public class Constants {

    public static String BASE_URL;
    public static String BASE_URL_IMAGES;

    public static User USERLOGIN;

}
