package unnamed;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class InjectedDependencies {
    public static final int $stable = 0;
    public final CatalogRepository primary;
    public final ItemLibrarySource secondary;

    @Inject
    public InjectedDependencies(CatalogRepository primary, ItemLibrarySource secondary) {
        Intrinsics.checkNotNullParameter(primary, "primary");
        Intrinsics.checkNotNullParameter(secondary, "secondary");
        this.primary = primary;
        this.secondary = secondary;
    }
}
