/*
 * Process-wide runtime that turns a TransportEvent into an event request aimed at the "cct"
 * backend. initialize must run with a Context before getInstance, which otherwise reports "Not
 * initialized!". Both go through a volatile component built by a generated builder. The
 * constructor stores the clocks and configs and queues a report task on the given executor.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

public final class TransportRuntime {
    /**
     * Written under the class lock in initialize and declared volatile, so other threads see the
     * fully built component.
     */
    public static volatile TransportRuntimeComponent component;
    public final EventConfig config;
    public final TaskContext schedulerConfig;
    public final ClockSource wallClock;
    public final ClockSource monotonicClock;

    public TransportRuntime(ClockSource wallClock, ClockSource monotonicClock, EventConfig config, TaskContext schedulerConfig, ExecutorHolder executorHolder) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.schedulerConfig = schedulerConfig;
        // Building a runtime immediately schedules a ReportRunnable on the holder's executor.
        executorHolder.executor.execute(new ReportRunnable(executorHolder, 10));
    }

    public static TransportRuntime getInstance() {
        TransportRuntimeComponent transportRuntimeComponent = component;
        if (transportRuntimeComponent != null) {
            // Each call asks the component's provider, so whether callers share one runtime
            // depends on that provider.
            return (TransportRuntime) transportRuntimeComponent.runtimeProvider.get();
        }
        StateChecks.throwIllegalState("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        final RuntimeComponentBuilder runtimeComponentBuilder;
        // Double-checked locking: the outer check avoids locking once set up, and the inner one
        // stops two threads from both building a component.
        if (component == null) {
            synchronized (TransportRuntime.class) {
                if (component == null) {
                    runtimeComponentBuilder = (RuntimeComponentBuilder) RuntimeComponentFactory.builder();
                    runtimeComponentBuilder.getClass();
                    // A null context is rejected by checkNotNull before the component is built.
                    runtimeComponentBuilder.context = ComponentPreconditions.checkNotNull(context);
                    component = runtimeComponentBuilder.build();
                }
            }
        }
    }

    public final TransportEventRequest createEvent(TransportEvent transportEvent) {
        Set set;
        if (transportEvent != null) {
            // With an event present, the encodings are those in TransportEvent.encodings, exposed
            // read-only.
            set = Collections.unmodifiableSet(TransportEvent.encodings);
        } else {
            set = Collections.singleton(Encoding.of("proto"));
        }
        EventDestination.Builder builder = EventDestination.builder();
        transportEvent.getClass();
        EventDestinationBuilder destinationBuilder = builder.setBackendName("cct");
        // For endpoint "e" and apiKey "k", the extras are the UTF-8 bytes of 1$e\k; with apiKey
        // null, the string ends at the backslash.
        String endpoint = transportEvent.endpoint;
        String apiKey = transportEvent.apiKey;
        // Extras are only encoded when at least one of the two values is present
        destinationBuilder.extras = apiKey == null && endpoint == null ? null
                : StringConcat.concat("1$", endpoint, "\\", apiKey == null ? "" : apiKey).getBytes(Charset.forName("UTF-8"));
        EventDetails eventDetails = destinationBuilder.build();
        // The request carries the encodings, the destination details and this runtime.
        return new TransportEventRequest(set, eventDetails, this);
    }
}
