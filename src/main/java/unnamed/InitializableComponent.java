/*
 * Base component that counts itself in the shared ComponentState when constructed and can be
 * initialized only once.
 */
package unnamed;

public abstract class InitializableComponent extends BaseComponent {
    public boolean _initialized = false;

    public abstract boolean doInitialize();

    public InitializableComponent(ComponentState componentState) {
        super(componentState);
        ((ComponentState) state).componentCount++;
    }

    public final void checkInitialized() {
        if (!this._initialized) {
            StateChecks.throwIllegalState("Not initialized");
        }
    }

    public final void initialize() {
        if (this._initialized) {
            StateChecks.throwIllegalState("Can't initialize twice");
            return;
        }
        // A false result from doInitialize counts as success. On true, the flag stays unset and
        // the shared counter is not bumped.
        if (!doInitialize()) {
            ((ComponentState) state).initializedCount.incrementAndGet();
            this._initialized = true;
        }
    }
}
