/*
 * Error-event handler for a catalog fragment: it unwraps an Event and shows its Throwable as a
 * toast on that fragment.
 */
package unnamed;

import com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment;
import com.torberio.scoop.presentation.uikit.extension.Event;
import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CatalogItemErrorHandler implements Function1 {
    public final CatalogItemLibraryFragment fragment;

    public CatalogItemErrorHandler(final CatalogItemLibraryFragment catalogItemLibraryFragment) {
        fragment = catalogItemLibraryFragment;
    }

    @Override
    public final Object invoke(final Object p0) {
        // getContentIfNotHandled decides whether anything is shown. When it returns null, no toast
        // appears.
        final Object content = ((Event) p0).getContentIfNotHandled();
        if (content != null) {
            final Throwable throwable = (Throwable) content;
            ViewExtensionKt.showToastErrorMessage(fragment, throwable);
        }
        // Function1 must return a value, so Unit is returned whether or not a toast was shown.
        return Unit.INSTANCE;
    }
}
