/*
 * Wraps one store query for a single transport context in a SynchronizationGuard critical section,
 * so the guard can run it and return its result.
 */
package transport.upload;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Queries the event store for a context: kind 0 checks for pending events, any other kind loads a batch.
 */
public final class EventQueryCheck implements SynchronizationGuard.CriticalSection {
    public final int kind;
    public final Uploader uploader;
    public final TransportContext context;

    /**
     * The vesti argument becomes kind; only 0 checks for pending events, and every other value
     * loads a batch.
     */
    public EventQueryCheck(final Uploader uploader, final TransportContext context, final int vesti) {
        this.kind = vesti;
        this.uploader = uploader;
        this.context = context;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0:
                return uploader.c.hasPendingEventsFor(context);
            default:
                return uploader.c.loadBatch(context);
        }
    }
}
