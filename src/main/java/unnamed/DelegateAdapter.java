/*
 * Final DelegateBase subtype that adds no members or behaviour.
 */
package unnamed;

public final class DelegateAdapter extends DelegateBase {
}
