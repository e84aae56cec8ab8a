/*
 * Holds a CatalogRepository handed in by constructor injection.
 */
package unnamed;

import com.torberio.scoop.domain.repository.CatalogRepository;

import javax.inject.Inject;

public final class DependencyHolder {
    public static final int $stable = 8;
    public final CatalogRepository dependency;

    @Inject
    public DependencyHolder(CatalogRepository dependency) {
        // getClass() throws NullPointerException at once if null is injected.
        dependency.getClass();
        this.dependency = dependency;
    }
}
