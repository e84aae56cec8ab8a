/*
 * Creates one instance of each of eleven components as final fields and gathers all of them into
 * the modules list, typed as BridgeInputHolder. Fields initialize top to bottom, so every
 * component exists before the list is built.
 */
package unnamed;

import java.util.List;

public final class ModuleRegistry {
    public final ViewRequestClient cacheStore = new ViewRequestClient();
    public final PageLoader pageLoader = new PageLoader();
    public final ReaderPublicationBridge pageIndex = new ReaderPublicationBridge(0);
    public final PublicationLoader bookmarkStore = new PublicationLoader();
    public final AnnotationLayerChannel searchIndex = new AnnotationLayerChannel();
    public final ZipArchiveInfoFetcher downloadQueue = new ZipArchiveInfoFetcher();
    public final ReaderBridge syncManager = new ReaderBridge();
    public final TtsSynthesizerPool annotationStore = new TtsSynthesizerPool();
    public final ContentPositionTimelineClient readerSettings = new ContentPositionTimelineClient();
    public final AuthSession authSession = new AuthSession();
    public final AnalyticsTracker2 analyticsTracker = new AnalyticsTracker2();
    /**
     * The list order differs from the field order: syncManager comes before downloadQueue here.
     * Code that iterates modules sees this order.
     */
    public final List modules = CollectionsKt.listOf(new BridgeInputHolder[]{this.cacheStore, this.pageLoader, this.pageIndex, this.bookmarkStore, this.searchIndex, this.syncManager, this.downloadQueue, this.annotationStore, this.readerSettings, this.authSession, this.analyticsTracker});
}
