/*
 * Builds platform picture-in-picture parameters in one call by passing every argument to the
 * matching PictureInPictureParams.Builder setter and returning the built object.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.graphics.Rect;
import android.util.Rational;
import androidx.annotation.DoNotInline;

import java.util.List;

public final class PipParamsFactory2 {
    public static final PipParamsFactory2 INSTANCE = new PipParamsFactory2();

    /**
     * DoNotInline keeps these platform calls inside this method. Auto-enter and seamless resize
     * need API 31, while expanded aspect ratio, close action, title and subtitle need API 33, so
     * call it only on 33 or later.
     */
    @DoNotInline
    public static final PictureInPictureParams create(
            Rational aspectRatio,
            List<RemoteAction> actions,
            Rect sourceRectHint,
            boolean autoEnter,
            boolean seamlessResize,
            Rational expandedAspectRatio,
            RemoteAction closeAction,
            CharSequence title,
            CharSequence subtitle
    ) {
        return new PictureInPictureParams.Builder()
                .setAspectRatio(aspectRatio)
                .setActions(actions)
                .setSourceRectHint(sourceRectHint)
                .setAutoEnterEnabled(autoEnter)
                .setSeamlessResizeEnabled(seamlessResize)
                .setExpandedAspectRatio(expandedAspectRatio)
                .setCloseAction(closeAction)
                .setTitle(title)
                .setSubtitle(subtitle)
                .build();
    }
}
