/*
 * Abstract base that stores one Kotlin Function1 for subclasses.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public abstract class StableHolder2 {
  public final Function1 mapper;

  public StableHolder2(Function1 mapper) {
    this.mapper = mapper;
  }
}
