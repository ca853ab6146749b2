/*
 * Records a failed upload of the given events and schedules the next attempt for the context, all
 * inside one critical section run by a SynchronizationGuard.
 */
package transport.upload;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class FailureRecorder implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final Iterable events;
    public final TransportContext context;
    public final long earliestRetryTimestamp;

    public FailureRecorder(
        Uploader uploader,
        Iterable events,
        TransportContext context,
        long earliestRetryTimestamp) {
        this.uploader = uploader;
        this.events = events;
        this.context = context;
        this.earliestRetryTimestamp = earliestRetryTimestamp;
    }

    @Override
    public Object execute() {
        EventStore eventStore = uploader.c;
        eventStore.recordFailure(events);

        // The next call time is uploader.g.getTime() plus earliestRetryTimestamp, so a time of
        // 1000 and a value of 500 store 1500.
        long t = uploader.g.getTime() + earliestRetryTimestamp;
        eventStore.recordNextCallTime(context, t);

        // The critical section must return an Object, and there is no result to report here.
        return null;
    }
}
