/*
 * Stores a script value into target under the fixed key through f, then returns that same target
 * so calls can be chained.
 */
package unnamed;

public final class PrimitiveWrapperBinder implements uce {
    public final ooe target;
    public final String key;

    public PrimitiveWrapperBinder(ooe target, String str) {
        this.target = target;
        this.key = str;
    }

    @Override // unnamed.uce
    public final ooe a(ScriptValue value) {
        String str = this.key;
        ooe target = this.target;
        target.f(str, value);
        return target;
    }
}
