/*
 * Runs one of four actions on a single ImageViewerView, picked by the id stored at construction.
 * Id 0 calls the view's dismiss callback, 1 prepares the view's child views for the viewer, 2
 * returns the dismiss-to-bottom flag, and any other id calls a(). Only id 2 returns something
 * other than UnitResult.INSTANCE.
 */
package unnamed;

import com.stfalcon.imageviewer.viewer.view.ImageViewerView;

public final class ImageViewerCallback extends LambdaBase implements Callback0 {
    public final int callbackId;
    public final ImageViewerView viewerView;

    public ImageViewerCallback(ImageViewerView imageViewerView, int i) {
        super(0);
        this.callbackId = i;
        this.viewerView = imageViewerView;
    }

    @Override
    public final Object invoke() {
        int i = this.callbackId;
        ImageViewerView imageViewerView = this.viewerView;
        switch (i) {
            case 0:
                Callback0 onDismiss$imageviewer_release = imageViewerView.getOnDismiss$imageviewer_release();
                // With no dismiss callback set, this action does nothing.
                if (onDismiss$imageviewer_release != null) {
                    onDismiss$imageviewer_release.invoke();
                }
                return UnitResult.INSTANCE;
            case 1:
                ImageViewerView._access$prepareViewsForViewer(imageViewerView);
                return UnitResult.INSTANCE;
            case 2:
                // Returns the view's value directly instead of the unit value.
                return imageViewerView.getShouldDismissToBottom();
            default:
                imageViewerView.a();
                return UnitResult.INSTANCE;
        }
    }
}
