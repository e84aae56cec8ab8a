/*
 * Singleton encoder that writes a NetworkConnectionInfo into an ObjectEncoderContext as two named
 * fields, networkType and mobileSubtype.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldDescriptor NETWORK_TYPE_DESCRIPTOR = FieldDescriptor.of("networkType");
    public static final FieldDescriptor MOBILE_SUBTYPE_DESCRIPTOR = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        NetworkConnectionInfo info = (NetworkConnectionInfo)value;
        ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
        // Descriptors are created once as static fields and reused on every call.
        context.add(NETWORK_TYPE_DESCRIPTOR, info.getNetworkType());
        context.add(MOBILE_SUBTYPE_DESCRIPTOR, info.getMobileSubtype());
    }
}
