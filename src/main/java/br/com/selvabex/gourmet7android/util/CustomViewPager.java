/*
 * ViewPager subclass marked Serializable whose two constructors pass the context and optional XML
 * attributes straight to ViewPager, adding no behaviour.
 */
package br.com.selvabex.gourmet7android.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.io.Serializable;

public class CustomViewPager extends ViewPager implements Serializable{

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
