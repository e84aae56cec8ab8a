/*
 * Three public mutable int tallies, each starting at zero.
 */
package unnamed;

public class Counters {
   public int hits = 0;
   public int misses = 0;
   public int errors = 0;
}
