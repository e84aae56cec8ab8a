/*
 * A one-argument function whose behaviour depends on kind. Several kinds only cast or null-check
 * the argument and return cfc.INSTANCE or a fixed value. Others read ids from a database
 * statement, restore a qsb from a two-item list, split a styled link range, update seek timing on
 * a qca, or convert between floats, pv, z53, qv and packed offsets. Any throwable raised inside is
 * rethrown unchecked through rethrow.
 */
package unnamed;

import android.content.res.Resources;

import com.torberio.scoop.presentation.login.identity.UserIdentityActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SwitchFunction2 implements dg4 {
    public final int kind;

    public SwitchFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            int kind = this.kind;
            // result starts true and is used only by kind 5.
            boolean result = true;
            switch (kind) {
                case 0:
                    {
                        // Kinds 0 to 2 cast the argument to iv and return cfc.INSTANCE, so an
                        // argument of another type throws ClassCastException.
                        iv value = (iv) arg;
                        return cfc.INSTANCE;
                    }
                case 1:
                    {
                        iv value = (iv) arg;
                        return cfc.INSTANCE;
                    }
                case 2:
                    {
                        iv value = (iv) arg;
                        return cfc.INSTANCE;
                    }
                case 3:
                    {
                        ((Resources) arg).getClass();
                        return Boolean.FALSE;
                    }
                case 4:
                    {
                        ((Resources) arg).getClass();
                        return Boolean.TRUE;
                    }
                case 5:
                    {
                        Resources resources = (Resources) arg;
                        resources.getClass();
                        // Masking uiMode with 0x30 keeps the Configuration.UI_MODE_NIGHT_MASK
                        // bits, and 32 is UI_MODE_NIGHT_YES, so this returns true only in night
                        // mode.
                        return (resources.getConfiguration().uiMode & 0x30) != 32 ? false : result;
                    }
                case 6:
                    {
                        p0a connection = (p0a) arg;
                        vnb.a companion = vnb.Companion;
                        connection.getClass();
                        // Kind 6 adds d0(0) for each row while l0() returns true, and the finally
                        // block closes the statement even when reading throws.
                        w0a statement = connection.p0("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                        ArrayList ids;
                        try {
                            ids = new ArrayList<>();
                            while (statement.l0()) {
                                ids.add(statement.d0(0));
                            }
                        } finally {
                            statement.close();
                        }
                        return ids;
                    }
                case 7:
                    {
                        ((Float) arg).getClass();
                        return cfc.INSTANCE;
                    }
                case 8:
                    {
                        ((Integer) arg).intValue();
                        return psb.a;
                    }
                case 9:
                    {
                        qsb.a companion = qsb.Companion;
                        arg.getClass();
                        // Kind 9 restores a qsb from a two-item list: item 0 goes through the
                        // annotated-string saver into a cw text, and item 1 goes through the iub
                        // saver into a range whose packed long a is passed on.
                        List values = (List) arg;
                        Object first = values.get(0);
                        t3a annotatedStringSaver = c4a.getAnnotatedStringSaver();
                        Boolean falseValue = Boolean.FALSE;
                        boolean isFalse = wl5.areEqual(first, falseValue);
                        iub range = null;
                        cw text;
                        // A null item, or Boolean.FALSE with a saver that is not an rx7, leaves
                        // the value null, and the getClass() call after it then throws
                        // NullPointerException, so both items must restore to non-null values.
                        if (isFalse && !(annotatedStringSaver instanceof rx7) || first == null) {
                            text = null;
                        } else {
                            text = (cw) annotatedStringSaver.g(first);
                        }
                        text.getClass();
                        Object second = values.get(1);
                        t3a saver = c4a.getSaver(iub.Companion);
                        if ((!wl5.areEqual(second, falseValue) || saver instanceof rx7) && second != null) {
                            range = (iub) saver.g(second);
                        }
                        range.getClass();
                        long packedRange = range.a;
                        return new qsb(text, packedRange, null, 4, null);
                    }
                case 10:
                    {
                        // Kinds 10 to 14 and 21 only cast the argument and return cfc.INSTANCE.
                        List values = (List) arg;
                        return cfc.INSTANCE;
                    }
                case 11:
                    {
                        x85 value = (x85) arg;
                        return cfc.INSTANCE;
                    }
                case 12:
                    {
                        qtb value = (qtb) arg;
                        return cfc.INSTANCE;
                    }
                case 13:
                    {
                        qtb value = (qtb) arg;
                        return cfc.INSTANCE;
                    }
                case 14:
                    {
                        qtb value = (qtb) arg;
                        return cfc.INSTANCE;
                    }
                case 15:
                    {
                        cw.c_2 range = (cw.c_2) arg;
                        Object item = range.a;
                        ArrayList list;
                        // Kind 15 gives a range whose item is an ra6 with a non-empty wtb a second
                        // range over the same start and end, carrying that wtb's y3b style, or a
                        // default y3b when the style is null. Any other range becomes a
                        // one-element list. Example: a link range over 4 to 9 gives [that range,
                        // style range 4 to 9].
                        if (item instanceof ra6 && !vtb._access$isNullOrEmpty(((ra6) item).a())) {
                            Object link = range.a;
                            link.getClass();
                            wtb styles = ((ra6) link).a();
                            y3b style;
                            if (styles == null || (style = styles.a) == null) {
                                style = new y3b(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                        null, null, 65535, null);
                            }
                            cw.c_2[] ranges = new cw.c_2[2];
                            int start = range.b;
                            int end = range.c;
                            ranges[0] = range;
                            ranges[1] = new cw.c_2(style, start, end);
                            list = tq1.arrayListOf(ranges);
                        } else {
                            list = tq1.arrayListOf(new cw.c_2[]{range});
                        }
                        return list;
                    }
                case 16:
                    {
                        ifa receiver = (ifa) arg;
                        dfa.INSTANCE.getClass();
                        // Kind 16 stores cfc.INSTANCE under the key dfa.B on the ifa receiver.
                        hfa key = dfa.B;
                        cfc unit = cfc.INSTANCE;
                        receiver.a(key, unit);
                        return unit;
                    }
                case 17:
                    {
                        w0a statement = (w0a) arg;
                        statement.getClass();
                        // Kind 17 returns l0() on the statement, boxed as a Boolean.
                        return statement.l0();
                    }
                case 18:
                    {
                        qca state = (qca) arg;
                        // Kind 18 reads f before and after notifying the listener. If f changed
                        // and a seek is active, a seek whose a is past the new f calls g() on the
                        // state. Otherwise the seek's g takes the new f, and when seek.b is null,
                        // h becomes the remaining share of it. With no seek, a non-zero new f
                        // calls j(). Example: e.a(0) of 0.25 and f of 400 give h = round(0.75 ×
                        // 400) = 300.
                        long previousTime = state.f;
                        s1b listener = state.h;
                        if (listener != null) {
                            listener.d(state, y6c.access$getSeekableTransitionStateTotalDurationChanged$p(), state.g);
                        }
                        long currentTime = state.f;
                        if (previousTime != currentTime) {
                            qca.b seek = state.o;
                            if (seek != null) {
                                if (seek.a > currentTime) {
                                    state.g();
                                } else {
                                    seek.g = currentTime;
                                    if (seek.b == null) {
                                        seek.h = aw6.roundToLong((1.0 - seek.e.a(0)) * state.f);
                                    }
                                }
                            } else if (currentTime != 0L) {
                                state.j();
                            }
                        }
                        return cfc.INSTANCE;
                    }
                case 19:
                    {
                        w0a statement = (w0a) arg;
                        y8c.a companion = y8c.Companion;
                        statement.getClass();
                        // Kind 19 collects column 0 of each row, narrowed to int, into a set, so
                        // duplicates collapse and longs outside int range wrap, then returns the
                        // built set.
                        Set ids = eka.createSetBuilder();
                        while (statement.l0()) {
                            ids.add((int) statement.getLong(0));
                        }
                        return eka.build(ids);
                    }
                case 20:
                    {
                        t28 value = (t28) arg;
                        UserIdentityActivity.Companion companion = UserIdentityActivity.Companion;
                        // Kind 20 only rejects a null t28.
                        value.getClass();
                        return cfc.INSTANCE;
                    }
                case 21:
                    {
                        dn8.a value = (dn8.a) arg;
                        return cfc.INSTANCE;
                    }
                case 22:
                    {
                        float value = (Float) arg;
                        // Kinds 22 and 23 box a Float or an Integer into pv, so Integer 3 becomes
                        // pv(3.0); kind 24 truncates pv.a back to an int, so pv(2.7) gives 2.
                        return new pv(value);
                    }
                case 23:
                    {
                        float value = ((Integer) arg).intValue();
                        return new pv(value);
                    }
                case 24:
                    return (int) ((pv) arg).a;
                case 25:
                    {
                        float value = ((z53) arg).a;
                        return new pv(value);
                    }
                case 26:
                    // Kind 26 turns pv.a into a boxed z53, the reverse of kind 25.
                    return z53.box_impl(z53.constructor_impl(((pv) arg).a));
                case 27:
                    {
                        d63 offset = (d63) arg;
                        // Kind 27 unpacks the d63 offset's x and y into a qv.
                        float x = d63.getX_D9Ej5fM(offset.a);
                        float y = d63.getY_D9Ej5fM(offset.a);
                        return new qv(x, y);
                    }
                case 28:
                    {
                        qv vector = (qv) arg;
                        float x = z53.constructor_impl(vector.a);
                        float y = z53.constructor_impl(vector.b);
                        // Kind 28 packs two floats into one long by their raw bits, and masking y
                        // with 0xffffffffL stops its sign from filling the upper half: the raw
                        // bits of -1.0f would otherwise widen to 0xFFFFFFFFBF800000 and overwrite
                        // x.
                        long xBits = Float.floatToRawIntBits(x);
                        // x goes into the high 32 bits, y into the low 32 bits
                        return d63.box_impl(d63.constructor_impl(Float.floatToRawIntBits(y)
                                & 0xffffffffL | xBits << 32));
                    }
                default:
                    {
                        lra offset = (lra) arg;
                        // The default kind reverses that packing for lra, reading the upper 32
                        // bits as x and the lower 32 as y.
                        float x = Float.intBitsToFloat((int) (offset.a >> 32));
                        float y = Float.intBitsToFloat((int) (0xffffffffL & offset.a));
                        return new qv(x, y);
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
