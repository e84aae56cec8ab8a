/*
 * Observer for an Event carrying a Boolean: each unhandled value is passed to setVisibleOrGone for
 * the fragment's loading animation view, and the call returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.presentation.library.allcontent.AllContentFragment;
import com.torberio.scoop.presentation.uikit.extension.Event;
import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;

public final class LoadingVisibilityObserver implements Function1 {
    public final AllContentFragment fragment;

    public LoadingVisibilityObserver(AllContentFragment allContentFragment) {
        this.fragment = allContentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) ((Event) obj).getContentIfNotHandled();
        // A null content leaves the view as it is, and the cast requires any content to be a
        // Boolean.
        if (bool != null) {
            AllContentFragment allContentFragment = fragment;
            boolean booleanValue = bool.booleanValue();
            LottieAnimationView lottieAnimationView = allContentFragment.getBinding().loadingView;
            // getClass() dereferences the bound view, failing early with a NullPointerException if
            // it is null.
            lottieAnimationView.getClass();
            ViewExtensionKt.setVisibleOrGone(lottieAnimationView, booleanValue);
        }
        return Unit.INSTANCE;
    }
}
