/*
 * Binds the change-profile layout's twenty child views and its LinearLayout root to final fields,
 * so the screen can reach the form inputs, labels and save button directly. Both inflate methods
 * inflate the layout and pass it to bind, as does any caller that already holds the view tree.
 * bind looks up each ID in field order and constructs the binding only when all are present.
 * Otherwise it throws with the resource name of the first missing view.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.torberio.scoop.presentation.uikit.LoadingButtonView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ActivityChangeProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the lookup result to this type, so the view under btnSave must be a
   * LoadingButtonView or that assignment throws ClassCastException.
   */
  @NonNull
  public final LoadingButtonView btnSave;

  /**
   * Typed as plain View because only the reference is bound. Both dividers are still required, so
   * bind fails if either is absent.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final NestedScrollView nestedScrollLayout;

  @NonNull
  public final TextInputEditText tieBirthDate;

  @NonNull
  public final TextInputEditText tieFullName;

  @NonNull
  public final TextInputEditText tieGender;

  @NonNull
  public final TextInputEditText tiePhone;

  /**
   * Named after the ID til_birt_day, while the birth-date edit field is found under
   * tie_birth_date, so a search for one spelling misses the other.
   */
  @NonNull
  public final TextInputLayout tilBirtDay;

  @NonNull
  public final TextInputLayout tilFullName;

  @NonNull
  public final TextInputLayout tilGender;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvChangeProfilePicture;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailDesc;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvFormatLabel;

  @NonNull
  public final TextView tvLabelInfo;

  @NonNull
  public final TextView tvTitlePage;

  /**
   * Private and reached only from bind, once every one of the twenty views was found.
   */
  private ActivityChangeProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButtonView btnSave, @NonNull View divider1, @NonNull View divider2,
      @NonNull ImageView ivProfilePicture, @NonNull NestedScrollView nestedScrollLayout,
      @NonNull TextInputEditText tieBirthDate, @NonNull TextInputEditText tieFullName,
      @NonNull TextInputEditText tieGender, @NonNull TextInputEditText tiePhone,
      @NonNull TextInputLayout tilBirtDay, @NonNull TextInputLayout tilFullName,
      @NonNull TextInputLayout tilGender, @NonNull TextInputLayout tilPhone,
      @NonNull TextView tvChangeProfilePicture, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailDesc, @NonNull TextView tvEmailLabel, @NonNull TextView tvFormatLabel,
      @NonNull TextView tvLabelInfo, @NonNull TextView tvTitlePage) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivProfilePicture = ivProfilePicture;
    this.nestedScrollLayout = nestedScrollLayout;
    this.tieBirthDate = tieBirthDate;
    this.tieFullName = tieFullName;
    this.tieGender = tieGender;
    this.tiePhone = tiePhone;
    this.tilBirtDay = tilBirtDay;
    this.tilFullName = tilFullName;
    this.tilGender = tilGender;
    this.tilPhone = tilPhone;
    this.tvChangeProfilePicture = tvChangeProfilePicture;
    this.tvEmail = tvEmail;
    this.tvEmailDesc = tvEmailDesc;
    this.tvEmailLabel = tvEmailLabel;
    this.tvFormatLabel = tvFormatLabel;
    this.tvLabelInfo = tvLabelInfo;
    this.tvTitlePage = tvTitlePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view this layout's own root. The parent, when non-null,
    // only supplies layout params before the addView below attaches it.
    View root = inflater.inflate(ResourceIds2.activity_change_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and which holds all twenty IDs. It has no
   * null return path.
   */
  public static ActivityChangeProfileBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first ID not found. For example, if tie_gender and tiePhone are
    // both absent, the lookup stops at tie_gender and the later views are never searched.
    missingId: {
      id = ViewIds.btnSave;
      LoadingButtonView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ViewIds.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.iv_profile_picture;
      ImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      // This ID name and tv_title_page also appear in the change-password binding. Each lookup
      // searches only this rootView, so a view with the same ID elsewhere is not picked up.
      id = ViewIds.nestedScrollLayout;
      NestedScrollView nestedScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollLayout == null) {
        break missingId;
      }

      id = ViewIds.tie_birth_date;
      TextInputEditText tieBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tieBirthDate == null) {
        break missingId;
      }

      id = ViewIds.tieFullName;
      TextInputEditText tieFullName = ViewBindings.findChildViewById(rootView, id);
      if (tieFullName == null) {
        break missingId;
      }

      id = ViewIds.tie_gender;
      TextInputEditText tieGender = ViewBindings.findChildViewById(rootView, id);
      if (tieGender == null) {
        break missingId;
      }

      id = ViewIds.tiePhone;
      TextInputEditText tiePhone = ViewBindings.findChildViewById(rootView, id);
      if (tiePhone == null) {
        break missingId;
      }

      id = ViewIds.til_birt_day;
      TextInputLayout tilBirtDay = ViewBindings.findChildViewById(rootView, id);
      if (tilBirtDay == null) {
        break missingId;
      }

      id = ViewIds.tilFullName;
      TextInputLayout tilFullName = ViewBindings.findChildViewById(rootView, id);
      if (tilFullName == null) {
        break missingId;
      }

      id = ViewIds.til_gender;
      TextInputLayout tilGender = ViewBindings.findChildViewById(rootView, id);
      if (tilGender == null) {
        break missingId;
      }

      id = ViewIds.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_change_profile_picture;
      TextView tvChangeProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeProfilePicture == null) {
        break missingId;
      }

      id = ViewIds.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = ViewIds.tv_email_desc;
      TextView tvEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_email_label;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_format_label;
      TextView tvFormatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_label_info;
      TextView tvLabelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_title_page;
      TextView tvTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ActivityChangeProfileBinding((LinearLayout) rootView, btnSave, divider1, divider2,
          ivProfilePicture, nestedScrollLayout, tieBirthDate, tieFullName, tieGender, tiePhone,
          tilBirtDay, tilFullName, tilGender, tilPhone, tvChangeProfilePicture, tvEmail, tvEmailDesc,
          tvEmailLabel, tvFormatLabel, tvLabelInfo, tvTitlePage);
    }
    // Resolves the failed numeric ID to its resource name for the message, so the error identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Logger5.reportNull gets the same message before the throw below.
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    // A missing view throws from bind and from both inflate methods instead of giving null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
