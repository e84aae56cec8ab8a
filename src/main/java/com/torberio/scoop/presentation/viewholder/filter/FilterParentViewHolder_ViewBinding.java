/*
 * Connects a FilterParentViewHolder to its row views. The constructor assigns the label, value and
 * arrow fields by id, and unbind clears them and the target, allowing one unbind per binding.
 */
package com.torberio.scoop.presentation.viewholder.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class FilterParentViewHolder_ViewBinding implements Unbinder {
  private FilterParentViewHolder target;

  public FilterParentViewHolder_ViewBinding(FilterParentViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type stops construction with an error naming the field.
    target.txtParentTitleLabel = Utils.findRequiredViewAsType(source, R.id.txt_parent_title_label, "field 'txtParentTitleLabel'", TextView.class);
    target.txtParentTitleValue = Utils.findRequiredViewAsType(source, R.id.txt_parent_title_value, "field 'txtParentTitleValue'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterParentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call hits the check above and throws.
    this.target = null;

    target.txtParentTitleLabel = null;
    target.txtParentTitleValue = null;
    target.imgArrow = null;
  }
}
