/*
 * Holds bridge input for the annotation layer channel id, with a map of entries that starts empty.
 */
package unnamed;

import com.telnetro.nativebridge.message.NativeBridgeChannelId;

import java.util.HashMap;

public final class AnnotationLayerChannel extends BridgeInputHolder {
    public final NativeBridgeChannelId channelId = NativeBridgeChannelId.ANNOTATION_LAYER;
    public final HashMap entries = new HashMap();
}
