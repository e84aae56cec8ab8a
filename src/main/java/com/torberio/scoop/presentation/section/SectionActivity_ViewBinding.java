package com.torberio.scoop.presentation.section;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;
import com.torberio.scoop.customview.GridAnimRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds SectionActivity's views by id from the activity's decor view, or from a given root view.
 */
public class SectionActivity_ViewBinding implements Unbinder {
  private SectionActivity target;

  public SectionActivity_ViewBinding(SectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SectionActivity_ViewBinding(SectionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type, naming the
    // field in the message.
    target.rvSection = Utils.findRequiredViewAsType(source, R.id.rv_section, "field 'rvSection'", GridAnimRecyclerView.class);
    target.tabFilterSort = Utils.findRequiredViewAsType(source, R.id.tab_filter_sort, "field 'tabFilterSort'", TabLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_section, "field 'progressBar'", ProgressBar.class);
    target.txtNoItems = Utils.findRequiredViewAsType(source, R.id.txt_no_items, "field 'txtNoItems'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SectionActivity target = this.target;
    // unbind may be called only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the activity no longer holds references to its views.
    target.rvSection = null;
    target.tabFilterSort = null;
    target.progressBar = null;
    target.txtNoItems = null;
    target.appbar = null;
    target.rootContainer = null;
    target.toolbar = null;
  }
}
