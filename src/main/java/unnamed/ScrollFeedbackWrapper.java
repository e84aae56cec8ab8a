package unnamed;

import android.view.ScrollFeedbackProvider;
import android.view.View;

public final class ScrollFeedbackWrapper implements ScrollListener {
    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackWrapper(View view) {
        this.provider = ScrollFeedbackProvider.createProvider(view);
    }

    @Override
    public final void onScrollLimit(int i, int i2, int i3, boolean z) {
        this.provider.onScrollLimit(i, i2, i3, z);
    }

    @Override
    public final void onScrollProgress(int i, int i2, int i3, int i4) {
        this.provider.onScrollProgress(i, i2, i3, i4);
    }
}
