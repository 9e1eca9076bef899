/*
 * Links SearchActivity's toolbar and search field to views found in its window, and unbind sets
 * those fields back to null. ButterKnife.bind in SearchActivity creates it.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.autoCompleteTextSearchProduct = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'autoCompleteTextSearchProduct'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.autoCompleteTextSearchProduct = null;
  }
}
