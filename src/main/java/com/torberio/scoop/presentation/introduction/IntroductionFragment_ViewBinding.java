/*
 * Finds the introduction page's three image layers and two text views in the fragment's inflated
 * view and assigns them to its fields, and unbind clears them and may run only once. Each lookup
 * throws when an id is missing or the view has another type, so the source layout must contain all
 * five views.
 */
package com.torberio.scoop.presentation.introduction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class IntroductionFragment_ViewBinding implements Unbinder {
  private IntroductionFragment target;

  public IntroductionFragment_ViewBinding(IntroductionFragment target, View source) {
    this.target = target;

    target.imgLayer1 = Utils.findRequiredViewAsType(source, R.id.img_layer_1, "field 'imgLayer1'", ImageView.class);
    target.imgLayer2 = Utils.findRequiredViewAsType(source, R.id.img_layer_2, "field 'imgLayer2'", ImageView.class);
    target.imgLayer3 = Utils.findRequiredViewAsType(source, R.id.img_layer_3, "field 'imgLayer3'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call throw.
    this.target = null;

    target.imgLayer1 = null;
    target.imgLayer2 = null;
    target.imgLayer3 = null;
    target.txtTitle = null;
    target.txtSubtitle = null;
  }
}
