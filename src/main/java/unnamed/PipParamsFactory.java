/*
 * Assembles picture-in-picture parameters in a single builder chain. @DoNotInline asks the
 * shrinker to keep this method separate, so the API 26 PictureInPictureParams builder is
 * referenced only here.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.graphics.Rect;
import android.util.Rational;
import androidx.annotation.DoNotInline;

import java.util.List;

/**
 * Builds {@link PictureInPictureParams} from an aspect ratio, actions and a source rect hint.
 */
public final class PipParamsFactory {
    /**
     * Singleton instance; create is static and can be called without it.
     */
    public static final PipParamsFactory INSTANCE = new PipParamsFactory();

    @DoNotInline
    public static final PictureInPictureParams create(
            Rational aspectRatio,
            List<RemoteAction> actions,
            Rect sourceRectHint
    ) {
        return new PictureInPictureParams.Builder()
                .setAspectRatio(aspectRatio)
                .setActions(actions)
                .setSourceRectHint(sourceRectHint)
                .build();
    }
}
