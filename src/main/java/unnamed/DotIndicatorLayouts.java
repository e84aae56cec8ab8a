/*
 * Holds three layout resource IDs as public, non-final static ints.
 */
package unnamed;

public abstract class DotIndicatorLayouts {

  public static int dot_layout = 2131558524;
  public static int spring_dot_layout = 2131558720;
  public static int worm_dot_layout = 2131558763;
}
