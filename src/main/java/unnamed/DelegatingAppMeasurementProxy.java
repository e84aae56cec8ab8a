/*
 * Adapts an AppMeasurementDelegate to AppMeasurementBase. Each overriding method passes its
 * arguments through unchanged and returns whatever the delegate returns, and the delegate is the
 * only state.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Forwards every call to the wrapped delegate.
 */
public final class DelegatingAppMeasurementProxy extends AppMeasurementBase {
    /**
     * Fixed at construction; every call goes to this one object.
     */
    public final AppMeasurementDelegate mDelegate;

    public DelegatingAppMeasurementProxy(final AppMeasurementDelegate delegate) {
        // A null delegate is rejected here, at construction, rather than on the first forwarded
        // call.
        NullCheck.checkNotNull(delegate);
        mDelegate = delegate;
    }

    @Override
    public Map getUserProperties(
            final String originPackage,
            final String name,
            final boolean includeInternal) {
        // The map comes straight from the delegate; this class neither copies nor filters it.
        return mDelegate.getUserProperties(originPackage, name, includeInternal);
    }

    @Override
    public String getAppInstanceId() {
        return mDelegate.getAppInstanceId();
    }

    @Override
    public String getGmpAppId() {
        return mDelegate.getGmpAppId();
    }

    @Override
    public String getCurrentScreenName() {
        return mDelegate.getCurrentScreenName();
    }

    @Override
    public String getCurrentScreenClass() {
        return mDelegate.getCurrentScreenClass();
    }

    @Override
    public long generateEventId() {
        // Event ids are produced entirely by the delegate; the proxy adds no numbering of its own.
        return mDelegate.generateEventId();
    }

    @Override
    public void endAdUnitExposure(final String name) {
        mDelegate.endAdUnitExposure(name);
    }

    @Override
    public void beginAdUnitExposure(final String name) {
        mDelegate.beginAdUnitExposure(name);
    }

    @Override
    public void setConsent(final Bundle bundle) {
        mDelegate.setConsent(bundle);
    }

    @Override
    public void logEventInternal(
            final String originPackage, final String name, final Bundle params) {
        mDelegate.logEventInternal(originPackage, name, params);
    }

    @Override
    public List getConditionalUserProperties(
            final String originPackage,
            final String matchPattern) {
        // The list is returned as the delegate produced it, and only the delegate interprets
        // matchPattern.
        return mDelegate.getConditionalUserProperties(originPackage, matchPattern);
    }

    @Override
    public int getMaxUserProperties(final String originPackage) {
        return mDelegate.getMaxUserProperties(originPackage);
    }

    @Override
    public void logEvent(final String origin, final String name, final Bundle params) {
        mDelegate.logEvent(origin, name, params);
    }
}
