/*
 * Supplier that creates a new AppViewModel on every invocation.
 */
package unnamed;

public final class ViewModelFactory implements Supplier2 {
    @Override // unnamed.Supplier2
    public final Object invoke() {
        return new AppViewModel();
    }
}
