/*
 * Binds FilterActivity's annotated view fields. The constructor looks up each id in the given root
 * view and assigns it to the activity's package-private field, with the library throwing if a
 * required view is missing or has the wrong type. unbind clears those fields and may run once.
 */
package com.torberio.scoop.presentation.filter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lapism.searchview.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  public FilterActivity_ViewBinding(FilterActivity target) {
    // With no root given, views are looked up under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    target.rootContainer = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.root_container, "field 'rootContainer'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvFilter = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
    target.toolbar = null;
    target.rvFilter = null;
    target.progressBar = null;
  }
}
