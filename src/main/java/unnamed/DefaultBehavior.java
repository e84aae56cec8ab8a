/*
 * Abstract BaseBehavior base whose constructors each pass 0 to the superclass.
 */
package unnamed;

public abstract class DefaultBehavior extends BaseBehavior {
    public DefaultBehavior() {
        super(0);
    }

    public DefaultBehavior(int i) {
        super(0);
    }
}
