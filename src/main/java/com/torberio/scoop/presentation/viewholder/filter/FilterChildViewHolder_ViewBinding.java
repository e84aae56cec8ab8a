/*
 * Fills and clears the view fields of a FilterChildViewHolder. The constructor looks up each view
 * in the row by id, and unbind drops those references. Unbinding works once per binding; a second
 * call fails.
 */
package com.torberio.scoop.presentation.viewholder.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class FilterChildViewHolder_ViewBinding implements Unbinder {
  private FilterChildViewHolder target;

  public FilterChildViewHolder_ViewBinding(FilterChildViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is absent from source or the
    // view has another type.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", RelativeLayout.class);
    target.txtChildTitle = Utils.findRequiredViewAsType(source, R.id.txt_child_title, "field 'txtChildTitle'", TextView.class);
    target.imgChildIcon = Utils.findRequiredViewAsType(source, R.id.img_child_icon, "field 'imgChildIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterChildViewHolder target = this.target;
    // target doubles as the bound flag, so unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
    target.txtChildTitle = null;
    target.imgChildIcon = null;
  }
}
