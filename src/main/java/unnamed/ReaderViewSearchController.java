/*
 * Connects a reader search agent to a message bridge and an annotation layer. setSearchQuery sends
 * the query id, tagged with agentId, to the connection's target. Annotation options are recorded
 * per search result item in itemOptions, then pushed onto matching annotations found in
 * itemAnnotations. clearAllSearchResultItemAnnotationOptions resets only the annotations whose
 * items have recorded options, then forgets the recordings. Reverse lookups from annotation to
 * item go through itemByAnnotation.
 */
package unnamed;

import com.telnetro.nativebridge.message.search.SearchOutgoingNotification;
import com.telnetro.readingsystem.base.ReaderViewAnnotation;
import com.telnetro.readingsystem.base.ReaderViewAnnotationLayer;
import com.telnetro.readingsystem.base.ReaderViewAnnotationOptions;
import com.telnetro.readingsystem.base.SearchResultItem;
import com.telnetro.readingsystem.search.ReaderDocumentSearchQuery;
import com.telnetro.readingsystem.search.ReaderViewSearchAgent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ReaderViewSearchController implements ReaderViewSearchAgent {
    public final AuthSession connection;
    /**
     * Groups item-to-annotation maps under an outer key. Options are applied by scanning every
     * inner map.
     */
    public final LinkedHashMap<Object, Map<SearchResultItem, ReaderViewAnnotation>>
            itemAnnotations;

    /**
     * Answers getSearchResultItemByAnnotation. An annotation that is not present gives null.
     */
    public final LinkedHashMap<ReaderViewAnnotation, SearchResultItem> itemByAnnotation;
    /**
     * Remembers the last options given to each item, so clearing knows which annotations to reset.
     */
    public final LinkedHashMap<SearchResultItem, ReaderViewAnnotationOptions> itemOptions;
    public final ReaderViewAnnotationLayer annotationLayer;
    public final int agentId;

    public ReaderViewSearchController(AuthSession connection, ReaderViewAnnotationLayer annotationLayer) {
        super();
        this.connection = connection;
        this.annotationLayer = annotationLayer;
        // The shared id counter is set to one past the id taken here. agentId tags every
        // notification this agent sends.
        this.agentId = ValueHolder.next();
        this.itemAnnotations = new LinkedHashMap();
        this.itemByAnnotation = new LinkedHashMap();
        this.itemOptions = new LinkedHashMap();
    }

    @Override
    public void clearAllSearchResultItemAnnotationOptions() {
        // Only items that have recorded options are reset. Annotations of other items keep
        // whatever options they have.
        Set keys = this.itemOptions.keySet();
        Map<Object, Map<SearchResultItem, ReaderViewAnnotation>> currentResult = this.itemAnnotations;
        LinkedHashMap<SearchResultItem, ReaderViewAnnotation> mappingResult;

        for (Map<SearchResultItem, ReaderViewAnnotation> entry : currentResult.values()) {
            mappingResult = new LinkedHashMap();

            for (Map.Entry<SearchResultItem, ReaderViewAnnotation> mp : entry.entrySet()) {
                if (keys.contains(mp.getKey())) {
                    mappingResult.put(mp.getKey(), mp.getValue());
                }
            }
            for (ReaderViewAnnotation annotation : mappingResult.values()) {
                // Null options remove the styling set by setSearchResultItemAnnotationOptions.
                annotation.setOptions(null);
            }
        }
        // Runs after the reset. The itemAnnotations entries are kept, so the annotations can be
        // styled again later.
        this.itemOptions.clear();
    }

    @Override
    public SearchResultItem getSearchResultItemByAnnotation(ReaderViewAnnotation annotation) {
        return this.itemByAnnotation.get(annotation);
    }

    @Override
    public void setSearchQuery(ReaderDocumentSearchQuery query) {
        SearchQuery search;
        // A query that is not a SearchQuery, or null, sends a null query id in the notification.
        if (query instanceof SearchQuery) {
            search = (SearchQuery) query;
        } else {
            search = null;
        }
        SearchOutgoingNotification.AgentSetQuery from = new SearchOutgoingNotification.AgentSetQuery(this.agentId, search != null ? Integer.valueOf(search.queryId) : null);
        this.connection.getMessageBridge().sendNotification(from, this.connection.target);
    }

    @Override
    public void setSearchResultItemAnnotationOptions(List<
            SearchResultItem> items, ReaderViewAnnotationOptions options) {

        // Options are recorded before they are applied. A repeated item keeps the latest options.
        for (SearchResultItem item : items) {
            this.itemOptions.put(item, options);
        }
        for (Map<SearchResultItem, ReaderViewAnnotation> entry : this.itemAnnotations.values()) {

            LinkedHashMap<SearchResultItem, ReaderViewAnnotation> matching = new LinkedHashMap();

            for (Map.Entry<SearchResultItem, ReaderViewAnnotation> item : entry.entrySet()) {
                // Items with no annotation in any inner map are only recorded here, and no
                // annotation changes for them.
                if (items.contains(item.getKey())) {
                    matching.put(item.getKey(), item.getValue());
                }
            }
            for (ReaderViewAnnotation annotation : matching.values()) {
                annotation.setOptions(options);
            }
        }
    }
}
