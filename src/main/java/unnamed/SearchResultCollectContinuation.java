/*
 * Holds the state of a suspended collect call on a SearchResultViewModel.DebouncedQueryFlow: the
 * resume result, the label and three spilled values. When resumed, it calls collect on the same
 * flow with a null collector and this object, so collect continues from the recorded label.
 */
package unnamed;

import com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchResultCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object firstSpill;
    public Object secondSpill;
    public Object thirdSpill;
    public final SearchResultViewModel.DebouncedQueryFlow flow;

    public SearchResultCollectContinuation(SearchResultViewModel.DebouncedQueryFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption of the suspended function
        label |= 0x80000000;
        return flow.collect(null, this);
    }
}
