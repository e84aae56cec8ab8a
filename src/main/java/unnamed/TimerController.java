/*
 * Lifecycle callbacks that also take per-tick input and can be stopped.
 */
package unnamed;

public interface TimerController extends LifecycleCallbacks {
    void onTick(gp timestamp, br8 pass);

    void stop();

}
