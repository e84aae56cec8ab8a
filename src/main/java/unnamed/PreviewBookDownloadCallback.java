/*
 * Callback that starts a download of a preview book through the detail product activity. A null
 * argument does nothing, and the result is always Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.torberio.scoop.domain.model.detail.PreviewBook;
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity;

public final class PreviewBookDownloadCallback implements Function1 {
    public final DetailProductActivity activity;

    public PreviewBookDownloadCallback(DetailProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object previewBookObj) {
        if (previewBookObj != null) {
            // Any non-null argument must be a PreviewBook, or the cast throws.
            PreviewBook book = (PreviewBook) previewBookObj;
            DetailProductActivity._access$startDownloadSmartPin(activity, book);
        }

        return Unit.INSTANCE;
    }
}
