/*
 * Adapts SidecarFeatureConverter.convert to Function1, casting each argument to
 * SidecarDisplayFeature before converting it.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class SidecarFeatureMapper implements Function1 {

    public SidecarFeatureMapper() {
    }

    @Override
    public final Object invoke(Object sidecarDisplayFeature) {
        return SidecarFeatureConverter.convert((SidecarDisplayFeature) sidecarDisplayFeature);
    }
}
