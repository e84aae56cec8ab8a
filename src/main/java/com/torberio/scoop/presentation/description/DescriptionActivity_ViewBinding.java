/*
 * Fills DescriptionActivity's eight view fields by looking up each id under a source view and
 * checking its type, and clears all of them in unbind. Lookup fails at once when a view is missing
 * or has the wrong type, and the error names the field. There are no listeners to detach here, so
 * unbinding only sets the fields to null.
 */
package com.torberio.scoop.presentation.description;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lapism.searchview.R;

public class DescriptionActivity_ViewBinding implements Unbinder {
  private DescriptionActivity target;

  public DescriptionActivity_ViewBinding(DescriptionActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DescriptionActivity_ViewBinding(DescriptionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtLabelAuthor = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.txt_label_author, "field 'txtLabelAuthor'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtPublisher = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.txt_publisher, "field 'txtPublisher'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.txt_author, "field 'txtAuthor'", TextView.class);
    target.txtLanguage = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.txt_language, "field 'txtLanguage'", TextView.class);
    target.txtCountry = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.txt_country, "field 'txtCountry'", TextView.class);
    target.txtPageCount = Utils.findRequiredViewAsType(source, com.torberio.scoop.R.id.txt_page_count, "field 'txtPageCount'", TextView.class);
  }

  @Override
  public void unbind() {
    DescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind throw at the check above.
    this.target = null;

    target.toolbar = null;
    target.txtLabelAuthor = null;
    target.txtDescription = null;
    target.txtPublisher = null;
    target.txtAuthor = null;
    target.txtLanguage = null;
    target.txtCountry = null;
    target.txtPageCount = null;
  }
}
