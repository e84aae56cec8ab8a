/*
 * A provider-backed factory that builds a new TaskContext on every get by pulling one value from
 * each of nine injected providers. The constructor and create only store the providers.
 * newInstance builds the TaskContext, and get also goes through it, so both paths pass arguments
 * in the same order.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TaskContextFactory implements ObjectProvider {
    /**
     * The providers are raw-typed, so get casts each result to the type it expects; a provider
     * that returns the wrong type fails there with ClassCastException.
     */
    public final Provider contextProvider;
    public final Provider occurrencesManagerProvider;
    public final Provider executorProvider;
    public final Provider taskFactoryProvider;
    public final Provider taskIndexProvider;
    public final Provider taskHostProvider;
    public final Provider clockProvider;
    public final Provider secondClockProvider;
    public final Provider taskPoolProvider;

    /**
     * The parameter order differs from the order in which the fields are declared:
     * occurrencesManagerProvider is last here but second among the fields. Match arguments by
     * name, not by position.
     */
    public TaskContextFactory(Provider<Context> contextProvider, Provider<TaskIndex> taskIndexProvider, Provider<TaskHost> taskHostProvider, Provider<TaskPool> taskPoolProvider, Provider<Executor> executorProvider, Provider<TaskFactory> taskFactoryProvider, Provider<ClockSource> clockProvider, Provider<ClockSource> secondClockProvider, Provider<OccurrencesManager> occurrencesManagerProvider) {
        this.contextProvider = contextProvider;
        this.taskIndexProvider = taskIndexProvider;
        this.taskHostProvider = taskHostProvider;
        this.taskPoolProvider = taskPoolProvider;
        this.executorProvider = executorProvider;
        this.taskFactoryProvider = taskFactoryProvider;
        this.clockProvider = clockProvider;
        this.secondClockProvider = secondClockProvider;
        this.occurrencesManagerProvider = occurrencesManagerProvider;
    }

    /**
     * Static entry point that takes the providers in constructor order and only wraps them.
     */
    public static TaskContextFactory create(Provider<Context> contextProvider, Provider<TaskIndex> taskIndexProvider, Provider<TaskHost> taskHostProvider, Provider<TaskPool> taskPoolProvider, Provider<Executor> executorProvider, Provider<TaskFactory> taskFactoryProvider, Provider<ClockSource> clockProvider, Provider<ClockSource> secondClockProvider, Provider<OccurrencesManager> occurrencesManagerProvider) {
        return new TaskContextFactory(contextProvider, taskIndexProvider, taskHostProvider, taskPoolProvider, executorProvider, taskFactoryProvider, clockProvider, secondClockProvider, occurrencesManagerProvider);
    }

    /**
     * The value from clockProvider arrives as serverTimeProvider, and the value from
     * secondClockProvider arrives as clock, because get passes them in that order.
     */
    public static TaskContext newInstance(Context context, TaskIndex index, TaskHost renderer, TaskPool pool, Executor networkExecutor, TaskFactory factory, ClockSource serverTimeProvider, ClockSource clock, OccurrencesManager occurrencesManager) {
        return new TaskContext(context, index, renderer, pool, networkExecutor, factory, serverTimeProvider, clock, occurrencesManager);
    }

    @Override  // unnamed.ObjectProvider
    public final Object get() {
        // Each call invokes every provider once, so one TaskContext costs nine lookups; whether
        // values are shared between contexts depends on the providers.
        return TaskContextFactory.newInstance(((Context)this.contextProvider.get()), ((TaskIndex)this.taskIndexProvider.get()), ((TaskHost)this.taskHostProvider.get()), ((TaskPool)this.taskPoolProvider.get()), ((Executor)this.executorProvider.get()), ((TaskFactory)this.taskFactoryProvider.get()), ((ClockSource)this.clockProvider.get()), ((ClockSource)this.secondClockProvider.get()), ((OccurrencesManager)this.occurrencesManagerProvider.get()));
    }
}
