/*
 * Binds the five views declared in BaseFragmentCollection to the given root view. unbind clears
 * those fields again and detaches this binding from the fragment.
 */
package com.torberio.scoop.presentation.mycollection;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class BaseFragmentCollection_ViewBinding implements Unbinder {
  private BaseFragmentCollection target;

  /**
   * Each lookup requires the id to exist in source with the expected view type. Otherwise binding
   * fails at that field, and the remaining fields stay unset.
   */
  public BaseFragmentCollection_ViewBinding(BaseFragmentCollection target, View source) {
    this.target = target;

    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvMyCollection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'rvMyCollection'", RecyclerView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseFragmentCollection target = this.target;
    // Unbinding twice is rejected with an exception, because the target reference is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
    target.swipeRefreshLayout = null;
    target.rvMyCollection = null;
    target.txtMessage = null;
    target.imgMessage = null;
  }
}
