/*
 * Holds an optional callback that notifyCallback invokes with the holder itself; subclasses define
 * how they apply to a render scope.
 */
package unnamed;

public abstract class CallbackHolder {
  public static final int $stable = 8;
  public UnaryFunction callback;

  public CallbackHolder(ConstructorMarker constructorMarker) {}

  public abstract void applyTo(RenderScope renderScope);

  public UnaryFunction getCallback() {
    return this.callback;
  }

  /**
   * Does nothing while no callback is set.
   */
  public final void notifyCallback() {
    UnaryFunction callback = getCallback();
    if (callback != null) {
      callback.invoke(this);
    }
  }

  public void setCallback(KeyMatchPredicate keyMatchPredicate) {
    this.callback = keyMatchPredicate;
  }
}
