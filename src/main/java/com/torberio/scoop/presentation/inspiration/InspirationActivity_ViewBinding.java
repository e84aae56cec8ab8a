/*
 * Looks up the inspiration screen's views by id in a given view tree and stores them in the
 * activity's fields, then clears those fields again on unbind. It must be constructed after the
 * activity's content view is set, because each lookup throws when an id is missing or the view has
 * another type. The target reference is the only state it keeps, and unbind may run only once; a
 * second call throws.
 */
package com.torberio.scoop.presentation.inspiration;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class InspirationActivity_ViewBinding implements Unbinder {
  private InspirationActivity target;

  public InspirationActivity_ViewBinding(InspirationActivity target) {
    // With no explicit source view, the search covers the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InspirationActivity_ViewBinding(InspirationActivity target, View source) {
    this.target = target;

    target.rootCoordinator = Utils.findRequiredViewAsType(source, R.id.root_coordinator, "field 'rootCoordinator'", CoordinatorLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // The toolbar id comes from the searchview library's R class rather than the app's own R, so
    // the layout must hold a view with that library id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.lapism.searchview.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.rvInspiration = Utils.findRequiredViewAsType(source, R.id.rv_inspiration, "field 'rvInspiration'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.txtNoItems = Utils.findRequiredViewAsType(source, R.id.txt_no_items, "field 'txtNoItems'", TextView.class);
  }

  @Override
  public void unbind() {
    InspirationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the exception above.
    this.target = null;

    // Nulling every field lets the activity drop its references to the views once unbind has run.
    target.rootCoordinator = null;
    target.appBar = null;
    target.collapsingToolbar = null;
    target.toolbar = null;
    target.imgBanner = null;
    target.nestedScrollView = null;
    target.rvInspiration = null;
    target.progressBar = null;
    target.txtNoItems = null;
  }
}
