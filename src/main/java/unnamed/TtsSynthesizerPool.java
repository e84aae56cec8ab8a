/*
 * Keeps the TTS synthesizers for the TTS bridge channel in an insertion-ordered map.
 */
package unnamed;

import com.telnetro.nativebridge.message.NativeBridgeChannelId;
import com.telnetro.readingsystem.base.TtsSynthesizer;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class TtsSynthesizerPool extends BridgeInputHolder {
    public int state;
    public final NativeBridgeChannelId channelId = NativeBridgeChannelId.TTS;
    public final LinkedHashMap synthesizers = new LinkedHashMap();

    @Override // unnamed.BridgeInputHolder
    public final void setup() {
        LinkedHashMap linkedHashMap = this.synthesizers;
        Iterator it = linkedHashMap.values().iterator();
        while (it.hasNext()) {
            TtsSynthesizer ttsSynthesizer = (TtsSynthesizer) it.next();
            ttsSynthesizer.destroy();
        }
        linkedHashMap.clear();
    }
}
