/*
 * Pairs a coroutine Job with an arbitrary value. Both are fixed at construction and may be null.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class JobAndValue {
    public final Job job;
    public final Object value;

    public JobAndValue(Job job, Object value) {
        this.job = job;
        this.value = value;
    }
}
