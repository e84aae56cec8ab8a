/*
 * A Gson ObjectConstructor whose construct call forwards the stored Type to one of two static
 * ConstructorConstructor methods, chosen by the kind given at construction.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class ConstructorFactory implements ObjectConstructor {
    public final int kind;
    public final Type type;

    public ConstructorFactory(int i, Type type) {
        this.kind = i;
        this.type = type;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        int i = this.kind;
        Type type = this.type;
        // Only kind 0 selects m; every other value, negatives included, falls through to f.
        switch (i) {
            case 0:
                return ConstructorConstructor.m(type);
            default:
                return ConstructorConstructor.f(type);
        }
    }
}
