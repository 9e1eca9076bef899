/*
 * Wires TypeSaleActivity's toolbar and six buttons to views found under a root view, and sends
 * each button's click to its matching activity method through a debouncing listener. The
 * constructor does every lookup at once and keeps its own reference to each clickable view. unbind
 * undoes all of it, and it may run only once per binding.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TypeSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as already cleared.
   */
  private TypeSaleActivity target;

  /**
   * The six View fields hold the clickable views apart from the activity's fields, because unbind
   * nulls those fields before it removes the listeners.
   */
  private View saleView;

  private View pizzaView;

  private View comboView;

  private View orderNumberView;

  private View tableCommandView;

  private View peoplesView;

  public TypeSaleActivity_ViewBinding(TypeSaleActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TypeSaleActivity_ViewBinding(final TypeSaleActivity target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view is not a Toolbar; the quoted text is used only in
    // that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // One local view is reused for each button: find it, cast it into the activity field, store
    // it, then attach the listener.
    view = Utils.findRequiredView(source, R.id.btTypeSale, "field 'btTypeSale' and method 'clickSale'");
    target.btTypeSale = Utils.castView(view, R.id.btTypeSale, "field 'btTypeSale'", Button.class);
    saleView = view;
    // Butter Knife's debouncing listener ignores a repeat tap that arrives before the previous
    // click has finished, so clickSale is not triggered twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickSale();
      }
    });
    view = Utils.findRequiredView(source, R.id.btTypePizza, "field 'btTypePizza' and method 'clickPizza'");
    target.btTypePizza = Utils.castView(view, R.id.btTypePizza, "field 'btTypePizza'", Button.class);
    pizzaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickPizza();
      }
    });
    view = Utils.findRequiredView(source, R.id.btTypeCombo, "field 'btTypeCombo' and method 'clickCombo'");
    target.btTypeCombo = Utils.castView(view, R.id.btTypeCombo, "field 'btTypeCombo'", Button.class);
    comboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickCombo();
      }
    });
    // The layout ID btTypeOrderByName fills the field btTypeOrderNumber and triggers
    // clickTypeNumber, so a rename on either side must keep this pairing.
    view = Utils.findRequiredView(source, R.id.btTypeOrderByName, "field 'btTypeOrderNumber' and method 'clickTypeNumber'");
    target.btTypeOrderNumber = Utils.castView(view, R.id.btTypeOrderByName, "field 'btTypeOrderNumber'", Button.class);
    orderNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickTypeNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.btTableInCommand, "field 'btTableInCommand' and method 'clickTableCommand'");
    target.btTableInCommand = Utils.castView(view, R.id.btTableInCommand, "field 'btTableInCommand'", Button.class);
    tableCommandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickTableCommand();
      }
    });
    view = Utils.findRequiredView(source, R.id.btNumberPeoples, "field 'btNumberPeoples' and method 'clickNumberPeoples'");
    target.btNumberPeoples = Utils.castView(view, R.id.btNumberPeoples, "field 'btNumberPeoples'", Button.class);
    peoplesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickNumberPeoples();
      }
    });
  }

  @Override
  public void unbind() {
    TypeSaleActivity target = this.target;
    // A second call to unbind fails here instead of dereferencing the already-null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btTypeSale = null;
    target.btTypePizza = null;
    target.btTypeCombo = null;
    target.btTypeOrderNumber = null;
    target.btTableInCommand = null;
    target.btNumberPeoples = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity
    // and would otherwise keep it reachable.
    saleView.setOnClickListener(null);
    saleView = null;
    pizzaView.setOnClickListener(null);
    pizzaView = null;
    comboView.setOnClickListener(null);
    comboView = null;
    orderNumberView.setOnClickListener(null);
    orderNumberView = null;
    tableCommandView.setOnClickListener(null);
    tableCommandView = null;
    peoplesView.setOnClickListener(null);
    peoplesView = null;
  }
}
