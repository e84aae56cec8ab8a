/*
 * Each instance pairs one integer kind with one target object, and run casts the target to the
 * type that kind expects and performs a single deferred step on it. The steps include replaying a
 * stored motion event, stepping an edge autoscroll, continuing a bottom-sheet settle, pulling a
 * drawer out by its peek distance, animating a fast-scroller value to zero, scrolling a form to
 * its button, rebuilding a toolbar menu and draining a background task queue. The two-argument
 * constructor accepts any pairing, so whoever posts it must match the target's type to the kind,
 * or run throws ClassCastException. Most cases act once and return, but the autoscroll case
 * reposts itself on each animation frame until it stops. The task-queue case loops on the calling
 * thread until no task is ready.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricViewModel;
import androidx.biometric.FingerprintDialogFragment;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ListFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.torberio.scoop.databinding.ActivityForgotPasswordBinding;
import com.torberio.scoop.databinding.ActivityRegisterBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Runs one of several small deferred actions on its target, selected by {@link #kind}. */
public final class DispatchRunnable5 implements Runnable {
    /**
     * Selects the case in run; any value outside 0 to 28, negatives included, takes the default
     * branch.
     */
    public final int kind;
    /**
     * Cast in run to whatever type the kind needs; when built from a BiometricViewModel it is a
     * WeakReference around that model.
     */
    public final Object target;

    /**
     * Holds the model only weakly, so a pending post of this runnable does not keep it reachable;
     * kind 2 is the case that reads the reference.
     */
    public DispatchRunnable5(BiometricViewModel model) {
        this.kind = 2;
        this.target = new WeakReference<>(model);
    }

    @Override
    public final void run() {
        int actionType;
        switch (this.kind) {
            case 0:
                AndroidComposeView androidComposeView = (AndroidComposeView) this.target;
                // Drops any other pending post of this same runnable so the stored event is
                // handled by this run only.
                androidComposeView.removeCallbacks(this);
                MotionEvent motionEvent = androidComposeView.o0;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    if (actionMasked != 10 && actionMasked != 1) {
                        actionType = 7;
                        if (actionMasked != 7) {
                            if (actionMasked == 8) {
                                actionType = 9;
                            } else if (actionMasked != 9) {
                                actionType = 2;
                            }
                        }
                        androidComposeView.I(motionEvent, actionType, androidComposeView.p0, false);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                final EdgeAutoScroller autoScroller = (EdgeAutoScroller) this.target;
                View targetView = autoScroller.target;
                final ScrollAnimator scroller = autoScroller.scroller;
                if (autoScroller.animating) {
                    // Restarts the ramp from now: stopTime -1 marks it as not stopping, and
                    // deltaTime is seeded so the first frame's elapsed time is measured from the
                    // start.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long startTime = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1L;
                        scroller.deltaTime = startTime;
                        scroller.stopValue = 0.5f;
                    }
                    // Keeps going while no stop time is set or the ramp-down window after it has
                    // not passed, and only while shouldAnimate agrees; otherwise the loop ends
                    // below.
                    if ((scroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + scroller.effectiveRampDown) && autoScroller.shouldAnimate()) {
                        // Sends one ACTION_CANCEL (3) to the target view the first time through,
                        // so its own touch handling lets go before programmatic scrolling begins.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            targetView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // A zero deltaTime means the ramp was never started, so no elapsed time
                        // can be measured.
                        if (scroller.deltaTime == 0) {
                            Errors.fail("Cannot compute scroll delta before calling start()");
                        } else {
                            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroller.getValueAt(currentAnimationTimeMillis);
                            long elapsed = currentAnimationTimeMillis - scroller.deltaTime;
                            scroller.deltaTime = currentAnimationTimeMillis;
                            // 4v − 4v² is 0 at v=0 and v=1 and peaks at 1 when v=0.5; with a 16 ms
                            // frame, v=0.5 and targetVelocity 2.0 the view scrolls (int)(16·1·2) =
                            // 32 px, then this runnable reposts for the next frame.
                            autoScroller.scrollTargetBy((int) (elapsed * (value * 4.0f + (-4.0f) * value * value) * scroller.targetVelocity));
                            ViewHelper.postOnAnimation(targetView, this);
                        }
                    } else {
                        // Clearing the flag is what stops the reposting; the next run returns at
                        // once.
                        autoScroller.animating = false;
                    }
                }
                return;
            case 2:
                Reference reference = (Reference) this.target;
                if (reference.get() != null) {
                    ((BiometricViewModel) reference.get()).getClass();
                    return;
                }
                return;
            case 3:
                SettleTracker tracker = (SettleTracker) this.target;
                // Cleared first so the behavior may post another settle step; settling continues
                // while dragHelper reports progress, otherwise targetState goes to Q only when P
                // is 2.
                tracker.settlingPosted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tracker.behavior;
                DragHelper dragHelper = bottomSheetBehavior.Q;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState);
                    return;
                } else if (bottomSheetBehavior.P == 2) {
                    bottomSheetBehavior.Q(tracker.targetState);
                    return;
                } else {
                    return;
                }
            case 4:
                ((Carousel) this.target).p.setProgress(0.0f);
                throw null;
            case 5:
                DialogFragment dialogFragment = (DialogFragment) this.target;
                // Hands the listener the dialog the fragment currently holds.
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            case 6:
                androidx.drawerlayout.widget.b drawerCallback = (androidx.drawerlayout.widget.b) this.target;
                DrawerLayout drawerLayout = drawerCallback.d;
                int peekDistance = drawerCallback.b.o;
                int gravity = drawerCallback.a;
                // Gravity 3 is the left edge; any other value is treated as the right drawer with
                // gravity 5.
                boolean leftEdge = gravity == 3;
                View drawer;
                int childLeft;
                if (leftEdge) {
                    drawer = drawerLayout.f(3);
                    // Left drawer's peek position is its negative width plus the peek distance,
                    // e.g. width 300 and peek 20 give −280; the right drawer uses parent width
                    // minus peek, e.g. 1080 − 20 = 1060.
                    childLeft = (drawer != null ? -drawer.getWidth() : 0) + peekDistance;
                } else {
                    drawer = drawerLayout.f(5);
                    childLeft = drawerLayout.getWidth() - peekDistance;
                }
                // Acts only if the drawer is currently further off-screen than the peek position
                // and h reports 0 for it; a drawer already past that point is left alone.
                if (drawer != null && ((leftEdge && drawer.getLeft() < childLeft) || (!leftEdge && drawer.getLeft() > childLeft))
                        && drawerLayout.h(drawer) == 0) {
                    DrawerLayout.a layoutParams = (DrawerLayout.a) drawer.getLayoutParams();
                    drawerCallback.b.t(drawer, childLeft, drawer.getTop());
                    layoutParams.c = true;
                    drawerLayout.invalidate();
                    View otherDrawer = drawerLayout.f(gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.d(otherDrawer, true);
                    }
                    // The flag makes the cancel go out once: every child receives a single
                    // ACTION_CANCEL at the current time, and later peeks skip this while q stays
                    // true.
                    if (!drawerLayout.q) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            drawerLayout.getChildAt(index).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        drawerLayout.q = true;
                    }
                }
                return;
            case 7:
                PressableView pressableView = (PressableView) this.target;
                // Cleared before the refresh so drawableStateChanged reads the view's current
                // state rather than the pending one.
                pressableView.pendingState = null;
                pressableView.drawableStateChanged();
                return;
            case 8:
                androidx.recyclerview.widget.s fastScroller = (androidx.recyclerview.widget.s) this.target;
                ValueAnimator valueAnimator = fastScroller.z;
                int animationState = fastScroller.A;
                // Only states 1 and 2 proceed; in state 1 the running animator is cancelled first,
                // and both then set state 3 and animate from the current animated value down to 0
                // over 500 ms.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                fastScroller.A = 3;
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 9:
                ((FingerprintDialogFragment) this.target).resetDialog();
                return;
            case 10:
                ActivityForgotPasswordBinding activityForgotPasswordBinding = (ActivityForgotPasswordBinding) this.target;
                NestedScrollView nestedScrollView = activityForgotPasswordBinding.nestedScrollLayout;
                // A takes offsets from the current scroll: dx brings horizontal scroll back to 0,
                // and dy moves so the button's bottom sits at the top, e.g. scrollY 100 and bottom
                // 900 give dy 800.
                nestedScrollView.A(0 - nestedScrollView.getScrollX(), activityForgotPasswordBinding.btnSend.getBottom() - nestedScrollView.getScrollY(), false);
                return;
            case 11:
                androidx.fragment.app.f0 effectsController = (androidx.fragment.app.f0) this.target;
                // Skips the call entirely when collection b has no entries.
                if (!effectsController.b.isEmpty()) {
                    effectsController.e();
                    return;
                }
                return;
            case 12:
                ((androidx.fragment.app.v) this.target).A(true);
                return;
            case 13:
                DeferredUpdater updater = (DeferredUpdater) this.target;
                // Cleared before update so the update itself may schedule another run without
                // being suppressed.
                updater.scheduled = false;
                updater.update();
                return;
            case 14:
                ViewGroup viewGroup = ((ListFragment) this.target).d;
                // Reports the container itself as the focusable view that has become available.
                viewGroup.focusableViewAvailable(viewGroup);
                return;
            case 15:
                ControllerRegistration registration = (ControllerRegistration) this.target;
                // Removes the entry keyed by the binder of the registration's controller;
                // checkNotNull is applied to that controller before its binder is read.
                registration.service.controller.remove(((androidx.media3.session.legacy.t) (androidx.media3.session.legacy.s) Asserts.checkNotNull(registration.controller)).a.getBinder());
                return;
            case 16:
                ((View) this.target).setNestedScrollingEnabled(true);
                return;
            case 17:
                ((MotionLayout) this.target).u0.a();
                return;
            case 18:
                RecyclerView recyclerView = (RecyclerView) this.target;
                // Runs only while u_2 is set and no layout is already requested; with s unset it
                // requests layout, with x set it just marks w so the work is deferred, otherwise
                // it calls v.
                if (recyclerView.u_2 && !recyclerView.isLayoutRequested()) {
                    if (!recyclerView.s) {
                        recyclerView.requestLayout();
                        return;
                    } else if (recyclerView.x) {
                        recyclerView.w = true;
                        return;
                    } else {
                        recyclerView.v();
                        return;
                    }
                }
                return;
            case 19:
                ActivityRegisterBinding activityRegisterBinding = (ActivityRegisterBinding) this.target;
                NestedScrollView nestedScrollView2 = activityRegisterBinding.nestedScrollLayout;
                // Same offset scheme as the forgot-password form, aimed at the register button's
                // bottom.
                nestedScrollView2.A(0 - nestedScrollView2.getScrollX(), activityRegisterBinding.btnRegister.getBottom() - nestedScrollView2.getScrollY(), false);
                return;
            case 20:
                ((StaggeredGridLayoutManager) this.target).L0();
                return;
            case 21:
                // Runs ready tasks on this thread, named after each task, until none is left.
                BackgroundTaskRunner runner = (BackgroundTaskRunner) this.target;
                QueuedTask task;
                synchronized (runner) {
                    // The counter and the first task are taken under the runner's lock, the same
                    // lock that guards afterRun and nextTask below.
                    runner.runCallCount = runner.runCallCount + 1;
                    task = runner.nextTask();
                }
                if (task == null) {
                    return;
                }
                // The thread's own name is saved here and restored on every exit path, including
                // failures.
                Thread currentThread = Thread.currentThread();
                String name = currentThread.getName();
                while (true) {
                    try {
                        currentThread.setName(task.name);
                        Logger logger = runner.logger;
                        TaskQueue queue = task.queue;
                        queue.getClass();
                        // Timing and start, finish and failure messages happen only when FINE is
                        // loggable; otherwise startNanos is left at -1 and never read.
                        boolean loggable = logger.isLoggable(Level.FINE);
                        long startNanos;
                        if (loggable) {
                            ((BackgroundTaskRunner.Backend) queue.runner.backend).getClass();
                            startNanos = System.nanoTime();
                            TaskLogging._access$log(logger, task, queue, "starting");
                        } else {
                            startNanos = -1L;
                        }
                        long delayNanos;
                        try {
                            delayNanos = task.runOnce();
                        } catch (Throwable failure) {
                            if (loggable) {
                                ((BackgroundTaskRunner.Backend) queue.runner.backend).getClass();
                                TaskLogging._access$log(logger, task, queue, "failed a run in " + TaskLogging.formatDuration(System.nanoTime() - startNanos));
                            }
                            // Rethrown so the outer handler reports the failed run to the runner
                            // instead of it being treated as finished.
                            throw failure;
                        }
                        if (loggable) {
                            ((BackgroundTaskRunner.Backend) queue.runner.backend).getClass();
                            TaskLogging._access$log(logger, task, queue, "finished run in " + TaskLogging.formatDuration(System.nanoTime() - startNanos));
                        }
                        synchronized (runner) {
                            // Reports the delay the task returned, then picks the next task while
                            // still holding the lock, so no other thread can claim it in between.
                            BackgroundTaskRunner._access$afterRun(runner, task, delayNanos, true);
                            task = runner.nextTask();
                        }
                    } catch (Throwable error) {
                        try {
                            synchronized (runner) {
                                // A failed run is reported with delay -1 and false; this also
                                // covers errors thrown by afterRun or nextTask themselves.
                                BackgroundTaskRunner._access$afterRun(runner, task, -1L, false);
                            }
                            // Anything other than an interrupt escapes unchecked through
                            // sneakyThrow, after the finally block restores the thread name.
                            if (!(error instanceof InterruptedException)) {
                                throw sneakyThrow(error);
                            }
                            // The interrupt is swallowed here, so the flag is set again to let
                            // later code on this thread see it.
                            Thread.currentThread().interrupt();
                        } finally {
                            currentThread.setName(name);
                        }
                        return;
                    }
                    // The loop ends as soon as nextTask yields nothing; otherwise the next
                    // iteration renames the thread for the new task.
                    if (task == null) {
                        currentThread.setName(name);
                        return;
                    }
                }
            case 22:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                View view = textInputLayout.c.g;
                view.performClick();
                // Skips any pressed-state animation the click started, so the drawables show their
                // final state at once.
                view.jumpDrawablesToCurrentState();
                return;
            case 23:
                ((Toolbar) this.target).v();
                return;
            case 24:
                ToolbarMenuHost menuHost = (ToolbarMenuHost) this.target;
                Window.Callback callback = menuHost.windowCallback;
                Menu menu = menuHost.getMenu();
                // Only a DispatchingMenu can pause its item-changed notifications; other menus are
                // rebuilt without that pause.
                DispatchingMenu dispatchingMenu = menu instanceof DispatchingMenu ? (DispatchingMenu) menu : null;
                if (dispatchingMenu != null) {
                    dispatchingMenu.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // Panel 0 must be both created and prepared; if either call returns false the
                    // menu is emptied again, so a half-built menu never stays.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    // Runs even when the callback throws, so notifications are never left switched
                    // off.
                    if (dispatchingMenu != null) {
                        dispatchingMenu.startDispatchingItemsChanged();
                    }
                }
            case 25:
                ((Supplier2) this.target).invoke();
                return;
            case 26:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 27:
                ViewPager viewPager = (ViewPager) this.target;
                // Scroll state goes back to 0 before q is called.
                viewPager.setScrollState(0);
                viewPager.q();
                return;
            case 28:
                ((ClientConnection) this.target).handle();
                return;
            default:
                // Reaches the client through the factory's connection and passes setHost a message
                // built from the client's class name.
                ConnectionHandler connectionHandler = ((ClientConnection) ((Factory2) this.target).connection).client;
                connectionHandler.setHost(connectionHandler.getClass().getName() + " disconnecting because it was signed out.");
                return;
        }
    }

    public DispatchRunnable5(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast never checks the type and checked throwables pass unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(error) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
