/*
 * Runs a search over reader documents through a native bridge session. Construction takes a fresh
 * query id from ValueHolder.next; execute turns each document into a pair of reading-order and
 * spine indexes, creates a result iterator, and sends an ExecuteQuery notification naming the
 * query id, the iterator handle and those indexes to the session's target, returning the iterator
 * for reading results. On finalization a DestroyQuery notification with the same id is posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.telnetro.nativebridge.message.search.SearchOutgoingNotification;
import com.telnetro.nativebridge.message.view.ReaderPublicationDocumentIndexes;
import com.telnetro.readingsystem.base.ReaderDocument;
import com.telnetro.readingsystem.search.ReaderDocumentSearchQuery;
import com.telnetro.readingsystem.search.SearchResultItemIterator;

import java.util.ArrayList;
import java.util.List;

public final class SearchQuery implements ReaderDocumentSearchQuery {
    public final AuthSession bridge;
    public final int queryId;

    public SearchQuery(AuthSession authSession) {
        authSession.getClass();
        this.bridge = authSession;
        // The id ties the later ExecuteQuery and DestroyQuery notifications to this one query.
        this.queryId = ValueHolder.next();
    }

    public static final void destroyQuery$lambda$0(SearchQuery searchQuery) {
        searchQuery.getClass();
        AuthSession session = searchQuery.bridge;
        int id = searchQuery.queryId;
        session.getClass();
        SearchOutgoingNotification.DestroyQuery query = new SearchOutgoingNotification.DestroyQuery(id);
        session.getSender().sendNotification(query, session.target);
    }

    @Override // com.telnetro.readingsystem.search.ReaderDocumentSearchQuery
    public SearchResultItemIterator execute(List<? extends ReaderDocument> list) {
        list.getClass();
        AuthSession session = this.bridge;
        NativeSearchResultIterator nativeSearchResultIterator = new NativeSearchResultIterator(session);
        ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(list, 10));
        for (ReaderDocument readerDocument : list) {
            readerDocument.getClass();
            // Only ReaderDocumentImpl is accepted; any other ReaderDocument implementation throws
            // ClassCastException here.
            ReaderDocumentImpl readerDocumentImpl = (ReaderDocumentImpl) readerDocument;
            arrayList.add(new ReaderPublicationDocumentIndexes(readerDocumentImpl.readingOrderIndex, readerDocumentImpl.documentData.getIndexInSpine()));
        }
        session.getClass();
        SearchOutgoingNotification.ExecuteQuery query = new SearchOutgoingNotification.ExecuteQuery(this.queryId, nativeSearchResultIterator.iteratorHandle, arrayList);
        session.getSender().sendNotification(query, session.target);
        return nativeSearchResultIterator;
    }

    @Override
    public final void finalize() {
        // The send is posted to the main looper instead of running on the finalizer thread.
        new Handler(Looper.getMainLooper()).post(() -> destroyQuery$lambda$0(this));
    }
}
