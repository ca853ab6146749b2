/*
 * Dispatcher is one class that plays many unrelated roles, chosen by `kind` and by which
 * constructor built it. It stores its state in three untyped slots (`primary`, `secondary`,
 * `tertiary`), and their meaning changes with the role. The roles are a type-variable value
 * compared by declaration and name, a lazy extractor loader, a DRM provisioning queue that runs
 * one session at a time, a transport factory gated by encoding, location remote calls, size
 * delegation for an extended FAB, and rx request handling. Each method casts the slots for its own
 * role without checking `kind`, so callers must use only the methods that match the constructor
 * they called.
 */
package app.proxy;

import android.app.PendingIntent;
import android.content.ClipDescription;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.z0_2;
import androidx.constraintlayout.core.PriorityGoalRow;
import androidx.constraintlayout.core.SolverVariable;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.drm.DefaultDrmSession$ProvisioningManager;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.extractor.DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier;
import androidx.media3.extractor.Extractor;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.location.zzam;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.lang.reflect.Constructor;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import rx.Producer;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.internal.operators.OnSubscribeRefCount;
import rx.internal.operators.OperatorSingle;
import rx.internal.operators.OperatorTake;
import rx.internal.operators.t2_2;
import rx.internal.operators.v_2;
import rx.internal.operators.w2_2;

import drmsession.ProvisionRequestTask;
import extension.ExtensionConstructorSupplier;
import inputcontent.ContentInfo;
import location.CurrentLocationCallback;
import location.SleepStatusCallback;
import location.TaskCompletionBridge;
import location.UpdatesStatusCallback;
import transport.DefaultTransport;
import transport.TransportSender;

public final class Dispatcher implements ContentInfo, DefaultDrmSession$ProvisioningManager, TransportFactory, RemoteCall, com.google.android.material.floatingactionbutton.i_2, Producer, Action1 {
    public Object tertiary;
    public Object secondary;
    /**
     * Chooses the branch taken in equals, hashCode, toString, accept and request. The constructors
     * set 0 for a type variable, 2 for location, 3 for a row pair, 5 for DRM, 6 for an extension,
     * 14 by default, 17 and 18 for the rx roles, or a value the caller passes.
     */
    public int kind;
    public Object primary;

    public static Dispatcher instance;

    /**
     * Sets kind 14 and leaves all three slots null.
     */
    public Dispatcher() {
        this.kind = 14;
    }

    /**
     * The argument is not stored, so the result is the same as from the no-argument constructor.
     */
    public Dispatcher(Object object) {
        this();
    }

    /**
     * In the DRM role, `primary` holds the manager and `secondary` collects sessions waiting for
     * provisioning. `tertiary` holds the session being provisioned now, and is null while nothing
     * is in progress.
     */
    public Dispatcher(DefaultDrmSessionManager manager) {
        this.kind = 5;
        this.primary = manager;
        this.secondary = new HashSet();
    }

    /**
     * In the extension role, `tertiary` becomes true once the extension class is found missing.
     * `primary` is not set here, so after that outcome createExtractor returns null unless
     * `primary` is assigned elsewhere.
     */
    public Dispatcher(ExtensionConstructorSupplier supplier) {
        this.kind = 6;
        this.secondary = supplier;
        this.tertiary = new AtomicBoolean(false);
    }

    /**
     * The arguments run in the order second, kind, third, first. This differs from the next
     * constructor, so swapping the two calls puts objects in the wrong slots.
     */
    public Dispatcher(Object second, int kind, Object third, Object first) {
        this.kind = kind;
        this.secondary = second;
        this.tertiary = third;
        this.primary = first;
    }

    /**
     * The arguments run in the order first, second, third, kind, with `kind` last.
     */
    public Dispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * The declaration and name must be non-null, or Preconditions throws. The bounds are copied
     * into an immutable list, so a later change to the caller's array does not reach this object.
     */
    public Dispatcher(GenericDeclaration declaration, String name, Type[] bounds) {
        this.kind = 0;
        com.google.common.reflect.d_2.b(bounds, "bound for type variable");
        this.secondary = (GenericDeclaration) Preconditions.checkNotNull(declaration);
        this.tertiary = (String) Preconditions.checkNotNull(name);
        this.primary = ImmutableList.copyOf(bounds);
    }

    /**
     * The flag in `secondary` makes sure the upstream request in request() is sent at most once.
     */
    public Dispatcher(OperatorSingle single, t2_2 parent) {
        this.kind = 17;
        this.primary = single;
        this.tertiary = parent;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * `secondary` keeps the running total already requested upstream, which the default request
     * branch compares against the limit.
     */
    public Dispatcher(w2_2 subscriber, Producer producer) {
        this.kind = 18;
        this.primary = subscriber;
        this.tertiary = producer;
        this.secondary = new AtomicLong(0L);
    }

    /**
     * `secondary` is not set here, so toString skips its per-entry loop until `secondary` is
     * assigned.
     */
    public Dispatcher(PriorityGoalRow row, PriorityGoalRow other) {
        this.kind = 3;
        this.primary = row;
        this.tertiary = other;
    }

    /**
     * Only `tertiary`, the LocationManager, is read by getLastKnownLocation.
     */
    public Dispatcher(Context context, LocationManager locationManager) {
        this.kind = 2;
        this.primary = new z0_2();
        this.secondary = context;
        this.tertiary = locationManager;
    }

    @Override
    public final boolean equals(Object other) {
        // Only kind 0 has value equality. Every other kind falls back to identity through
        // Object.equals.
        switch (this.kind) {
            case 0: {
                boolean useProxy = TypeVariableEquality.proxyOnly;
                if (useProxy) {
                    // In proxy mode, a match requires a proxy whose handler is a ProxyHandler. The
                    // name, declaration and bounds list are then compared with the wrapped
                    // Dispatcher.
                    if (other == null || !Proxy.isProxyClass(other.getClass()) || !(Proxy.getInvocationHandler(other) instanceof ProxyHandler)) {
                        return false;
                    }
                    Dispatcher that = ((ProxyHandler) Proxy.getInvocationHandler(other)).target;
                    return ((String) this.tertiary).equals((String) that.tertiary)
                            && ((GenericDeclaration) this.secondary).equals((GenericDeclaration) that.secondary)
                            && ((ImmutableList) this.primary).equals((ImmutableList) that.primary);
                } else {
                    // Outside proxy mode, any TypeVariable with the same name and declaration is
                    // equal, and bounds are ignored.
                    if (!(other instanceof TypeVariable)) {
                        return false;
                    }

                    TypeVariable variable = (TypeVariable) other;
                    return ((String) this.tertiary).equals(variable.getName())
                            && ((GenericDeclaration) this.secondary).equals(variable.getGenericDeclaration());
                }
            }
        }
        return super.equals(other);
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0: {
                // Uses only the declaration and the name, the two parts that both equality modes
                // compare, so equal objects get equal hashes.
                return this.secondary.hashCode() ^ this.tertiary.hashCode();
            }
        }
        return super.hashCode();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0: {
                return ((String) this.tertiary);
            }

            case 3: {
                String text = "[ ";
                SolverVariable variable = (SolverVariable) this.secondary;
                if (variable != null) {
                    // Appends the nine entries d[0] to d[8] of the variable in `secondary`, each
                    // followed by a space.
                    for (int i = 0; i < 9; ++i) {
                        text = android.support.v4.media.q_2.r(text).append(((SolverVariable) this.secondary).d[i]).append(" ").toString();
                    }
                }

                return com.bumptech.glide.e_2.o(text, "] ").append((SolverVariable) this.secondary).toString();
            }
        }
        return super.toString();
    }

    public final Extractor createExtractor(Object... arguments) {
        Constructor constructor = null;
        // The lock on the flag stops concurrent callers from racing between the lookup and setting
        // the flag.
        synchronized ((AtomicBoolean) this.tertiary) {
            // Once the class is known to be missing, the lookup is skipped and `primary` is used.
            // A successful lookup is not cached, so it runs again on every call.
            if (((AtomicBoolean) this.tertiary).get()) {
                constructor = (Constructor) this.primary;
            } else {
                try {
                    constructor = ((DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier) this.secondary).getConstructor();
                } catch (ClassNotFoundException e) {
                    // The extension is not part of the build.
                    ((AtomicBoolean) this.tertiary).set(true);
                    constructor = (Constructor) this.primary;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }

        // A missing constructor gives a null extractor, not an exception.
        if (constructor == null) {
            return (Extractor) null;
        } else {
            Extractor extractor;
            try {
                // Passes the arguments through to the constructor. Any failure, including a wrong
                // argument count, becomes an IllegalStateException.
                extractor = (Extractor) constructor.newInstance(arguments);
            } catch (Exception e) {
                throw new IllegalStateException("Unexpected error creating extractor", e);
            }

            return extractor;
        }
    }

    public final Location getLastKnownLocation(String provider) {
        try {
            // Returns null when the provider is disabled, or when the manager throws, for example
            // a SecurityException without location permission. A thrown exception is only logged
            // at debug level.
            if (((LocationManager) this.tertiary).isProviderEnabled(provider)) {
                return ((LocationManager) this.tertiary).getLastKnownLocation(provider);
            }
        } catch (Exception e) {
            Log.d("TwilightManager", "Failed to get last known location", e);
        }
        return null;
    }

    @Override
    public final Uri getUri() {
        // In the content-info role, the URI is `primary`, the fallback URI is `secondary` and the
        // description is `tertiary`. These slots are filled by the generic constructors.
        return (Uri) this.primary;
    }

    @Override
    public final Uri getFallbackUri() {
        return (Uri) this.secondary;
    }

    @Override
    public final ClipDescription getDescription() {
        return (ClipDescription) this.tertiary;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final Transport getTransport(String name, Class payloadType, Encoding encoding, Transformer transformer) {
        // `secondary` must be a Set of supported encodings, `tertiary` the TransportContext and
        // `primary` the sender. An encoding missing from the set throws, and the message lists the
        // set.
        if (((Set) this.secondary).contains(encoding)) {
            return new DefaultTransport((TransportContext) this.tertiary, name, encoding, transformer, (TransportSender) this.primary);
        } else {
            throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.secondary));
        }
    }

    @Override
    public final Transport getTransport(String name, Class payloadType, Transformer transformer) {
        // Always asks for the "proto" encoding, so this throws when the set lacks it.
        return this.getTransport(name, payloadType, Encoding.of("proto"), transformer);
    }

    @Override
    public final void onProvisionCompleted() {
        // Clears the in-progress session so that the next provisionRequired can start a fresh
        // request.
        this.tertiary = null;
        // Takes a snapshot and clears the set before notifying anyone. A session that calls
        // provisionRequired again during its callback then lands in the new set, not the one being
        // iterated.
        ImmutableList sessions = ImmutableList.copyOf((Set) this.secondary);
        ((Set) this.secondary).clear();
        Iterator iterator = sessions.iterator();

        while (iterator.hasNext()) {
            androidx.media3.exoplayer.drm.b session = (androidx.media3.exoplayer.drm.b) iterator.next();
            // Only sessions whose f() returns true receive b(true). The others are dropped from
            // the queue without a call.
            if (session.f()) {
                session.b(true);
            }
        }

    }

    @Override
    public final void onProvisionError(Exception error, boolean fromDrm) {
        this.tertiary = null;
        ImmutableList sessions = ImmutableList.copyOf((Set) this.secondary);
        ((Set) this.secondary).clear();
        Iterator iterator = sessions.iterator();

        while (iterator.hasNext()) {
            androidx.media3.exoplayer.drm.b session = (androidx.media3.exoplayer.drm.b) iterator.next();
            int reason;
            // Every waiting session gets the same error. The reason is 1 when fromDrm is true and
            // 3 otherwise, so a non-DRM failure reaches each session as d(3, error).
            if (fromDrm) {
                reason = 1;
            } else {
                reason = 3;
            }

            session.d(reason, error);
        }

    }

    @Override
    public final void provisionRequired(androidx.media3.exoplayer.drm.b session) {
        ((Set) this.secondary).add(session);
        // Only the first session starts a request. Later ones wait in the set until
        // onProvisionCompleted or onProvisionError handles them all together.
        if ((androidx.media3.exoplayer.drm.b) this.tertiary == null) {
            this.tertiary = session;
            session.y = session.b.getProvisionRequest();
            Handler handler = (androidx.media3.exoplayer.drm.a_2) Util.castNonNull(session.s);
            Object request = Assertions.checkNotNull(session.y);
            // Posts message 1 to the session's handler with a task that carries a new load id,
            // true, the current elapsed time and the provision request.
            handler.obtainMessage(1, new ProvisionRequestTask(LoadEventInfo.getNewId(), true, SystemClock.elapsedRealtime(), request)).sendToTarget();
        }

    }

    @Override
    public final ViewGroup.LayoutParams f() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.primary;
        int width;
        // A G of 0 maps to -2 (WRAP_CONTENT). Height follows the same rule with H, so G=0 and H=48
        // give params of (-2, 48).
        if (button.G == 0) {
            width = -2;
        } else {
            width = button.G;
        }

        int height = -2;
        if (button.H != 0) {
            height = button.H;
        }

        return new ViewGroup.LayoutParams(width, height);
    }

    @Override
    public final int getWidth() {
        int width;
        // A G of -1 (MATCH_PARENT) takes the width from `secondary`. Any other value except 0 and
        // -2 is used as is, so G=120 gives 120. A G of 0 or -2 takes the width from `tertiary`.
        if (((ExtendedFloatingActionButton) this.primary).G == -1) {
            width = ((com.google.android.material.floatingactionbutton.i_2) this.secondary).getWidth();
        } else if (((ExtendedFloatingActionButton) this.primary).G != 0 && ((ExtendedFloatingActionButton) this.primary).G != -2) {
            width = ((ExtendedFloatingActionButton) this.primary).G;
        } else {
            width = ((com.google.android.material.floatingactionbutton.i_2) this.tertiary).getWidth();
        }

        return width;
    }

    @Override
    public final int getHeight() {
        int height;
        // Follows the same three-way rule as getWidth, reading H and the heights of `secondary`
        // and `tertiary`.
        if (((ExtendedFloatingActionButton) this.primary).H == -1) {
            height = ((com.google.android.material.floatingactionbutton.i_2) this.secondary).getHeight();
        } else if (((ExtendedFloatingActionButton) this.primary).H != 0 && ((ExtendedFloatingActionButton) this.primary).H != -2) {
            height = ((ExtendedFloatingActionButton) this.primary).H;
        } else {
            height = ((com.google.android.material.floatingactionbutton.i_2) this.tertiary).getHeight();
        }

        return height;
    }

    @Override
    public final int g() {
        return ((ExtendedFloatingActionButton) this.primary).A;
    }

    @Override
    public final int b() {
        return ((ExtendedFloatingActionButton) this.primary).B;
    }

    @Override
    public final Object getTag() {
        return null;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        switch (this.kind) {
            // Asks for a single current location. If a token is given, its cancellation hooks the
            // callback. The request is issued on the main looper, and both its result and its
            // failure are bridged into `source`.
            case 9: {
                FusedLocationProviderClient client = (FusedLocationProviderClient) this.secondary;
                CancellationToken token = (CancellationToken) this.tertiary;
                zzba request = (zzba) this.primary;
                zzaz locationClient = (zzaz) clientObject;
                TaskCompletionSource source = (TaskCompletionSource) sourceObject;
                CurrentLocationCallback callback = new CurrentLocationCallback(client, source);
                if (token != null) {
                    token.onCanceledRequested(new android.support.v4.media.u_2(25, client, callback));
                }

                client.b(request, callback, Looper.getMainLooper(), new TaskCompletionBridge(2, source), 2437).continueWithTask(new TaskCompletionBridge(0, source));
                return;
            }
            case 10: {
                GoogleApi api = (FusedLocationProviderClient) this.secondary;
                zzba request = (zzba) this.tertiary;
                PendingIntent pendingIntent = (PendingIntent) this.primary;
                zzaz locationClient = (zzaz) clientObject;
                TaskCompletionSource source = (TaskCompletionSource) sourceObject;
                UpdatesStatusCallback callback = new UpdatesStatusCallback(source);
                // Sets the API's context attribution tag on the request before it is sent with the
                // PendingIntent.
                request.zzc(api.getContextAttributionTag());
                locationClient.zzD(request, pendingIntent, callback);
                return;
            }
            // Any kind other than 9 or 10 lands here and is treated as a sleep-segment
            // subscription on the remote service.
            default: {
                PendingIntent pendingIntent = (PendingIntent) this.tertiary;
                SleepSegmentRequest sleepRequest = (SleepSegmentRequest) this.primary;
                BaseGmsClient locationClient = (zzaz) clientObject;
                TaskCompletionSource source = (TaskCompletionSource) sourceObject;
                SleepStatusCallback callback = new SleepStatusCallback(source);
                ((zzam) locationClient.getService()).zzv(pendingIntent, sleepRequest, callback);
                return;
            }
        }
    }

    @Override
    public final void call(Object value) {
        Subscription subscription = (Subscription) value;

        // d is unlocked and the flag cleared in the finally block, even when add or a() throws.
        try {
            ((OnSubscribeRefCount) this.primary).b.add(subscription);
            OnSubscribeRefCount refCount = (OnSubscribeRefCount) this.primary;
            refCount.a((Subscriber) this.secondary, refCount.b);
        } finally {
            ((OnSubscribeRefCount) this.primary).d.unlock();
            ((AtomicBoolean) this.tertiary).set(false);
        }

    }

    @Override
    public final void request(long count) {
        switch (this.kind) {
            case 15: {
                // When a subscriber has already been chosen, the whole request goes to it alone.
                Subscriber current = (v_2) ((AtomicReference) this.secondary).get();
                if (current == null) {
                    // Otherwise the request is forwarded to every subscriber that is still
                    // subscribed. The walk stops right after the one that has become the chosen
                    // subscriber in the meantime.
                    Iterator iterator = ((Collection) ((org.greenrobot.eventbus.f_2) this.tertiary).c).iterator();

                    while (iterator.hasNext()) {
                        Subscriber candidate = (v_2) iterator.next();
                        if (!candidate.isUnsubscribed()) {
                            if (((AtomicReference) this.secondary).get() == candidate) {
                                int ignored = v_2.d;
                                candidate.request(count);
                                return;
                            }

                            int ignored = v_2.d;
                            candidate.request(count);
                        }
                    }

                    return;
                }

                int ignored = v_2.d;
                current.request(count);
                return;
            }

            case 17:
                // Only the first positive request sends upstream a request for 2, whatever the
                // count. For example, request(5) twice gives a single request(2), and request(0)
                // gives nothing.
                if (count > 0L && ((AtomicBoolean) this.secondary).compareAndSet(false, true)) {
                    ((t2_2) this.tertiary).request(2L);
                }

                return;
            default:
                // Used for kind 18 and any kind without its own branch. It does nothing when count
                // is not positive or c is set.
                if (count > 0L && !((w2_2) this.primary).c) {
                    long requested;
                    long allowed;
                    do {
                        requested = ((AtomicLong) this.secondary).get();
                        // Caps the grant at the limit a minus the amount already requested. With
                        // a=10, a total of 7 and count=5, allowed is 3, the total becomes 10 and
                        // upstream gets request(3). Any call after that gets allowed 0 and
                        // returns.
                        allowed = Math.min(count, ((OperatorTake) ((w2_2) this.primary).e).a - requested);
                        if (allowed == 0L) {
                            return;
                        }
                    } while (!((AtomicLong) this.secondary).compareAndSet(requested, requested + allowed));

                    ((Producer) this.tertiary).request(allowed);
                }
        }

    }
}
