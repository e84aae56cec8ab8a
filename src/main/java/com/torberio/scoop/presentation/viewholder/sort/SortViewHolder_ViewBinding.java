/*
 * Binds and unbinds the three view fields of a SortViewHolder. Each field is found by id in the
 * row view at construction and set to null on unbind, which may run only once.
 */
package com.torberio.scoop.presentation.viewholder.sort;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class SortViewHolder_ViewBinding implements Unbinder {
  private SortViewHolder target;

  public SortViewHolder_ViewBinding(SortViewHolder target, View source) {
    this.target = target;

    // Lookup fails with an error naming the field when the id is not found or the view is not the
    // stated type.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", RelativeLayout.class);
    target.txtSortTitle = Utils.findRequiredViewAsType(source, R.id.txt_sort_title, "field 'txtSortTitle'", TextView.class);
    target.imgSortIcon = Utils.findRequiredViewAsType(source, R.id.img_sort_icon, "field 'imgSortIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SortViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
    target.txtSortTitle = null;
    target.imgSortIcon = null;
  }
}
