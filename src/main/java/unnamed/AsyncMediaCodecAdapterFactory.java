/*
 * Picks an adapter for each codec configuration: the one built by DefaultAdapterFactory, or an
 * AsyncMediaCodecAdapter, depending on API level and a device feature check. On the async path it
 * logs the track type, builds the adapter from the two sources when both are set, copies the
 * asyncEnabled flag, and then delegates creation to it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.IOException;

public final class AsyncMediaCodecAdapterFactory implements AdapterFactory {
    public final Context context;
    /**
     * False after the deprecated constructor and true after the others. Each new async adapter
     * gets a copy of it, so a change only reaches adapters created afterwards.
     */
    public boolean asyncEnabled;
    public final Provider2 primarySource;
    public final Provider2 secondarySource;

    @Deprecated
    public AsyncMediaCodecAdapterFactory() {
        this.context = null;
        this.primarySource = null;
        this.secondarySource = null;
    }

    public AsyncMediaCodecAdapterFactory(Context context, Provider2 primarySource, Provider2 secondarySource) {
        this.context = context;
        this.asyncEnabled = true;
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
    }

    public AsyncMediaCodecAdapterFactory(Context context) {
        this(context, null, null);
    }

    @Override // unnamed.AdapterFactory
    public final Adapter createAdapter(Configuration configuration) throws IOException {
        int i = Build.VERSION.SDK_INT;
        // The async adapter is used on API 31 and up, or on API 28 to 30 when a context exists and
        // reports the tv_screen feature. For example, API 29 with a null context falls back to the
        // default factory.
        if (i < 31 && (this.context == null || i < 28 || !this.context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen"))) {
            return new DefaultAdapterFactory().createAdapter(configuration);
        }
        int trackType = MimeTypes2.getTrackType(configuration.format.sampleMimeType);
        LogUtil.i("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + Bytes.getTrackTypeString(trackType));
        Provider2 primary = this.primarySource;
        Provider2 secondary;
        // The sources are used only when both are non-null; if either is null, the adapter is
        // built from the track type alone.
        AsyncMediaCodecAdapter asyncMediaCodecAdapter = (primary == null || (secondary = this.secondarySource) == null) ? new AsyncMediaCodecAdapter(trackType) : new AsyncMediaCodecAdapter(primary, secondary);
        asyncMediaCodecAdapter.asyncEnabled = this.asyncEnabled;
        return asyncMediaCodecAdapter.createAdapter(configuration);
    }
}
