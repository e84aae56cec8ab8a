/*
 * Runnable that performs one of two actions on a SearchView, chosen by an int task type.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewTask implements Runnable {
    public final SearchView mySearchView;
    public final int taskType;


    public SearchViewTask(SearchView mySearchView, int taskType) {
        this.taskType = taskType;
        this.mySearchView = mySearchView;
    }

    @Override
    public final void run() {
        // Type 0 calls t. Any other value reads Q and passes it a null query, but only when it is
        // a StateQueryListener.
        switch (taskType) {
            case 0:
                this.mySearchView.t();
                break;
            default:
                final QueryListener mOnCloseListener = this.mySearchView.Q;
                if (mOnCloseListener instanceof StateQueryListener) {
                    mOnCloseListener.onQueryChanged((String) null);
                }
        }

    }
}
