/*
 * An Observer that shows or hides the category topic screen's loading animation from an Event
 * carrying a Boolean.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.presentation.discovery.category.CategoryTopicActivity;
import com.torberio.scoop.presentation.uikit.extension.Event;
import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;

public final class LoadingVisibilityObserver2 implements Observer {
    public final CategoryTopicActivity activity;

    public LoadingVisibilityObserver2(CategoryTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object p1) {
        Boolean isLoading = (Boolean) ((Event) p1).getContentIfNotHandled();
        // A null content leaves the view unchanged. Otherwise true shows the animation and false
        // sets it to gone, so it takes no layout space.
        if (isLoading != null) {
            boolean isWriting = isLoading;

            LottieAnimationView loadingView = this.activity.getBinding().loadingView;
            loadingView.getClass();
            ViewExtensionKt.setVisibleOrGone(loadingView, isWriting);
        }

    }
}
