/*
 * Ties CutleryActivity's bound fields and click methods to its views. The constructor looks up
 * each view by id under a root view, casts it and stores it in the activity's field. It also gives
 * the plus and minus buttons click listeners that call clickPlus and clickMinus. unbind undoes
 * this by clearing every field and both listeners, and it can run only once per binding.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CutleryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to tell whether the bindings are still
   * in place.
   */
  private CutleryActivity target;

  /**
   * The plus button, kept so unbind can remove its listener; the next field does the same for the
   * minus button.
   */
  private View view2131230954;

  private View view2131230953;

  public CutleryActivity_ViewBinding(CutleryActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, as CutleryActivity does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public CutleryActivity_ViewBinding(final CutleryActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error built from this description when the id is missing from the layout,
    // naming both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.ibPlusTal, "field 'ibPlusTal' and method 'clickPlus'");
    target.ibPlusTal = Utils.castView(view, R.id.ibPlusTal, "field 'ibPlusTal'", ImageButton.class);
    view2131230954 = view;
    // The debouncing listener drops further clicks until the current one is handled, so a rapid
    // double tap steps the count only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlus();
      }
    });
    target.tvNumberPeoplesTal = Utils.findRequiredViewAsType(source, R.id.tvNumberPeoplesTal, "field 'tvNumberPeoplesTal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibMinusTal, "field 'ibMinusTal' and method 'clickMinus'");
    target.ibMinusTal = Utils.castView(view, R.id.ibMinusTal, "field 'ibMinusTal'", ImageButton.class);
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMinus();
      }
    });
    target.npCopo = Utils.findRequiredViewAsType(source, R.id.npCopo, "field 'npCopo'", NumberPicker.class);
    target.llCopo = Utils.findRequiredViewAsType(source, R.id.llCopo, "field 'llCopo'", LinearLayout.class);
    target.npPrato = Utils.findRequiredViewAsType(source, R.id.npPrato, "field 'npPrato'", NumberPicker.class);
    target.llPrato = Utils.findRequiredViewAsType(source, R.id.llPrato, "field 'llPrato'", LinearLayout.class);
    target.npTalher = Utils.findRequiredViewAsType(source, R.id.npTalher, "field 'npTalher'", NumberPicker.class);
    target.llTalher = Utils.findRequiredViewAsType(source, R.id.llTalher, "field 'llTalher'", LinearLayout.class);
    target.npColher = Utils.findRequiredViewAsType(source, R.id.npColher, "field 'npColher'", NumberPicker.class);
    target.llColher = Utils.findRequiredViewAsType(source, R.id.llColher, "field 'llColher'", LinearLayout.class);
    target.npHashi = Utils.findRequiredViewAsType(source, R.id.npHashi, "field 'npHashi'", NumberPicker.class);
    target.llHashi = Utils.findRequiredViewAsType(source, R.id.llHashi, "field 'llHashi'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CutleryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibPlusTal = null;
    target.tvNumberPeoplesTal = null;
    target.ibMinusTal = null;
    target.npCopo = null;
    target.llCopo = null;
    target.npPrato = null;
    target.llPrato = null;
    target.npTalher = null;
    target.llTalher = null;
    target.npColher = null;
    target.llColher = null;
    target.npHashi = null;
    target.llHashi = null;
    target.toolbar = null;

    // Removing the listeners stops the views from keeping the released activity reachable through
    // them.
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
  }
}
