/*
 * One list-holding object serves as a listener, a tab configurator, a session dispatcher and a
 * download callback, with kind deciding what invoke does. The tab callback uses the list entries
 * as tab titles by position. Sequenced dispatch forwards the event with the list to the session.
 */
package unnamed;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.List;

public final class MultiTypeCallback implements Listenable, FileDownloadListener2, FileDownloadTask.Callback, com.google.android.material.tabs.e_2 {
    public final int kind;
    public final List items;

    /**
     * The context argument is not stored. This constructor fixes kind 0.
     */
    public MultiTypeCallback(Context2 context, List list) {
        this.kind = 0;
    
        this.items = list;
    }

    public MultiTypeCallback(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public void a(TabLayout.a tab, int i) {
        // Entry i becomes the tab text, so items must hold CharSequences and have more than i
        // entries.
        tab.a((CharSequence) this.items.get(i));
    }

    @Override
    public void invoke(Object obj) {
        // Kind 0 only calls getClass on the argument, which throws if it is null. Any other kind
        // passes the list to onItemsChanged.
        switch (this.kind) {
            case 0:
                ((ConfigurationHolder) obj).getClass();
                break;
            default:
                ((PlayerListener) obj).onItemsChanged(this.items);
                break;
        }
    }

    @Override
    public Object dispatchSequenced(androidx.media3.session.d_2 session, Event2 event, int sequence) {
        // For every kind, this returns the result of the session's l call on the event and the
        // list.
        int i2 = this.kind;
        List list = this.items;
        switch (i2) {
            case 2:
                int i = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;
                return session.l(event, list);
            default:
                int i3 = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;
                return session.l(event, list);
        }
    }
    
    @Override
    public void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).b(this.items, file);
    }
}
