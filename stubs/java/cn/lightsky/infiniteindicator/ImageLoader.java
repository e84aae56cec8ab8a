// Stand-in for the cn.lightsky infiniteindicator library (not served by any registry), written for
// this project's callers (StoreActivity, GlideImageLoader, StorePresenter, ToolbarStoreBinding):
// loads a page's image source into the page's ImageView.
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void load(Context context, ImageView targetView, Object res);
}
