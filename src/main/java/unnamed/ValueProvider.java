package unnamed;

public interface ValueProvider extends LifecycleCallbacks {

  /**
   * Gets the current value provided by this provider.
   */
  public abstract Object getValue();

  /**
   * Interface fields are implicitly static final. This one is initialised once from
   * InstanceHolder2.instance.
   */
  public static final InstanceHolder2 Companion = InstanceHolder2.instance;
}
