/*
 * ButterKnife binder that finds ItemMoreActivity's views and assigns them to its fields, then
 * clears them on unbind. With no view given, it searches the window's decor view, so the content
 * view must already be set. Each findRequiredViewAsType call fails with an exception if the id is
 * missing from the layout or the view has another type, naming the field in the message. unbind
 * may run once per binder.
 */
package com.torberio.scoop.presentation.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.customview.GridAnimRecyclerView;
import com.lapism.searchview.R;

public class ItemMoreActivity_ViewBinding implements Unbinder {
  private ItemMoreActivity target;

  public ItemMoreActivity_ViewBinding(ItemMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ItemMoreActivity_ViewBinding(ItemMoreActivity target, View source) {
    this.target = target;

    // These ids must exist in the activity's layout, or binding fails before any field is used.
    target.rootContainer = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.rl_no_item_root, "field 'rootContainer'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvMore = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.rv_more, "field 'rvMore'", GridAnimRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.txtNoItems = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.txt_no_items, "field 'txtNoItems'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemMoreActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of them
    // throws NullPointerException.
    target.rootContainer = null;
    target.toolbar = null;
    target.rvMore = null;
    target.progressBar = null;
    target.txtNoItems = null;
  }
}
