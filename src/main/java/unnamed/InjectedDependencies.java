/*
 * Holds an OwnedRepository and an ItemLibraryRepository, supplied by javax.inject constructor
 * injection. Both are checked with Intrinsics, which throws on null, and are stored in final
 * fields.
 */
package unnamed;

import com.torberio.scoop.domain.repository.OwnedRepository;
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class InjectedDependencies {
    public static final int $stable = 0;
    public final OwnedRepository primary;
    public final ItemLibraryRepository secondary;

    @Inject
    public InjectedDependencies(OwnedRepository primary, ItemLibraryRepository secondary) {
        Intrinsics.checkNotNullParameter(primary, "primary");
        Intrinsics.checkNotNullParameter(secondary, "secondary");
        this.primary = primary;
        this.secondary = secondary;
    }
}
