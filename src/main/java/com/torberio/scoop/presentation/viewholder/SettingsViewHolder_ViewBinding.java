/*
 * Copies the settings row's two text views from source into the holder, matched by id, and can
 * clear them again exactly once through unbind.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberio.scoop.R;

public class SettingsViewHolder_ViewBinding implements Unbinder {
  private SettingsViewHolder target;

  public SettingsViewHolder_ViewBinding(SettingsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not a
    // TextView; the quoted string names the field in that error.
    target.txtSettingsTitle = Utils.findRequiredViewAsType(source, R.id.txt_settings_name, "field 'txtSettingsTitle'", TextView.class);
    target.txtSettingsCaption = Utils.findRequiredViewAsType(source, R.id.txt_settings_caption, "field 'txtSettingsCaption'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind stops at the check above.
    this.target = null;

    target.txtSettingsTitle = null;
    target.txtSettingsCaption = null;
  }
}
