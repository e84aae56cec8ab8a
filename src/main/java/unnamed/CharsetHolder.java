/*
 * Serialized form of a Guava string funnel: only the charset name is stored, and readResolve
 * rebuilds the funnel from it on deserialization.
 */
package unnamed;

import com.google.common.hash.Funnels;
import java.io.Serializable;
import java.nio.charset.Charset;

public final class CharsetHolder implements Serializable {
    private static final long serialVersionUID = 0;
    public final String charsetName;

    public CharsetHolder(Charset charset) {
        this.charsetName = charset.name();
    }

    private Object readResolve() {
        return Funnels.stringFunnel(Charset.forName(this.charsetName));
    }
}
