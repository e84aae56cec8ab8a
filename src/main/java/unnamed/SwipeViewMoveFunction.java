/*
 * Adapts ImageViewerView.handleSwipeViewMove to a two-argument function. The function is bound to
 * the view receiver passed to the constructor and reports the target's name, owner and signature
 * for reflection.
 */
package unnamed;

import com.stfalcon.imageviewer.viewer.view.ImageViewerView;

import kotlin.reflect.KDeclarationContainer;

public final class SwipeViewMoveFunction extends FunctionAdapter implements SuspendFunction2 {
    public SwipeViewMoveFunction(int i, Object obj) {
        super(i, obj);
    }

    @Override
    public final String getName() {
        return "handleSwipeViewMove";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ImageViewerView.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor: the target takes a float and an int and returns void.
        return "handleSwipeViewMove(FI)V";
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are unboxed from Number, so any numeric type is accepted; the receiver must be
        // an ImageViewerView or the cast throws.
        float floatValue = ((Number) obj).floatValue();
        int intValue = ((Number) obj2).intValue();
        ImageViewerView._access$handleSwipeViewMove((ImageViewerView) this.receiver, floatValue, intValue);
        return Unit.INSTANCE;
    }
}
