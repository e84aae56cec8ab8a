/*
 * Gives the reading streaks dialog typed access to its views: three constraint Groups, six
 * ImageViews, a LinearLayout, a RecyclerView, eight TextViews and three plain views. Either
 * inflate overload builds the tree from the layout resource and passes its root to bind. bind
 * walks the ids in the order the fields are declared and constructs the instance only when every
 * lookup succeeded. The private constructor just stores what bind found, so the class holds no
 * state beyond those references and adds no behaviour of its own.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ResourceIds2;
import unnamed.Logger5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Binding for the reading streaks dialog, with twenty-two required views under a ConstraintLayout
 * root. All of them must exist in the layout, or bind throws.
 */
public final class DialogFragmentReadingStreaksBinding implements ViewBinding {
  /**
   * Not public; callers reach it through getRoot, which returns it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is itself a View, so the same id lookup in bind finds it like any other child.
   */
  @NonNull
  public final Group groupDefinitions;

  @NonNull
  public final Group groupMainStreaks;

  @NonNull
  public final Group groupShareStreaks;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeart1;

  @NonNull
  public final ImageView ivHeart2;

  @NonNull
  public final ImageView ivHeart3;

  @NonNull
  public final ImageView ivHelpQuestion;

  @NonNull
  public final ImageView ivShareReadingStreaks;

  /**
   * Requires ll_streak_saver to be a LinearLayout or a subclass; a different ViewGroup with this
   * id throws on assignment in bind.
   */
  @NonNull
  public final LinearLayout llStreakSaver;

  /**
   * Only the RecyclerView reference is held; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDailyAchieveStreaks;

  @NonNull
  public final TextView tvCountStreaks;

  @NonNull
  public final TextView tvDayStreaks;

  @NonNull
  public final TextView tvLabelBestStreak;

  @NonNull
  public final TextView tvShareIgStory;

  @NonNull
  public final TextView tvStreakSaver;

  @NonNull
  public final TextView tvStreaksDefinition;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValueBestStreak;

  @NonNull
  public final View view;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewFooter;

  /**
   * Argument order must match the order bind passes them. Since most share a few types, swapping
   * two TextViews would still compile and bind the wrong views.
   */
  private DialogFragmentReadingStreaksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDefinitions, @NonNull Group groupMainStreaks,
      @NonNull Group groupShareStreaks, @NonNull ImageView ivBack, @NonNull ImageView ivHeart1,
      @NonNull ImageView ivHeart2, @NonNull ImageView ivHeart3, @NonNull ImageView ivHelpQuestion,
      @NonNull ImageView ivShareReadingStreaks, @NonNull LinearLayout llStreakSaver,
      @NonNull RecyclerView rvDailyAchieveStreaks, @NonNull TextView tvCountStreaks,
      @NonNull TextView tvDayStreaks, @NonNull TextView tvLabelBestStreak,
      @NonNull TextView tvShareIgStory, @NonNull TextView tvStreakSaver,
      @NonNull TextView tvStreaksDefinition, @NonNull TextView tvTitle,
      @NonNull TextView tvValueBestStreak, @NonNull View view, @NonNull View viewDivider,
      @NonNull View viewFooter) {
    // Each argument is stored unchanged; no view is altered, measured or given a listener here, so
    // binding has no visible effect on the dialog.
    this.rootView = rootView;
    this.groupDefinitions = groupDefinitions;
    this.groupMainStreaks = groupMainStreaks;
    this.groupShareStreaks = groupShareStreaks;
    this.ivBack = ivBack;
    this.ivHeart1 = ivHeart1;
    this.ivHeart2 = ivHeart2;
    this.ivHeart3 = ivHeart3;
    this.ivHelpQuestion = ivHelpQuestion;
    this.ivShareReadingStreaks = ivShareReadingStreaks;
    this.llStreakSaver = llStreakSaver;
    this.rvDailyAchieveStreaks = rvDailyAchieveStreaks;
    this.tvCountStreaks = tvCountStreaks;
    this.tvDayStreaks = tvDayStreaks;
    this.tvLabelBestStreak = tvLabelBestStreak;
    this.tvShareIgStory = tvShareIgStory;
    this.tvStreakSaver = tvStreakSaver;
    this.tvStreaksDefinition = tvStreaksDefinition;
    this.tvTitle = tvTitle;
    this.tvValueBestStreak = tvValueBestStreak;
    this.view = view;
    this.viewDivider = viewDivider;
    this.viewFooter = viewFooter;
  }

  /**
   * Returns the same root instance bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentReadingStreaksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentReadingStreaksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. Attaching is left to the block below so the
    // inflater returns the new root.
    View root = inflater.inflate(ResourceIds2.dialog_fragment_reading_streaks, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentReadingStreaksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks only decides which id is reported when several are missing; it does not
    // change which layouts bind successfully.
    missingId: {
      id = ViewIds.group_definitions;
      Group groupDefinitions = ViewBindings.findChildViewById(rootView, id);
      if (groupDefinitions == null) {
        break missingId;
      }

      id = ViewIds.group_main_streaks;
      Group groupMainStreaks = ViewBindings.findChildViewById(rootView, id);
      if (groupMainStreaks == null) {
        break missingId;
      }

      id = ViewIds.group_share_streaks;
      Group groupShareStreaks = ViewBindings.findChildViewById(rootView, id);
      if (groupShareStreaks == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The three heart images are separate ids and separate fields, and each must exist on its
      // own.
      id = ViewIds.iv_heart_1;
      ImageView ivHeart1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart1 == null) {
        break missingId;
      }

      id = ViewIds.iv_heart_2;
      ImageView ivHeart2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart2 == null) {
        break missingId;
      }

      id = ViewIds.iv_heart_3;
      ImageView ivHeart3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart3 == null) {
        break missingId;
      }

      id = ViewIds.iv_help_question;
      ImageView ivHelpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpQuestion == null) {
        break missingId;
      }

      id = ViewIds.iv_share_reading_streaks;
      ImageView ivShareReadingStreaks = ViewBindings.findChildViewById(rootView, id);
      if (ivShareReadingStreaks == null) {
        break missingId;
      }

      id = ViewIds.ll_streak_saver;
      LinearLayout llStreakSaver = ViewBindings.findChildViewById(rootView, id);
      if (llStreakSaver == null) {
        break missingId;
      }

      // Assigning to RecyclerView casts the generic lookup result, so a view with this id of
      // another type throws ClassCastException here rather than yielding null.
      id = ViewIds.rv_daily_achieve_streaks;
      RecyclerView rvDailyAchieveStreaks = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyAchieveStreaks == null) {
        break missingId;
      }

      id = ViewIds.tv_count_streaks;
      TextView tvCountStreaks = ViewBindings.findChildViewById(rootView, id);
      if (tvCountStreaks == null) {
        break missingId;
      }

      id = ViewIds.tv_day_streaks;
      TextView tvDayStreaks = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStreaks == null) {
        break missingId;
      }

      id = ViewIds.tv_label_best_streak;
      TextView tvLabelBestStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBestStreak == null) {
        break missingId;
      }

      // Shares the tv_share_ig_story and tv_title constants with the other dialog bindings.
      // Lookups only search inside this rootView, so reusing those ids across layouts does not
      // clash.
      id = ViewIds.tv_share_ig_story;
      TextView tvShareIgStory = ViewBindings.findChildViewById(rootView, id);
      if (tvShareIgStory == null) {
        break missingId;
      }

      id = ViewIds.tv_streak_saver;
      TextView tvStreakSaver = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakSaver == null) {
        break missingId;
      }

      id = ViewIds.tv_streaks_definition;
      TextView tvStreaksDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvStreaksDefinition == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_value_best_streak;
      TextView tvValueBestStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvValueBestStreak == null) {
        break missingId;
      }

      // view, viewDivider and viewFooter are typed only as View, so any widget carrying these ids
      // passes.
      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ViewIds.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor means all twenty-two ids resolved to
      // views of the declared types.
      id = ViewIds.view_footer;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a ConstraintLayout fails only at
      // this point.
      return new DialogFragmentReadingStreaksBinding((ConstraintLayout) rootView, groupDefinitions,
          groupMainStreaks, groupShareStreaks, ivBack, ivHeart1, ivHeart2, ivHeart3, ivHelpQuestion,
          ivShareReadingStreaks, llStreakSaver, rvDailyAchieveStreaks, tvCountStreaks, tvDayStreaks,
          tvLabelBestStreak, tvShareIgStory, tvStreakSaver, tvStreaksDefinition, tvTitle,
          tvValueBestStreak, view, viewDivider, viewFooter);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry. In that
    // case nothing is logged and that exception propagates instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if everything up to tv_label_best_streak is found but tv_share_ig_story is absent,
    // id holds ViewIds.tv_share_ig_story, and its resource name goes to Logger5.log and then into
    // the thrown message.
    Logger5.log("Missing required view with ID: ".concat(missingId));
    // The exception message uses the same text as the log line, and nothing in this class catches
    // the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
