/*
 * Holds typed references to the views of the activity_profile layout so callers can reach them
 * without doing their own lookups. The two inflate methods build the layout from
 * R.layout.activity_profile and pass its root to bind. bind looks up thirty-three views by ID in a
 * fixed order. It then either builds an instance through the private constructor or throws, naming
 * the first view it did not find. Callers can also call bind on a view tree they inflated
 * themselves, and once an instance exists its final fields never point to other views.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code that works with any binding can reach the layout root through
 * getRoot.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; it is private and exposed only through
   * getRoot, and it is a separate field from rootContainer, which bind finds by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final ConstraintLayout containerIncompleteProfile;

  @NonNull
  public final LinearLayout containerProfileInformation;

  @NonNull
  public final ConstraintLayout containerScoopId;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgUpdatePhoneNumber;

  @NonNull
  public final ImageView imgUpdateProfile;

  /**
   * Declared as CircleImageView, so the element with ID img_user must be that type or bind fails
   * with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final ImageView imgVerifyStatus;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Declared as SwitchCompat; bind assigns the lookup result to this type, so the layout element
   * with ID sw_parental must match it.
   */
  @NonNull
  public final SwitchCompat swParental;

  @NonNull
  public final TextView textViewActiveSubscription;

  @NonNull
  public final TextView textViewChangePassword;

  @NonNull
  public final TextView textViewHistoryTransaction;

  @NonNull
  public final TextView textViewIncompleteProfileTitle;

  @NonNull
  public final TextView textViewLinkedAccount;

  @NonNull
  public final TextView textViewLogout;

  @NonNull
  public final TextView textViewParentalControlTitle;

  @NonNull
  public final TextView textViewPaymentCard;

  @NonNull
  public final TextView textViewPendingTransaction;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewPhoneNumberTitle;

  @NonNull
  public final TextView textViewScoopIdTitle;

  /**
   * Its ID constant comes from com.lapism.searchview.R rather than this app's R class, so bind
   * looks it up with that value.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBirthdate;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtLabelBirthdate;

  @NonNull
  public final TextView txtLabelGender;

  @NonNull
  public final TextView txtLabelPoint;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtScoopId;

  @NonNull
  public final TextView txtUsername;

  /**
   * Typed only as View, so an element of any kind with ID view_divider satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed a
   * null check there by the time it arrives.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerContent,
      @NonNull ConstraintLayout containerIncompleteProfile,
      @NonNull LinearLayout containerProfileInformation,
      @NonNull ConstraintLayout containerScoopId, @NonNull ImageView imgCover,
      @NonNull ImageView imgUpdatePhoneNumber, @NonNull ImageView imgUpdateProfile,
      @NonNull CircleImageView imgUser, @NonNull ImageView imgVerifyStatus,
      @NonNull ConstraintLayout rootContainer, @NonNull SwitchCompat swParental,
      @NonNull TextView textViewActiveSubscription, @NonNull TextView textViewChangePassword,
      @NonNull TextView textViewHistoryTransaction, @NonNull TextView textViewIncompleteProfileTitle,
      @NonNull TextView textViewLinkedAccount, @NonNull TextView textViewLogout,
      @NonNull TextView textViewParentalControlTitle, @NonNull TextView textViewPaymentCard,
      @NonNull TextView textViewPendingTransaction, @NonNull TextView textViewPhoneNumber,
      @NonNull TextView textViewPhoneNumberTitle, @NonNull TextView textViewScoopIdTitle,
      @NonNull Toolbar toolbar, @NonNull TextView txtBirthdate, @NonNull TextView txtGender,
      @NonNull TextView txtLabelBirthdate, @NonNull TextView txtLabelGender,
      @NonNull TextView txtLabelPoint, @NonNull TextView txtPoint, @NonNull TextView txtScoopId,
      @NonNull TextView txtUsername, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.containerIncompleteProfile = containerIncompleteProfile;
    this.containerProfileInformation = containerProfileInformation;
    this.containerScoopId = containerScoopId;
    this.imgCover = imgCover;
    this.imgUpdatePhoneNumber = imgUpdatePhoneNumber;
    this.imgUpdateProfile = imgUpdateProfile;
    this.imgUser = imgUser;
    this.imgVerifyStatus = imgVerifyStatus;
    this.rootContainer = rootContainer;
    this.swParental = swParental;
    this.textViewActiveSubscription = textViewActiveSubscription;
    this.textViewChangePassword = textViewChangePassword;
    this.textViewHistoryTransaction = textViewHistoryTransaction;
    this.textViewIncompleteProfileTitle = textViewIncompleteProfileTitle;
    this.textViewLinkedAccount = textViewLinkedAccount;
    this.textViewLogout = textViewLogout;
    this.textViewParentalControlTitle = textViewParentalControlTitle;
    this.textViewPaymentCard = textViewPaymentCard;
    this.textViewPendingTransaction = textViewPendingTransaction;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewPhoneNumberTitle = textViewPhoneNumberTitle;
    this.textViewScoopIdTitle = textViewScoopIdTitle;
    this.toolbar = toolbar;
    this.txtBirthdate = txtBirthdate;
    this.txtGender = txtGender;
    this.txtLabelBirthdate = txtLabelBirthdate;
    this.txtLabelGender = txtLabelGender;
    this.txtLabelPoint = txtLabelPoint;
    this.txtPoint = txtPoint;
    this.txtScoopId = txtScoopId;
    this.txtUsername = txtUsername;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same view object that was passed to bind, not a newly inflated view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so this form never reaches addView, and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the layout root and bind would search the wrong view; parent is still
    // passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the inflated layout root, whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Checks the required views in the same order as the constructor parameters and returns a new
   * binding only if all thirty-three are found under rootView.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its field name.
    int id;
    String name;
    // The labeled block lets any failed lookup jump straight to the throw after it; only the path
    // where every lookup succeeds returns from inside the block.
    missingId: {
      id = R.id.container_content;
      name = "containerContent";
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the ID.
      LinearLayout containerContent = rootView.findViewById(id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.container_incomplete_profile;
      name = "containerIncompleteProfile";
      ConstraintLayout containerIncompleteProfile = rootView.findViewById(id);
      if (containerIncompleteProfile == null) {
        break missingId;
      }

      id = R.id.container_profile_information;
      name = "containerProfileInformation";
      LinearLayout containerProfileInformation = rootView.findViewById(id);
      if (containerProfileInformation == null) {
        break missingId;
      }

      id = R.id.container_scoop_id;
      name = "containerScoopId";
      ConstraintLayout containerScoopId = rootView.findViewById(id);
      if (containerScoopId == null) {
        break missingId;
      }

      id = R.id.img_cover;
      name = "imgCover";
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_update_phone_number;
      name = "imgUpdatePhoneNumber";
      ImageView imgUpdatePhoneNumber = rootView.findViewById(id);
      if (imgUpdatePhoneNumber == null) {
        break missingId;
      }

      id = R.id.img_update_profile;
      name = "imgUpdateProfile";
      ImageView imgUpdateProfile = rootView.findViewById(id);
      if (imgUpdateProfile == null) {
        break missingId;
      }

      id = R.id.img_user;
      name = "imgUser";
      // findViewById is generic, so this assignment casts to CircleImageView, and a view of
      // another type throws ClassCastException here rather than reaching the null check.
      CircleImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.img_verify_status;
      name = "imgVerifyStatus";
      ImageView imgVerifyStatus = rootView.findViewById(id);
      if (imgVerifyStatus == null) {
        break missingId;
      }

      id = R.id.root_container;
      name = "rootContainer";
      ConstraintLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.sw_parental;
      name = "swParental";
      SwitchCompat swParental = rootView.findViewById(id);
      if (swParental == null) {
        break missingId;
      }

      id = R.id.text_view_active_subscription;
      name = "textViewActiveSubscription";
      TextView textViewActiveSubscription = rootView.findViewById(id);
      if (textViewActiveSubscription == null) {
        break missingId;
      }

      id = R.id.text_view_change_password;
      name = "textViewChangePassword";
      TextView textViewChangePassword = rootView.findViewById(id);
      if (textViewChangePassword == null) {
        break missingId;
      }

      id = R.id.text_view_history_transaction;
      name = "textViewHistoryTransaction";
      TextView textViewHistoryTransaction = rootView.findViewById(id);
      if (textViewHistoryTransaction == null) {
        break missingId;
      }

      id = R.id.text_view_incomplete_profile_title;
      name = "textViewIncompleteProfileTitle";
      TextView textViewIncompleteProfileTitle = rootView.findViewById(id);
      if (textViewIncompleteProfileTitle == null) {
        break missingId;
      }

      id = R.id.text_view_linked_account;
      name = "textViewLinkedAccount";
      TextView textViewLinkedAccount = rootView.findViewById(id);
      if (textViewLinkedAccount == null) {
        break missingId;
      }

      id = R.id.text_view_logout;
      name = "textViewLogout";
      TextView textViewLogout = rootView.findViewById(id);
      if (textViewLogout == null) {
        break missingId;
      }

      id = R.id.text_view_parental_control_title;
      name = "textViewParentalControlTitle";
      TextView textViewParentalControlTitle = rootView.findViewById(id);
      if (textViewParentalControlTitle == null) {
        break missingId;
      }

      id = R.id.text_view_payment_card;
      name = "textViewPaymentCard";
      TextView textViewPaymentCard = rootView.findViewById(id);
      if (textViewPaymentCard == null) {
        break missingId;
      }

      id = R.id.text_view_pending_transaction;
      name = "textViewPendingTransaction";
      TextView textViewPendingTransaction = rootView.findViewById(id);
      if (textViewPendingTransaction == null) {
        break missingId;
      }

      id = R.id.text_view_phone_number;
      name = "textViewPhoneNumber";
      TextView textViewPhoneNumber = rootView.findViewById(id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.text_view_phone_number_title;
      name = "textViewPhoneNumberTitle";
      TextView textViewPhoneNumberTitle = rootView.findViewById(id);
      if (textViewPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.text_view_scoop_id_title;
      name = "textViewScoopIdTitle";
      TextView textViewScoopIdTitle = rootView.findViewById(id);
      if (textViewScoopIdTitle == null) {
        break missingId;
      }

      // Uses the ID constant from the searchview library's R class, so the layout's toolbar must
      // carry that ID for the lookup to succeed.
      id = com.lapism.searchview.R.id.toolbar;
      name = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_birthdate;
      name = "txtBirthdate";
      TextView txtBirthdate = rootView.findViewById(id);
      if (txtBirthdate == null) {
        break missingId;
      }

      id = R.id.txt_gender;
      name = "txtGender";
      TextView txtGender = rootView.findViewById(id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txt_label_birthdate;
      name = "txtLabelBirthdate";
      TextView txtLabelBirthdate = rootView.findViewById(id);
      if (txtLabelBirthdate == null) {
        break missingId;
      }

      id = R.id.txt_label_gender;
      name = "txtLabelGender";
      TextView txtLabelGender = rootView.findViewById(id);
      if (txtLabelGender == null) {
        break missingId;
      }

      id = R.id.txt_label_point;
      name = "txtLabelPoint";
      TextView txtLabelPoint = rootView.findViewById(id);
      if (txtLabelPoint == null) {
        break missingId;
      }

      id = R.id.txt_point;
      name = "txtPoint";
      TextView txtPoint = rootView.findViewById(id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txt_scoop_id;
      name = "txtScoopId";
      TextView txtScoopId = rootView.findViewById(id);
      if (txtScoopId == null) {
        break missingId;
      }

      id = R.id.txt_username;
      name = "txtUsername";
      TextView txtUsername = rootView.findViewById(id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.view_divider;
      name = "viewDivider";
      // Any view type passes this lookup, since the local is plain View.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // every lookup has already succeeded.
      return new ActivityProfileBinding((ConstraintLayout) rootView, containerContent,
          containerIncompleteProfile, containerProfileInformation, containerScoopId, imgCover,
          imgUpdatePhoneNumber, imgUpdateProfile, imgUser, imgVerifyStatus, rootContainer,
          swParental, textViewActiveSubscription, textViewChangePassword, textViewHistoryTransaction,
          textViewIncompleteProfileTitle, textViewLinkedAccount, textViewLogout,
          textViewParentalControlTitle, textViewPaymentCard, textViewPendingTransaction,
          textViewPhoneNumber, textViewPhoneNumberTitle, textViewScoopIdTitle, toolbar, txtBirthdate,
          txtGender, txtLabelBirthdate, txtLabelGender, txtLabelPoint, txtPoint, txtScoopId,
          txtUsername, viewDivider);
    }
    // name holds the field name of the lookup that failed. For example, if every view up to
    // img_update_profile is found but img_user is missing, the message ends in imgUser. The
    // numeric ID is not part of the message.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
