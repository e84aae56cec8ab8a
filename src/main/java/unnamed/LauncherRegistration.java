/*
 * Result launcher that forwards launches to a holder's launcher, reads its contract from derived
 * state and refuses manual unregistering.
 */
package unnamed;

public final class LauncherRegistration extends ResultLauncher {
    public static final int $stable = 8;
    public final LauncherHolder launcherHolder;
    public final DerivedStateHolder lazyContract;

    public LauncherRegistration(LauncherHolder launcherHolder, DerivedStateHolder lazyContract) {
        this.launcherHolder = launcherHolder;
        this.lazyContract = lazyContract;
    }

    @Override
    public final ResultContract getContract() {
        // The contract is read from lazyContract on each call and is never stored here.
        return (ResultContract) this.lazyContract.getValue();
    }

    @Override
    public final void launch(Object obj, LaunchOptions options) {
        RegisteredLauncher launcher = this.launcherHolder.launcher;
        // Launching while the holder's launcher is still null ends in an illegal-state error.
        if (launcher != null) {
            launcher.launch(obj, options);
        } else {
            StateChecks.throwIllegalState("Launcher has not been initialized");
        }
    }

    @Override
    public final void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
