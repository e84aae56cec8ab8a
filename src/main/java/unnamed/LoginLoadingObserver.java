/*
 * Mirrors a Boolean loading flag on the login screen: while loading, it shows the loading
 * animation and disables the login button, and it hides the keyboard whenever true arrives.
 */
package unnamed;

import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.torberio.scoop.presentation.login.LoginActivity;
import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;

public final class LoginLoadingObserver implements Function1<Object, Unit> {
    public final LoginActivity activity;

    public LoginLoadingObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        // A null value changes nothing; a non-null value must be a Boolean, or the cast throws.
        if (obj != null) {
            boolean isLoading = (Boolean) obj;
            LoginActivity activity = this.activity;
            LottieAnimationView loadingView = activity.getBinding().loadingView;
            loadingView.getClass();
            ViewExtensionKt.setVisibleOrGone(loadingView, isLoading);
            activity.getBinding().btnLogin.setEnabled(!isLoading);
            // The keyboard is hidden only on true; a later false does not bring it back.
            if (isLoading) {
                LinearLayout root = activity.getBinding().getRoot();
                root.getClass();
                UiHelpersKt.hideKeyboard(root);
            }
        }
        return Unit.INSTANCE;
    }
}
