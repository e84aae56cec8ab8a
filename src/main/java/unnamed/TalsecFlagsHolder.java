/*
 * Static holder whose getTalsecFlags returns the buffer from talsec.b.a(). It returns a
 * zero-length buffer when talsec is still null.
 */
package unnamed;

import com.zallador.talsec.security.l1;

import java.nio.ByteBuffer;

public abstract class TalsecFlagsHolder {

    public static l1 talsec;

    public static ByteBuffer getTalsecFlags() {
        l1 current = talsec;
        if (current == null) {
            return ByteBuffer.wrap(new byte[]{});
        }
        var state = current.b;
        return state.a();
    }

}
