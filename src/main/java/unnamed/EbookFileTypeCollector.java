/*
 * Collects load results for a detail-product view model: on success it records the ebook's file
 * type on the view model, and every result, success or not, is then posted to downloadProgress.
 * The file type is set before the post, so observers woken by it can read the new value.
 */
package unnamed;

import com.torberio.scoop.domain.model.metaitem.EbookMetadata;
import com.torberio.scoop.presentation.detailProduct.DetailProductViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class EbookFileTypeCollector implements FlowCollector {
    public final DetailProductViewModel this$0;

    public EbookFileTypeCollector(DetailProductViewModel detailProductViewModel) {
        this.this$0 = detailProductViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        LoadResult2 result = (LoadResult2) obj;
        if (result instanceof LoadResult2.Success) {
            this.this$0.fileType = ((EbookMetadata) ((LoadResult2.Success) result).data).getFileType();
        }
        this.this$0.downloadProgress.postValue(result);
        return Unit.INSTANCE;
    }
}
