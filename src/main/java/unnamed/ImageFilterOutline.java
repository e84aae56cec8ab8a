/*
 * Gives an ImageFilterView a rounded-rectangle outline matching its width and height, with mode
 * choosing how the corner radius is computed.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class ImageFilterOutline extends ViewOutlineProvider {

    public final ImageFilterView view;

    public final int mode;

    public ImageFilterOutline(ImageFilterView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void getOutline(View view1, Outline outline) {
        // Mode 0 radius is min(w, h) * f / 2, so 200 by 100 with f = 0.5 gives 25; other modes use
        // g as is. Sizes come from the stored view, not the argument.
        switch(this.mode) {
        case 0:
            {
                int w = this.view.getWidth();
                int h = this.view.getHeight();
                float round = this.view.f;
                outline.setRoundRect(0, 0, w, h, Math.min(w, h) * round / 2.0F);
            }
            break;
        default:
            outline.setRoundRect(0, 0, this.view.getWidth(), this.view.getHeight(), this.view.g);
            break;
        }
    }

}
