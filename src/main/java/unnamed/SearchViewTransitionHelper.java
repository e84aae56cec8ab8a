/*
 * Builds and runs the close transition of a Material SearchView, with or without a linked
 * SearchBar, plus the helpers that transition needs. At construction it caches the SearchView's
 * child views and resolves theme motion values. Each hide call first cancels whatever is running,
 * then starts a new transition. A running transition is held either as a TransitionState in
 * runningTransition, which groups plain animators with dynamic animations and end listeners, or as
 * a plain AnimatorSet in hideAnimator. cancelAnimations tears down both kinds, and the alpha and
 * offset helpers turn progress values and view positions into animation values.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.internal.TouchObserverFrameLayout;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

import java.util.ArrayList;
import java.util.List;

public final class SearchViewTransitionHelper {
    public static final TimeInterpolator linearInterpolator;
    /**
     * Kind 0 when docked, 1 otherwise. It supplies the back-button fade and translation parts of
     * the SearchBar path.
     */
    public final AnimationFactory animationFactory;
    /**
     * Set only on the path without a search bar, so that cancelAnimations can stop it.
     */
    public AnimatorSet hideAnimator;
    public final int showDuration;
    public final TimeInterpolator showInterpolator;
    public final int hideDuration;
    public final TimeInterpolator hideInterpolator;
    public final RoundedCornersHelper roundedCornersHelper;
    public AnimatorSet backgroundAnimator;
    /**
     * Non-null while a SearchBar-linked transition is held; cancelAnimations clears it.
     */
    public TransitionState runningTransition;
    public final ClippableRoundedCornerLayout containerLayout;
    public final ImageButton backButton;
    public SearchBar searchBar;
    public final View scrimView;
    public final Toolbar dockedToolbar;
    public final TextView hintView;
    public final View dividerView;
    public final TextView titleView;
    public final FrameLayout dockedContainer;
    public final MaterialToolbar toolbar;
    public final EditText editText;
    public final View backgroundView;
    public final TouchObserverFrameLayout touchObserverLayout;
    public final FrameLayout fullscreenContainer;
    public final SearchView searchView;
    public final Context context;

    public SearchViewTransitionHelper(Context context, SearchView searchView, boolean isDocked) {
        this.context = context;
        this.searchView = searchView;
        this.scrimView = searchView.a;
        this.backgroundView = searchView.c;
        this.containerLayout = searchView.b;
        this.dockedContainer = searchView.e;
        this.fullscreenContainer = searchView.f;
        this.toolbar = searchView.g;
        this.dockedToolbar = searchView.h;
        this.titleView = searchView.i;
        this.hintView = searchView.j;
        this.editText = searchView.k;
        this.backButton = searchView.l;
        this.dividerView = searchView.m;
        this.touchObserverLayout = searchView.n;
        this.roundedCornersHelper = new RoundedCornersHelper(containerLayout);
        int showMotionId = ThemeAttrs.motionEasingStandardAccelerateInterpolator;
        TimeInterpolator showDefault = SearchViewTransitionHelper.linearInterpolator;
        // Both interpolators pass linearInterpolator as the default. The static block has already
        // assigned it, because static initialization runs before any constructor.
        this.showInterpolator = ThemeMotion.resolveThemeInterpolator(context, showMotionId, showDefault);
        int hideMotionId = ThemeAttrs.motionEasingStandardDecelerateInterpolator;
        this.hideInterpolator = ThemeMotion.resolveThemeInterpolator(context, hideMotionId, showDefault);
        // Each duration passes 100 ms as the default for its theme attribute.
        this.showDuration = ThemeMotion.resolveThemeDuration(context, ThemeAttrs.motionDurationShort1, 100);
        this.hideDuration = ThemeMotion.resolveThemeDuration(context, ThemeAttrs.motionDurationShort2, 100);
        this.animationFactory = isDocked ? new AnimationFactory(this, 0) : new AnimationFactory(this, 1);
    }

    /**
     * Makes every child of the toolbar's action menu unclickable and unfocusable. It does nothing
     * when the toolbar has no action menu view.
     */
    public static final void disableMenuItems(Toolbar toolbar) {
        ViewGroup view = ToolbarViews.getActionMenuView(toolbar);
        if (view != null) {
            int i = 0;
            int count = view.getChildCount();

            while (i < count) {
                View childView = view.getChildAt(i);
                childView.setClickable(false);
                childView.setFocusable(false);
                childView.setFocusableInTouchMode(false);
                i++;
            }
        }

    }

    /**
     * Adds icon animators to the given set only when searchView.w is set. A 0 to 1 animator drives
     * an ArrowDrawable or a BackDrawable, and another animates the button itself when the search
     * bar shows no navigation icon. When the flag is not set, both drawable types jump straight to
     * progress 1. Every animator joins through playTogether, so each one follows the set's timing.
     */
    public final void addNavigationIconAnimations(AnimatorSet animatorSet) {
        ImageView button = ToolbarViews.getNavigationIconButton(toolbar);
        if (button != null) {
            Drawable drawable = button.getDrawable();
            drawable = DrawableUnwrapper.unwrap(drawable);
            boolean wrapped = searchView.w;
            if (wrapped) {
                ValueAnimator updateAnimator;
                Animator.AnimatorUpdateListener updateListener;
                if (drawable instanceof ArrowDrawable) {
                    updateAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    updateListener = new DrawableUpdateListener((ArrowDrawable) drawable, 9);
                    updateAnimator.addUpdateListener(updateListener);
                    animatorSet.playTogether(new Animator[]{updateAnimator});
                }

                if (drawable instanceof BackDrawable) {
                    updateAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    updateListener = new DrawableUpdateListener((BackDrawable) drawable, 10);
                    updateAnimator.addUpdateListener(updateListener);
                    animatorSet.playTogether(new Animator[]{updateAnimator});
                }

                Toolbar localToolbar = searchBar;
                if (localToolbar != null && localToolbar.getNavigationIcon() == null) {
                    updateAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    updateListener = new DrawableUpdateListener(button, 11);
                    updateAnimator.addUpdateListener(updateListener);
                    animatorSet.playTogether(new Animator[]{updateAnimator});
                }
            } else {
                if (drawable instanceof ArrowDrawable) {
                    ((ArrowDrawable) drawable).setProgress(1.0F);
                }

                if (drawable instanceof BackDrawable) {
                    ((BackDrawable) drawable).setProgress(1.0F);
                }
            }
        }

    }

    public final void cancelAnimations() {
        TransitionState localState = runningTransition;
        if (localState != null) {
            ArrayList dynamicAnimations = localState.dynamicAnimations;
            ArrayList runningAnimators = localState.runningAnimators;
            // Each list is copied, then cleared, and the copy is walked, so listeners fired by
            // end() cannot change the list being iterated.
            ArrayList animators = new ArrayList<>(runningAnimators);
            runningAnimators.clear();
            for (Animator animator : (ArrayList<Animator>) animators) {
                animator.end();
            }

            ArrayList animations = new ArrayList<>(dynamicAnimations);
            dynamicAnimations.clear();
            for (zd3 localAnimation : (ArrayList<zd3>) animations) {
                if (localAnimation instanceof DotAnimator) {
                    DotAnimator dotAnimator = (DotAnimator) localAnimation;
                    // A dot animation already past 0 is skipped to its end; one at 0 or below gets
                    // a() instead.
                    if (dotAnimator.state.value > 0.0D) {
                        dotAnimator.skipToEnd();
                        continue;
                    }

                    dotAnimator.a();
                    continue;
                }

                localAnimation.a();
            }

            localState.endListeners.clear();
            localState.counter = 0;
            localState.ended = false;
            runningTransition = null;
        }

        AnimatorSet localAnimatorSet = hideAnimator;
        if (localAnimatorSet != null) {
            // The plain set is cancelled rather than ended as the animators above are, so it stops
            // at its current values.
            localAnimatorSet.cancel();
            hideAnimator = null;
        }

    }

    public final ValueAnimator createBackButtonFade(boolean show) {
        ValueAnimator alphaFadeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        // Showing fades in over 50 ms after a 250 ms delay; hiding takes 42 ms with no delay.
        alphaFadeAnimator.setDuration((long) (show ? 50 : 42));
        alphaFadeAnimator.setStartDelay((long) (show ? 250 : 0));
        TimeInterpolator interpolator = AnimationInterpolators.LINEAR_INTERPOLATOR;
        alphaFadeAnimator.setInterpolator(ReversibleInterpolator.of(show, interpolator));
        Animator.AnimatorUpdateListener alphaListener = UpdateListeners.alphaListener(backButton);
        alphaFadeAnimator.addUpdateListener(alphaListener);
        return alphaFadeAnimator;
    }

    /**
     * Moves the container's translationY from its full height (for example 800 px) to 0, together
     * with the icon animators. The set's 350 or 300 ms duration and its fast-out-slow-in
     * interpolator apply to every child.
     */
    public final AnimatorSet createTranslationAnimator(boolean show) {
        AnimatorSet translationAnimatorSet = new AnimatorSet();
        ClippableRoundedCornerLayout container = containerLayout;
        float height = container.getHeight();

        ValueAnimator translateContainerAnimator = ValueAnimator.ofFloat(height, 0.0F);

        Animator.AnimatorUpdateListener translationYListener = UpdateListeners.translationYListener(container);

        translateContainerAnimator.addUpdateListener(translationYListener);

        translationAnimatorSet.playTogether(new Animator[]{translateContainerAnimator});
        addNavigationIconAnimations(translationAnimatorSet);
        translationAnimatorSet.setInterpolator(ReversibleInterpolator.of(show, AnimationInterpolators.FAST_OUT_SLOW_IN_INTERPOLATOR));
        translationAnimatorSet.setDuration((long) (show ? 350 : 300));
        return translationAnimatorSet;
    }

    /**
     * With a prefix view, the result is the difference of the two views' left offsets. Without
     * one, it is derived from searchBar, which must then be set. Left to right, barLeft 16,
     * paddingStart 8 and marginStart 4 give 16 - 4 + 8 = 20. Right to left, with bar width 300 and
     * searchView right 360, the result is 300 + 16 + 4 - 8 - 360 = -48.
     */
    public final int calculateHorizontalOffset(View searchPrefixView, View prefixTextView) {
        if (searchPrefixView == null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) prefixTextView.getLayoutParams();
            int marginStart = layoutParams.getMarginStart();
            int paddingStart = searchBar.getPaddingStart();
            int barLeft = getLeftOffset(searchBar);
            if (RtlHelper.isLayoutRtl(searchBar)) {
                int barWidth = searchBar.getWidth();
                return barWidth + barLeft + marginStart - paddingStart - searchView.getRight();
            } else {
                return barLeft - marginStart + paddingStart;
            }
        } else {
            return getLeftOffset(searchPrefixView) - getLeftOffset(prefixTextView);
        }
    }

    /**
     * Adds the view's left to each ancestor's left up to, but not including, the SearchView's
     * parent, giving an x in that parent's layout coordinates. Scroll and translation are not
     * counted. If that parent is not an ancestor, the sum runs up to the root.
     */
    public final int getLeftOffset(View creatorView) {
        int left = creatorView.getLeft();
        for (ViewParent parent = creatorView.getParent(); parent instanceof View && parent != searchView.getParent(); parent = parent.getParent()) {
            left += ((View) parent).getLeft();
        }

        return left;
    }

    /**
     * Same walk as getLeftOffset, summing tops to give the y position.
     */
    public final int getTopOffset(View creatorView) {
        int top = creatorView.getTop();
        for (ViewParent parent = creatorView.getParent(); parent instanceof View && parent != searchView.getParent(); parent = parent.getParent()) {
            top += ((View) parent).getTop();
        }

        return top;
    }

    /**
     * Cancels any running transition first so two cannot overlap, and clears focus from the input
     * when searchView.f() holds. With a search bar, the factory's parts run inside a
     * TransitionState; without one, the local translation set runs on its own. In both cases the
     * returned set is the one kept for cancelAnimations.
     */
    public final AnimatorSet createHideAnimator() {
        cancelAnimations();
        SearchBar bar = searchBar;
        View input = editText;
        SearchView view = this.searchView;
        if (bar != null) {
            if (view.f()) {
                input.clearFocus();
            }

            TransitionState state = new TransitionState();
            AnimationFactory factory = animationFactory;
            AnimatorSet backButtonAnimator = factory.createBackButtonFade(false);
            // A 250 ms icon set is nested into the back-button fade only when no background
            // animator exists.
            if (backgroundAnimator == null) {
                AnimatorSet set = new AnimatorSet();
                addNavigationIconAnimations(set);
                set.setDuration(250L);
                TimeInterpolator interpolator = ReversibleInterpolator.of(false, AnimationInterpolators.FAST_OUT_SLOW_IN_INTERPOLATOR);
                set.setInterpolator(interpolator);
                backButtonAnimator.playTogether(new Animator[]{set});
            }

            // Registering the set and the dynamic animations in the state lets cancelAnimations
            // end them if another transition starts.
            state.runningAnimators.add(backButtonAnimator);

            for (DotAnimator animator : (List<DotAnimator>) factory.createTranslationAnimator(false)) {
                state.dynamicAnimations.add(animator);
            }

            // The kind-1 callback is added before start, so it is in place when the state
            // finishes.
            TransitionEndCallback endCallback = new TransitionEndCallback(this, state, 1);

            state.endListeners.add(endCallback);
            state.start();
            runningTransition = state;
            return backButtonAnimator;
        } else {
            if (view.f()) {
                input.clearFocus();
            }

            AnimatorSet backButtonAnimator = createTranslationAnimator(false);
            backButtonAnimator.addListener(new TransitionListener(this, backButtonAnimator, 1));
            backButtonAnimator.start();
            hideAnimator = backButtonAnimator;
            return backButtonAnimator;
        }
    }

    public final void setBackgroundAlpha(float alphaProgress) {
        // mutate keeps the change from reaching other users of the same drawable state. A progress
        // of 0.5 gives 127, since the cast truncates 127.5.
        backgroundView.getBackground().mutate().setAlpha((int) (alphaProgress * (float) 255));
    }

    /**
     * Applies one alpha to the back button, the divider and the touch observer layout, and to the
     * toolbar's action menu only when searchView.x is set.
     */
    public final void setContentAlpha(float alphaProgress) {
        backButton.setAlpha(alphaProgress);
        dividerView.setAlpha(alphaProgress);
        touchObserverLayout.setAlpha(alphaProgress);
        if (searchView.x) {
            View actionMenuView = ToolbarViews.getActionMenuView(toolbar);
            if (actionMenuView != null) {
                actionMenuView.setAlpha(alphaProgress);
            }
        }

    }

    /**
     * Returns false when the search bar's menu resource id is -1, when searchView.x is unset, or
     * when the menu is null or empty. Otherwise it returns true as soon as one menu item is
     * visible. searchBar must be set before this is called.
     */
    public final boolean hasVisibleMenuItems() {
        if (searchBar.getMenuResId() != -1 && searchView.x) {
            Menu menu = searchBar.getMenu();
            if (menu != null) {
                int i = 0;

                for (int count = menu.size(); i < count; ++i) {
                    if (menu.getItem(i).isVisible()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    static {
        linearInterpolator = AnimationInterpolators.LINEAR_INTERPOLATOR;
    }
}
