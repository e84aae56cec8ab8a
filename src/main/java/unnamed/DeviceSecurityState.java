/*
 * Bundles a DevicePolicyManager and a KeyguardManager as an AccessibilityProbeProvider. The class
 * only stores the two system services passed in and declares no methods of its own.
 */
package unnamed;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;

public final class DeviceSecurityState implements AccessibilityProbeProvider {
    public final DevicePolicyManager devicePolicyManager;
    public final KeyguardManager keyguardManager;

    public DeviceSecurityState(DevicePolicyManager devicePolicyManager, KeyguardManager keyguardManager) {
        this.devicePolicyManager = devicePolicyManager;
        this.keyguardManager = keyguardManager;
    }
}
