/*
 * Exposes the binding_reference resource id as a static int that is not final.
 */
package unnamed;

public abstract class BindingReferences {
  public static int binding_reference = R.id.binding_reference;
}
