/*
 * Keeps direct, typed references to every view of the audiobook player layout, so screen code can
 * reach them without doing its own lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds the 23 child views by ID in a fixed order and builds the object only
 * once all of them are present. A missing view ends binding with a NullPointerException naming the
 * first absent field, and a root that is not a SlidingUpPanelLayout fails at the cast. All fields
 * are final, so a binding stays tied to the one view tree it was built from, and a new tree needs
 * a new binding.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private; that is what lets every view field be marked non-null.
 */
public final class FragmentAudioBookPlayerBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; it is the view handed to bind, not one
   * looked up by ID.
   */
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final TextView audioSpeed;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView collapse;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ConstraintLayout layoutChapterHeader;

  @NonNull
  public final View lineSeparatorBottom;

  @NonNull
  public final View lineSeparatorTop;

  @NonNull
  public final View overlay;

  @NonNull
  public final SlidingUpPanelLayout playListSlidingPanel;

  @NonNull
  public final ImageButton playStop;

  @NonNull
  public final RecyclerView rvPlaylist;

  @NonNull
  public final ImageButton seekBackward;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageButton seekForward;

  @NonNull
  public final ImageButton timer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAudioBook;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final DiscreteScrollView viewPagerPlaylist;

  /**
   * Stores references only and checks nothing, so callers must pass views already confirmed
   * non-null, as bind does.
   */
  private FragmentAudioBookPlayerBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull ImageView arrowDown, @NonNull ImageView arrowUp, @NonNull TextView audioSpeed,
      @NonNull ImageView bookCover, @NonNull ConstraintLayout bottomContainer,
      @NonNull ImageView close, @NonNull ImageView collapse, @NonNull TextView currentTime,
      @NonNull ConstraintLayout layoutChapterHeader, @NonNull View lineSeparatorBottom,
      @NonNull View lineSeparatorTop, @NonNull View overlay,
      @NonNull SlidingUpPanelLayout playListSlidingPanel, @NonNull ImageButton playStop,
      @NonNull RecyclerView rvPlaylist, @NonNull ImageButton seekBackward,
      @NonNull SeekBar seekBar, @NonNull ImageButton seekForward, @NonNull ImageButton timer,
      @NonNull TextView title, @NonNull TextView titleAudioBook, @NonNull TextView totalTime,
      @NonNull DiscreteScrollView viewPagerPlaylist) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.audioSpeed = audioSpeed;
    this.bookCover = bookCover;
    this.bottomContainer = bottomContainer;
    this.close = close;
    this.collapse = collapse;
    this.currentTime = currentTime;
    this.layoutChapterHeader = layoutChapterHeader;
    this.lineSeparatorBottom = lineSeparatorBottom;
    this.lineSeparatorTop = lineSeparatorTop;
    this.overlay = overlay;
    this.playListSlidingPanel = playListSlidingPanel;
    this.playStop = playStop;
    this.rvPlaylist = rvPlaylist;
    this.seekBackward = seekBackward;
    this.seekBar = seekBar;
    this.seekForward = seekForward;
    this.timer = timer;
    this.title = title;
    this.titleAudioBook = titleAudioBook;
    this.totalTime = totalTime;
    this.viewPagerPlaylist = viewPagerPlaylist;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    // Returns the same root on every call, which lets code written against ViewBinding reach it
    // without knowing this type.
    return rootView;
  }

  @NonNull
  public static FragmentAudioBookPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflater then has no parent type to build LayoutParams from, so
    // the root's layout attributes stay unapplied until the view is given params elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioBookPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned view is the
    // layout root rather than the parent; passing parent still lets the inflater build
    // LayoutParams that match the parent's type.
    View root = inflater.inflate(R.layout.fragment_audio_book_player, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation; with attachToParent true and a null parent,
      // this line throws a NullPointerException.
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a missing view throws after addView has
    // already put the root into the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAudioBookPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    String missingName;
    // The field name is stored in missingName before each lookup, so a break reports exactly the
    // lookup that failed. For example, if arrow_down is found but arrow_up is not, missingName is
    // "arrowUp" at the break, the message reads "Missing required view with ID: arrowUp", and no
    // later view is looked up. The reported name is the field name, not the resource ID name.
    missingId: {
      missingName = "arrowDown";
      ImageView arrowDown = rootView.findViewById(R.id.arrow_down);
      if (arrowDown == null) {
        break missingId;
      }

      missingName = "arrowUp";
      ImageView arrowUp = rootView.findViewById(R.id.arrow_up);
      if (arrowUp == null) {
        break missingId;
      }

      missingName = "audioSpeed";
      TextView audioSpeed = rootView.findViewById(R.id.audioSpeed);
      if (audioSpeed == null) {
        break missingId;
      }

      missingName = "bookCover";
      ImageView bookCover = rootView.findViewById(R.id.book_cover);
      if (bookCover == null) {
        break missingId;
      }

      missingName = "bottomContainer";
      ConstraintLayout bottomContainer = rootView.findViewById(R.id.bottomContainer);
      if (bottomContainer == null) {
        break missingId;
      }

      missingName = "close";
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingName = "collapse";
      ImageView collapse = rootView.findViewById(R.id.collapse);
      if (collapse == null) {
        break missingId;
      }

      missingName = "currentTime";
      TextView currentTime = rootView.findViewById(R.id.current_time);
      if (currentTime == null) {
        break missingId;
      }

      missingName = "layoutChapterHeader";
      ConstraintLayout layoutChapterHeader = rootView.findViewById(R.id.layout_chapter_header);
      if (layoutChapterHeader == null) {
        break missingId;
      }

      missingName = "lineSeparatorBottom";
      View lineSeparatorBottom = rootView.findViewById(R.id.lineSeparatorBottom);
      if (lineSeparatorBottom == null) {
        break missingId;
      }

      missingName = "lineSeparatorTop";
      View lineSeparatorTop = rootView.findViewById(R.id.lineSeparatorTop);
      if (lineSeparatorTop == null) {
        break missingId;
      }

      missingName = "overlay";
      View overlay = rootView.findViewById(R.id.overlay);
      if (overlay == null) {
        break missingId;
      }

      missingName = "playListSlidingPanel";
      // findViewById also checks the view it is called on, so if the root itself carried this ID,
      // the field would point at the same view as rootView.
      SlidingUpPanelLayout playListSlidingPanel = rootView.findViewById(R.id.play_list_sliding_panel);
      if (playListSlidingPanel == null) {
        break missingId;
      }

      missingName = "playStop";
      ImageButton playStop = rootView.findViewById(R.id.play_stop);
      if (playStop == null) {
        break missingId;
      }

      missingName = "rvPlaylist";
      RecyclerView rvPlaylist = rootView.findViewById(R.id.rv_playlist);
      if (rvPlaylist == null) {
        break missingId;
      }

      missingName = "seekBackward";
      ImageButton seekBackward = rootView.findViewById(R.id.seek_backward);
      if (seekBackward == null) {
        break missingId;
      }

      missingName = "seekBar";
      SeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      missingName = "seekForward";
      ImageButton seekForward = rootView.findViewById(R.id.seek_forward);
      if (seekForward == null) {
        break missingId;
      }

      missingName = "timer";
      ImageButton timer = rootView.findViewById(R.id.timer);
      if (timer == null) {
        break missingId;
      }

      missingName = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingName = "titleAudioBook";
      TextView titleAudioBook = rootView.findViewById(R.id.title_audio_book);
      if (titleAudioBook == null) {
        break missingId;
      }

      missingName = "totalTime";
      TextView totalTime = rootView.findViewById(R.id.total_time);
      if (totalTime == null) {
        break missingId;
      }

      missingName = "viewPagerPlaylist";
      DiscreteScrollView viewPagerPlaylist = rootView.findViewById(R.id.view_pager_playlist);
      if (viewPagerPlaylist == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned views. The cast of rootView is unchecked, so a
      // layout with another root type throws ClassCastException here rather than the
      // NullPointerException below.
      return new FragmentAudioBookPlayerBinding((SlidingUpPanelLayout) rootView, arrowDown,
          arrowUp, audioSpeed, bookCover, bottomContainer, close, collapse, currentTime,
          layoutChapterHeader, lineSeparatorBottom, lineSeparatorTop, overlay, playListSlidingPanel,
          playStop, rvPlaylist, seekBackward, seekBar, seekForward, timer, title, titleAudioBook,
          totalTime, viewPagerPlaylist);
    }
    // Reached only through a break, so at this point missingName is always the name of the lookup
    // that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
