/*
 * Singleton Guava Funnel that writes each Integer into a PrimitiveSink as one int.
 */
package unnamed;

import com.google.common.hash.Funnel;
import com.google.common.hash.PrimitiveSink;

public enum IntegerFunnel implements Funnel<Integer> {
  INSTANCE;

  @Override
  public void funnel(Integer from, PrimitiveSink into) {
    into.putInt(from);
  }

  @Override
  public String toString() {
    return "Funnels.integerFunnel()";
  }
}
