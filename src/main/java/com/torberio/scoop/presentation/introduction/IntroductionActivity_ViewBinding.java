/*
 * Binds the introduction screen's pager, indicator and Open Store button, sends button clicks to
 * onOpenStoreClicked, and undoes all of this on unbind, which may run only once.
 */
package com.torberio.scoop.presentation.introduction;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torberio.scoop.R;

import me.relex.circleindicator.CircleIndicator;

public class IntroductionActivity_ViewBinding implements Unbinder {
  private IntroductionActivity target;

  /**
   * The button is kept here so that unbind can detach its click listener.
   */
  private View viewOpenStore;

  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroductionActivity_ViewBinding(final IntroductionActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_intro, "field 'viewPager'", ViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", CircleIndicator.class);
    // The button is found once as a plain view, so the same reference serves both the field cast
    // and the click listener, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_open_store, "field 'btnOpenStore' and method 'onOpenStoreClicked'");
    target.btnOpenStore = Utils.castView(view, R.id.btn_open_store, "field 'btnOpenStore'", Button.class);
    viewOpenStore = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // the previous click, so a quick double tap does not open the store twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenStoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.btnOpenStore = null;

    // Removing the listener stops a late click from calling into an activity whose bindings are
    // gone.
    viewOpenStore.setOnClickListener(null);
    viewOpenStore = null;
  }
}
