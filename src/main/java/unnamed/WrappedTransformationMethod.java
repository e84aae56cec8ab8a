/*
 * Wraps another transformation method, which may be null, and runs emoji processing on its output
 * once emoji support has loaded. Focus changes are only forwarded.
 */
package unnamed;
import androidx.emoji2.text.EmojiCompat;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class WrappedTransformationMethod implements TransformationMethod {
    /**
     * When null, text passes through untransformed before emoji processing.
     */
    public final TransformationMethod wrapped;

    public WrappedTransformationMethod(TransformationMethod wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        CharSequence itsText;
        // In edit mode the source is returned as given, skipping both the wrapped method and emoji
        // processing.
        if (view.isInEditMode()) {
            return source;
        }
        TransformationMethod transformationMethod = this.wrapped;
        if (transformationMethod != null) {
            itsText = transformationMethod.getTransformation(source, view);
        } else {
            itsText = source;
        }
        // Emoji processing only once loading has finished
        if (itsText != null && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            // Covers the whole text, from index 0 to its length.
            return EmojiCompat.get().process(itsText, 0, itsText.length());
        }
        // Reached when emoji loading is pending or has failed, or when the text is null.
        return itsText;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // With no wrapped method, focus changes do nothing.
        TransformationMethod transformationMethod = this.wrapped;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
