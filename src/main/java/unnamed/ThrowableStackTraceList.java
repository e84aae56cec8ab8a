/*
 * Read-only list view over either the characters of a CharSequence or the stack frames of a
 * Throwable, chosen by the constructor used and recorded in kind. For a CharSequence, get and size
 * read the sequence directly. For a Throwable they call the reflective methods bwb.b and bwb.c on
 * the object bwb.a, passing the throwable and, for get, the index. Nothing is copied, so each call
 * reads the source as it is then. As an AbstractList, add and set throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.Objects;

public final class ThrowableStackTraceList extends AbstractList {
    public final int kind;
    public final Object source;


    public ThrowableStackTraceList(CharSequence target) {
        this.kind = 0;
        this.source = target;
    }

    public ThrowableStackTraceList(Throwable target) {
        this.kind = 1;
        this.source = target;
    }

    @Override
    public final Object get(int index) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                CharSequence charSequence = (CharSequence) source;
                // Example: on "abc", index 3 fails this check, while index 1 returns 'b' boxed as
                // a Character.
                Preconditions4.checkElementIndex(index, charSequence.length());
                return charSequence.charAt(index);
            default:
                Method method = bwb.b;
                // An absent reflective method or receiver surfaces here as a NullPointerException.
                Objects.requireNonNull(method);
                Object obj = bwb.a;
                Objects.requireNonNull(obj);
                try {
                    // index is autoboxed to Integer for the reflective call.
                    Object[] objArr = new Object[]{(Throwable) source, index};
                    Object invoke = method.invoke(obj, objArr);
                    return (StackTraceElement) invoke;
                } catch (IllegalAccessException e) {
                    // An access failure goes to fec.u; null is returned only if that call returns.
                    fec.u(e);
                    return null;
                } catch (InvocationTargetException e2) {
                    // The cause raised inside the invoked method is rethrown through bwb.propagate
                    // in place of the InvocationTargetException wrapper.
                    throw bwb.propagate(e2.getCause());
                }
        }
    }

    @Override // java.util.AbstractList, java.util.List, java.util.Collection
    public final int size() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((CharSequence) source).length();
            default:
                Method method = bwb.c;
                Objects.requireNonNull(method);
                Object obj = bwb.a;
                Objects.requireNonNull(obj);
                try {
                    Object[] objArr = new Object[]{(Throwable) source};
                    Object invoke = method.invoke(obj, objArr);
                    return ((Integer) invoke).intValue();
                } catch (IllegalAccessException e) {
                    // As in get, 0 is returned only if fec.u returns.
                    fec.u(e);
                    return 0;
                } catch (InvocationTargetException e2) {
                    throw bwb.propagate(e2.getCause());
                }
        }
    }
}
