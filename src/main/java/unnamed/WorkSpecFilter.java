/*
 * Declares eligibility and deferral checks on a WorkSpec, plus a Flow that observes state for a
 * query scope.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import kotlinx.coroutines.flow.Flow;

public interface WorkSpecFilter {

    Flow observeState(WorkSpecFlowScope workSpecQueryResult);
    boolean isDeferred(WorkSpec workSpec);

    boolean isEligible(WorkSpec workSpec);
}
