/*
 * Returns, on invoke, either the stored type list itself (mode 0) or the classifier of its first
 * KType (any other mode), so every non-zero mode needs a non-empty list.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.util.List;

import kotlin.reflect.KType;

public final class ClassifierProvider implements Function0 {

    public final int mode;
    public final List types;

    public ClassifierProvider(List types, int mode) {
        this.mode = mode;
        this.types = types;
    }

    @Override
    public final Object invoke() {
        return switch (mode) {
            case 0 -> types;
            case 1 -> ((KType) types.get(0)).getClassifier();
            default -> ((KType) types.get(0)).getClassifier();
        };
    }
}
