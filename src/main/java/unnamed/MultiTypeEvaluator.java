/*
 * Animation evaluator with two modes fixed at construction. Kind 1 interpolates Floats and snaps
 * results below 0.1 to 0. Kind 0 morphs oh8 node arrays into a reused array.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class MultiTypeEvaluator implements TypeEvaluator {
    public final int kind;
    /**
     * Holds a FloatEvaluator for kind 1. For kind 0 it starts null and later holds the working
     * node array.
     */
    public Object evaluator;

    public MultiTypeEvaluator(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.evaluator = new FloatEvaluator();
                return;
            default:
                return;
        }
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                oh8[] fromNodes = (oh8[]) obj;
                oh8[] toNodes = (oh8[]) obj2;
                if (ph8.canMorph(fromNodes, toNodes)) {
                    if (!ph8.canMorph((oh8[]) this.evaluator, fromNodes)) {
                        // The working array is replaced by a deep copy of the start nodes only
                        // when canMorph rejects the cached one.
                        this.evaluator = ph8.deepCopyNodes(fromNodes);
                    }
                    for (int i = 0; i < fromNodes.length; i++) {
                        ((oh8[]) this.evaluator)[i].b(fromNodes[i], toNodes[i], f);
                    }
                    // While it stays compatible, each call writes into and returns the same array,
                    // so the next frame overwrites values a caller still holds.
                    return (oh8[]) this.evaluator;
                }
                fec.B("Can't interpolate between two incompatible pathData");
                return null;
            default:
                float fFloatValue = ((FloatEvaluator) this.evaluator).evaluate(f, (Float) obj, (Float) obj2).floatValue();
                // Example: 0.05 becomes 0.0 and 0.3 stays 0.3. Any negative result also becomes
                // 0.0.
                return Float.valueOf(fFloatValue < 0.1f ? 0.0f : fFloatValue);
        }
    }
}
