/*
 * Callback that starts the preview download on the detail product screen for a received
 * PreviewBook, skips null, and always returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.torberio.scoop.domain.model.detail.PreviewBook;
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity;

public final class PreviewBookCallback implements Function1 {
    public final DetailProductActivity activity;

    public PreviewBookCallback(DetailProductActivity detailProductActivity) {
        this.activity = detailProductActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-null argument that is not a PreviewBook fails here with ClassCastException.
        PreviewBook previewBook = (PreviewBook) obj;
        if (previewBook != null) {
            DetailProductActivity._access$startDownloadPreview(this.activity, previewBook);
        }
        return Unit.INSTANCE;
    }
}
