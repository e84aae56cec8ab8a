/*
 * Builds suspend blocks that connect a reader view model's flows to a reader activity, each meant
 * to be launched in a coroutine scope. Each block suspends in collect until its flow completes or
 * the scope is cancelled. The page, bookmark and annotation flows share ActivityEventCollector and
 * differ only by the selector 0, 1 or 2.
 */
package unnamed

import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Unlike the other three, this collector also receives the model.
 */
internal fun collectReaderState(
    model: ReaderCoreViewModel,
    activity: ReaderActivity
): suspend CoroutineScope.() -> Unit = {
    model.readerStateFlow.collect(ModelActivityCollector(2, model, activity))
}

internal fun collectPageEvents(
    model: ReaderCoreViewModel,
    activity: ReaderActivity
): suspend CoroutineScope.() -> Unit = {
    model.pageEventFlow.collect(ActivityEventCollector(activity, 0))
}

internal fun collectBookmarks(
    model: ReaderCoreViewModel,
    activity: ReaderActivity
): suspend CoroutineScope.() -> Unit = {
    model.bookmarkFlow.collect(ActivityEventCollector(activity, 1))
}

internal fun collectAnnotations(
    model: ReaderCoreViewModel,
    activity: ReaderActivity
): suspend CoroutineScope.() -> Unit = {
    model.annotationFlow.collect(ActivityEventCollector(activity, 2))
}
