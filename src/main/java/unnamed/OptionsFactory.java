/*
 * Declares a shared default factory, an IndexedFactory built with the argument 9.
 */
package unnamed;

public interface OptionsFactory {

  public static final OptionsFactory DEFAULT = new IndexedFactory(9);

}
