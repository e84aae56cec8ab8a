/*
 * Defers one of several boolean-driven actions as a Runnable: kind selects the action and fixes
 * which type target must be, and flag is the value applied. The boolean-and-stream constructor
 * always yields kind 4 with an InputStream target. With the other constructor, a kind and target
 * type that do not match fail with a ClassCastException in run.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.airbnb.lottie.LottieCompositionFactory;
import com.torberio.scoop.presentation.main.MainActivity;
import com.torberio.scoop.presentation.onboarding.OnBoardingActivity;
import com.torberio.scoop.presentation.splash.SplashActivity;

import java.io.InputStream;

public final class DeferredAction2 implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DeferredAction2(boolean value, InputStream inputStream) {
        kind = 4;
        flag = value;
        target = inputStream;
    }

    public DeferredAction2(int i, boolean value, Object obj) {
        kind = i;
        target = obj;
        flag = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ListenerHolder) this.target).listener.onChanged(flag);
                return;
            case 1:
                EventDispatcher2 eventDispatcher2 = (EventDispatcher2) this.target;
                androidx.media3.exoplayer.a player = ((PlayerSurfaceListener) Bytes.castNonNull(eventDispatcher2.listener)).player;
                // The player call is made only when the flag differs from the stored value, so
                // repeated equal values send nothing.
                if (player.Z != flag) {
                    player.Z = flag;
                    player.m.f(23, new BooleanEventInvoker(flag, 1));
                }
                return;
            case 2:
                ((CallbackHolder) this.target).callback.onChanged(flag);
                return;
            case 3:
                InactivityTimer inactivityTimer = (InactivityTimer) ((ObjectHolder) this.target).value;
                inactivityTimer.active = flag;
                // A disabled timer only records the flag. An enabled one first clears all pending
                // work on its handler, so going inactive cancels the timeout without scheduling a
                // new one.
                if (inactivityTimer.enabled) {
                    // restart the five-minute timeout while active
                    Handler handler = inactivityTimer.handler;
                    handler.removeCallbacksAndMessages(null);
                    if (inactivityTimer.active) {
                        handler.postDelayed(inactivityTimer.timeoutTask, 300000);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                boolean value = flag;
                LottieCompositionFactory.k(value, (InputStream) this.target);
                return;
            case 5:
                SplashActivity splashActivity = (SplashActivity) target;
                int stable = SplashActivity.$stable;
                // true routes to onboarding and false to the main screen, both through
                // startNewActivityAndClear.
                if (flag) {
                    ActivityUi.startNewActivityAndClear(splashActivity, OnBoardingActivity.class);
                } else {
                    ActivityUi.startNewActivityAndClear(splashActivity, MainActivity.class);
                }
                return;
            // Any kind outside 0 to 5 lands here and treats target as a View.
            default:
                KeyboardUtil.showKeyboard((View) target, flag);
                return;
        }
    }
}
