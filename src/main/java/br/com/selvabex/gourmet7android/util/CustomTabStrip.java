/*
 * Subclass of PagerSlidingTabStrip that adds the Serializable marker and passes each of its three
 * constructor forms unchanged to the library view, adding no behaviour of its own.
 */
package br.com.selvabex.gourmet7android.util;

import android.content.Context;
import android.util.AttributeSet;

import com.astuetz.PagerSlidingTabStrip;

import java.io.Serializable;

public class CustomTabStrip extends PagerSlidingTabStrip implements Serializable{

    public CustomTabStrip(Context context) {
        super(context);
    }

    public CustomTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
