/*
 * Binds ComboActivity's toolbar, tab strip, pager and step-count text view by looking each one up
 * by id under a root view and casting it to the field's type, then clears those same fields on
 * unbind. Construction fails if a required view is missing or has the wrong type, and unbind may
 * run only once per binding.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.util.CustomTabStrip;
import br.com.selvabex.gourmet7android.util.CustomViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComboActivity_ViewBinding implements Unbinder {
    private ComboActivity target;

    public ComboActivity_ViewBinding(ComboActivity target) {
        // The window's decor view is the root, so the whole activity layout is searched for the
        // four ids.
        this(target, target.getWindow().getDecorView());
    }

    public ComboActivity_ViewBinding(ComboActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabsprodcombo, "field 'tabs'", CustomTabStrip.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pagercombo, "field 'pager'", CustomViewPager.class);
        target.tvDeAtePassos = Utils.findRequiredViewAsType(source, R.id.tvDeAtePassos, "field 'tvDeAtePassos'", TextView.class);
    }

    @Override
    public void unbind() {
        ComboActivity target = this.target;
        // The first unbind nulls target, so a second call ends up here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabs = null;
        target.pager = null;
        target.tvDeAtePassos = null;
    }
}
