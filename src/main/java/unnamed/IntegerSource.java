/*
 * Abstract provider whose subclasses return one boxed Integer on request.
 */
package unnamed;

public abstract class IntegerSource {
   public abstract Integer getValue();
}
