/*
 * Implements twelve interfaces in one class and uses the kind value to pick a branch inside
 * several of its methods. Alongside the instance methods are static helpers. Each helper
 * concatenates its arguments into a message and throws one specific exception type.
 */
package unnamed;

import android.database.Cursor;
import android.text.Editable;
import android.util.Base64;
import android.view.View;

import com.torberio.scoop.presentation.share.ShareQuoteDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.components.DependencyException;
import com.yalantis.ucrop.UCropActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.nio.file.FileSystems;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

public final class DispatchAdapter implements z43, s0a, d72, nda, kxc, n28, v08, crb, ctb, nl5, k6c, x7c {
    /**
     * Fixed at construction. The methods accept, apply, a, get and t switch on it, while b, c,
     * dispose and f do not read it.
     */
    public final int kind;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    private final void ignore(Object obj) {
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * The capacity argument only sizes the StringBuilder. The message is prefix followed by value,
     * so prefix "index " with 3 gives "index 3".
     */
    public static void throwIllegalStateSized(int capacity, int value, Object prefix) {
        String message = new StringBuilder(capacity).append(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwInvalidObject(int value, String prefix) throws InvalidObjectException {
        // The message ends with a period, so prefix "size " with 5 gives "size 5.".
        throw new InvalidObjectException(new StringBuilder(prefix).append(value).append('.').toString());
    }

    public static void throwGeneralSecurity(Object value, String prefix) {
        try {
            // GeneralSecurityException is checked, so it is rethrown through sneakyThrow and this
            // method needs no throws clause. The outer throw never runs because sneakyThrow throws
            // itself.
            throw new GeneralSecurityException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwDependency(Object value, String prefix, Object suffix) {
        throw new DependencyException(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    public static void throwIllegalArgumentJoined(Object first, String prefix, Object second, Object third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwFileNotFound(Object value, String prefix) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwRuntime(Object value, String prefix) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwUnsupported(Object value, String prefix) {
        throw new UnsupportedOperationException(new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            // Kind 4 calls release on the holder's b and then falls through to return. Every other
            // kind does nothing.
            case 4:
                f2a holder = (f2a) obj;
                holder.b.release();
            default:
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                Cursor cursor = (Cursor) obj;
                // Kind 2 reports whether the cursor holds at least one row.
                return Boolean.valueOf(cursor.getCount() > 0);
            default:
                Cursor cursor2 = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                // Reads from the cursor's current position to its end. A cursor with no remaining
                // rows yields an empty list.
                while (cursor2.moveToNext()) {
                    // Column 1 goes to a, column 2's int goes through my8.valueOf into c, and
                    // column 3 fills b.
                    bf0 builder = q7c.builder().a(cursor2.getString(1));
                    builder.c(my8.valueOf(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    // A null column 3 stays null. Otherwise it is decoded with flag 0, which is
                    // Base64.DEFAULT.
                    byte[] decoded = string == null ? null : Base64.decode(string, 0);
                    builder.b = decoded;
                    arrayList.add(builder.b());
                }
                return arrayList;
        }
    }

    @Override // unnamed.ctb
    public int b(Editable editable) {
        int i = TextInputLayout.D0;
        // Returns 0 for a null editable, otherwise its character count.
        return editable != null ? editable.length() : 0;
    }

    @Override
    public void c(Exception exc) {
    }

    @Override // unnamed.crb
    public void dispose() {
        // Holding the o0b.getLock() lock keeps the read, update and write of d1b.a together.
        synchronized (o0b.getLock()) {
            qk8 current = d1b.a;
            qk8 none = null;
            qk8 updated;
            if (current != null) {
                a5 list = (a5) current;
                updated = list;
                // If this adapter is absent, the list is kept as it is. If it is found, k is
                // called with its index.
                int indexOf = list.indexOf(this);
                if (indexOf != -1) {
                    updated = updated.k(indexOf);
                }
            } else {
                updated = null;
            }
            // An empty or missing result is stored as null rather than as an empty list.
            d1b.a = updated != null && !updated.isEmpty() ? updated : none;
        }
    }

    @Override // unnamed.nda
    public double f(double d) {
        mw9.a companion = mw9.Companion;
        // Identity mapping: 2.5 returns 2.5.
        return d;
    }

    @Override
    public void a(j6c j6cVar, n6c n6cVar, boolean z) {
        // Kinds 22, 23, 24 and 25 call b, d, c and f on j6cVar respectively. Any other kind calls
        // a.
        switch (this.kind) {
            case 22:
                j6cVar.b(n6cVar);
                break;
            case 23:
                j6cVar.d(n6cVar);
                break;
            case 24:
                j6cVar.c(n6cVar);
                break;
            case 25:
                j6cVar.f(n6cVar);
                break;
            default:
                j6cVar.a(n6cVar);
                break;
        }
    }

    @Override // unnamed.z43
    public FileAttribute get() throws IOException {
        switch (this.kind) {
            case 16:
                return PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString(""));
            default:
                // Any kind other than 16 throws, and the message names the default FileSystem.
                throw new IOException("unrecognized FileSystem type " + FileSystems.getDefault());
        }
    }

    @Override // unnamed.n28
    public k5d t(View v, k5d insets) {
        switch (this.kind) {
            case 10:
                // Kind 10 delegates to ShareQuoteDialog. Other kinds pad the view from the
                // system-bar insets.
                return ShareQuoteDialog.handleWindowInsets(v, insets);
            default:
                int i = UCropActivity.DEFAULT_COMPRESS_QUALITY;
                eg5 compatInsets = insets.a.i(c6d.systemBars());
                // The three inset values become start, top and end padding, bottom is forced to 0,
                // and the insets are returned as received.
                v.setPaddingRelative(compatInsets.a, compatInsets.b, compatInsets.c, 0);
                return insets;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
