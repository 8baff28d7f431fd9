/*
 * A single adapter class serves many unrelated callback roles: analytics event forwarding, HTTP
 * result forwarding, swipe dismissal, session start, trace-to-proto conversion, reCAPTCHA task
 * continuations, token refresh retries, latch release, crash breadcrumbs, settings parsing,
 * protobuf field writing and window-insets handling. The int kind, fixed by the constructor, picks
 * the role, and the Object target is cast to the type that role needs. Only then(Task), onFailure
 * and onApplyInsets branch on kind. Every other method casts target directly, so a caller must
 * build the instance with a target of the matching type before calling it, or the cast throws
 * ClassCastException.
 */
package app.settings;

import android.app.ActivityManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity$1$$ExternalSyntheticThrowCCEIfNotNull0;

import accessibility.ViewCommand;
import bottombar.BottomBar;
import breadcrumbs.BreadcrumbSource;
import com.google.android.gms.common.util.DefaultClock;
import counters.Counter;
import crash.Awaiter;
import crash.BreadcrumbHandler;
import crash.BreadcrumbTask;
import crash.CrashController;
import crash.CrashRecorder;
import crash.UncaughtExceptionTask;
import com.google.android.gms.common.api.ApiException;
import events.EventReceiver;
import androidx.core.graphics.Insets;
import logging.Logger;
import navigation.InsetFrameLayout;
import navigation.MenuPresenter;
import perfmetrics.SessionProto;
import perfmetrics.TraceProto;
import perfmetrics.TraceProtoBuilder;
import reporting.SettingsProvider;
import sessions.SessionInfo;
import com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener;
import text.StringFormat;
import timing.TimePoint;
import com.google.android.gms.common.internal.Preconditions;
import util.Holder;
import authinternal.ActivityState;
import authinternal.ConfigException;
import authinternal.RefreshListener;
import authinternal.TokenRefresher;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.ViewDrawSupport;
import viewcompat.ViewLayoutSupport;
import viewcompat.ViewSupport;
import viewcompat.WindowInsetsWrapper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissDirection;
import navigation.NavigationView;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.internal.RecaptchaActivity;
import com.google.firebase.perf.metrics.Trace;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventAdapter implements ResponseCallback, EventCallback, ViewCommand, InsetsListener, OnFailureListener, Continuation, EventReceiver, BreadcrumbSource, 
                                            SuccessContinuation, OnSuccessListener, OnCanceledListener {
    // Selects which of the shared callbacks this instance serves; target is cast accordingly.
    public int kind;
    public Object target;

    public EventAdapter() {
        this(19);
    }

    /**
     * Each bundle entry is copied under its own key into a nested parameters object. For example,
     * name "open" with a bundle holding count=3 gives {"name":"open","parameters":{"count":3}},
     * and an empty bundle gives an empty parameters object.
     */
    public static String eventToJson(Bundle bundle, String eventName) throws JSONException {
        JSONObject eventJson = new JSONObject();
        JSONObject paramsJson = new JSONObject();
        for (String key : bundle.keySet()) {
            paramsJson.put(key, bundle.get(key));
        }
        eventJson.put("name", eventName);
        eventJson.put("parameters", paramsJson);
        return eventJson.toString();
    }

    public EventAdapter(int kind) {
        this.kind = kind;
        // Only kind 19 gets a latch with count 1, so a single onSuccess, onFailure or onCanceled
        // call releases anyone waiting on it. Any other kind leaves target null until a later
        // assignment.
        if (kind != 19) {
            return;
        }
        target = new CountDownLatch(1);
    }

    /**
     * The behavior is configured at once: fading starts at 0.1 and ends at 0.6 of the swipe
     * distance, and swipe direction 0 is set. The getClass call throws at once if the behavior is
     * null.
     */
    public EventAdapter(SwipeDismissBehavior swipeDismissBehavior) {
        kind = 9;
        swipeDismissBehavior.getClass();
        swipeDismissBehavior.setStartAlphaSwipeDistance(0.1F);
        swipeDismissBehavior.setEndAlphaSwipeDistance(0.6F);
        swipeDismissBehavior.setSwipeDirection(0);
    }

    public EventAdapter(RecaptchaAction action) {
        kind = 12;
        target = action;
    }

    public EventAdapter(com.google.protobuf.CodedOutputStream output) {
        kind = 20;
        Charset charset = com.google.protobuf.Internal.a;
        // The null check runs before the stream's a field is assigned, so a null stream fails with
        // a NullPointerException naming output and leaves nothing half-linked.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.a = this;
    }

    /**
     * Generic form for roles that have no dedicated constructor. buildTraceProto uses it with kind
     * 18 to wrap each subtrace.
     */
    public EventAdapter(Object receiver, int kind) {
        this.kind = kind;
        this.target = receiver;
    }

    public EventAdapter(Owner owner) {
        kind = 0;
        // A null owner is rejected here rather than at first use.
        Preconditions.checkNotNull(owner);
        this.target = owner;
    }

    @Override
    public final void logEvent(String name, String event, Bundle params) {
        // Only calls with an empty or null name are logged. They use origin "auto", the current
        // wall-clock time and both boolean flags true. A non-empty name always throws, after the
        // host cast checks that target's host is a MeasurementHost.
        if (!TextUtils.isEmpty(name)) {
            ((MeasurementHost) ((EventLogger) target).host).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventLogger appMeasurement = (EventLogger) target;
        ((DefaultClock) appMeasurement.getClock()).getClass();
        appMeasurement.logEventInternal("auto", event, params, true, true, System.currentTimeMillis());
    }

    /**
     * Passes every argument unchanged to the NetworkManager held in target.
     */
    @Override
    public final void handleHttpResult(String remoteServiceEndpoint, int responseCode, Throwable exception, byte[] response, Map headerFields) {
        ((NetworkManager) target).onResponse(remoteServiceEndpoint, responseCode, exception, response, headerFields);
    }

    @Override
    public final boolean perform(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        // When the behavior refuses the view, nothing is moved or hidden and false is returned.
        if (behavior.canSwipeDismissView(view)) {
            WeakHashMap viewRegistry = ViewSupport.views;
            // Layout direction 1 is right-to-left in Android's View constants.
            boolean isRtl = ViewLayoutSupport.getLayoutDirection(view) == 1;
            int swipeDirection = SwipeDismissDirection.get((SwipeDismissBehavior) target);
            // Slide out towards the start edge for the current layout direction
            boolean towardsLeft = swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl;
            int width = view.getWidth();
            // For a 300-pixel-wide view, direction 0 with right-to-left layout, or direction 1
            // with left-to-right layout, shifts it by -300. Every other combination shifts it by
            // +300, so the view ends fully outside its old bounds.
            view.offsetLeftAndRight(towardsLeft ? -width : width);
            // The view is moved and made transparent before the listener is called.
            view.setAlpha(0.0F);
            OnDismissListener listener = ((SwipeDismissBehavior) target).getListener();
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Must run on the worker thread after initialization, because both checks precede any
     * preference access.
     */
    public final void onAppForegrounded(long timestampUtcMs, boolean recordAppOpenEvent) {
        ((SessionHost) target).checkOnWorkerThread();
        ((SessionHost) target).checkInitialized();

        // Expiry is tested before lastActive is overwritten. Writing the new timestamp first would
        // make the check compare the time against itself, so no session would ever expire.
        if (((SessionHost) target).getPrefs().hasSessionExpired(timestampUtcMs)) {
            ((SessionHost) target).getPrefs().newSessionFlag.set(true);
            ((SessionHost) target).getTracker().reset();
        }

        ((SessionHost) target).getPrefs().lastActive.set(timestampUtcMs);

        // The flag can also have been left set by startSessionIfForeground or an earlier expiry,
        // so a session may start even when this call found nothing expired.
        if (((SessionHost) target).getPrefs().newSessionFlag.get()) {
            beginSession(timestampUtcMs);
        }
    }

    public final void startSessionIfForeground() {
        ((SessionHost) target).checkOnWorkerThread();
        Preferences preferences = ((SessionHost) target).getPrefs();
        ((DefaultClock) ((SessionHost) target).getClock()).getClass();
        long currentTimeMillis = System.currentTimeMillis();
        boolean sessionExpired = preferences.hasSessionExpired(currentTimeMillis);
        
        // When the session has not expired, nothing changes, not even the flag.
        if (sessionExpired) {
            ((SessionHost) target).getPrefs().newSessionFlag.set(true);
            
            // getMyMemoryState fills this object for the calling process. When the importance is
            // not foreground, the flag stays set, so the next onAppForegrounded call starts the
            // session.
            ActivityManager.RunningAppProcessInfo savedRunningAppProcessInfo =
                new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(savedRunningAppProcessInfo);

            // Start the new session right away when the app is in the foreground
            if (savedRunningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                ((SessionHost) target).getLog().verbose.log("Detected application was in foreground");
                ((DefaultClock) ((SessionHost) target).getClock()).getClass();
                beginSession(System.currentTimeMillis());
            }
        }
    }

    public final void beginSession(long timestampUtcMs) {
        ((SessionHost) target).checkOnWorkerThread();

        // With measurement disabled, nothing is recorded and the new-session flag stays as it was,
        // so a later call can still start the session.
        if (!((MeasurementHost) ((SessionHost) target).host).isEnabled()) {
            return;
        }

        ((SessionHost) target).getPrefs().lastActive.set(timestampUtcMs);

        ((DefaultClock) ((SessionHost) target).getClock()).getClass();
        // Elapsed realtime feeds only the verbose log message. The session id comes from the
        // wall-clock argument.
        long currentElapsedRealtime = SystemClock.elapsedRealtime();
        MeasurementLog log = ((SessionHost) target).getLog();
        Long elapsedRealtime = currentElapsedRealtime;
        log.verbose.logValue("Session started, time", elapsedRealtime);
        // The session id is the timestamp in whole seconds, truncated: 12345678 ms gives 12345.
        Long sessionId = timestampUtcMs / 1000L;
        ((SessionHost) target).getEventLogger().setUserProperty("auto", "_sid", sessionId, timestampUtcMs);

        Preferences preferences = ((SessionHost) target).getPrefs();
        long configTimestamp = sessionId;
        // The same id is stored in preferences, set as the _sid user property and sent as the _sid
        // parameter of the _s event, so all three match.
        preferences.sessionId.set(configTimestamp);

        ((SessionHost) target).getPrefs().newSessionFlag.set(false);
        Bundle sessionStartInfo = new Bundle();
        sessionStartInfo.putLong("_sid", sessionId);
        ((SessionHost) target).getEventLogger().logEvent("auto", "_s", sessionStartInfo, timestampUtcMs);

        String storedName = ((SessionHost) target).getPrefs().referrer.get();
        // The _ssr event is logged only when a non-empty referrer string is stored. Its value goes
        // under the _ffr key.
        if (!TextUtils.isEmpty(storedName)) {
            Bundle screenIdParams = new Bundle();
            screenIdParams.putString("_ffr", storedName);
            ((SessionHost) target).getEventLogger().logEvent("auto", "_ssr", screenIdParams, timestampUtcMs);
        }
    }

    /**
     * Builds the proto for the trace held in target, recursing into subtraces so nested traces
     * become nested protos.
     */
    public final TraceProto buildTraceProto() {
        TraceProtoBuilder builder = TraceProto.newBuilder();
        builder.setName(((Trace) target).d);
        builder.setStartTime(((Trace) target).y.wallMicros);
        Trace currentTrace = (Trace) target;
        TimePoint startTime = currentTrace.y;
        TimePoint endTime = currentTrace.z;
        startTime.getClass();
        // Duration is the difference of the two time points' elapsed microseconds. For example,
        // 5000 and 7500 give 2500. The wall-clock micros serve only as the start time.
        long durationUs = endTime.elapsedMicros - startTime.elapsedMicros;
        builder.setDuration(durationUs);

        for (Counter counter : (Collection<Counter>) ((Trace) this.target).e.values()) {
            String counterName = counter.name;
            // Each counter's current value is read once, so increments after this point are not in
            // the proto.
            long counterValue = counter.count.get();
            builder.putCounter(counterName, counterValue);
        }

        ArrayList subtraces = ((Trace) target).v;
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : (ArrayList<Trace>) subtraces) {
                // Each subtrace gets its own adapter of kind 18, so the recursion works with no
                // extra state on this instance.
                EventAdapter eventAdapter = new EventAdapter(subtrace, 18);
                TraceProto traceProto = eventAdapter.buildTraceProto();
                builder.addSubtrace(traceProto);
            }
        }

        Map<String, String> customAttributes = ((Trace) target).getAttributes();
        // copyOnWrite must run before builder.instance is changed directly. Otherwise a message
        // already shared by an earlier build could be changed too.
        builder.copyOnWrite();
        TraceProto.mutableAttributes((TraceProto) builder.instance).putAll(customAttributes);

        Trace trace = (Trace) target;
        
        List tracks;
		// The session list is copied under its own lock and null entries are dropped, so
		// concurrent additions cannot disturb the iteration.
		synchronized (trace.u) {
            ArrayList nonNullSessions = new ArrayList<>();
            for (SessionInfo session : (List<SessionInfo>) trace.u) {
                if (session != null) {
                    nonNullSessions.add(session);
                }
            }
            tracks = Collections.unmodifiableList(nonNullSessions);
        }

        SessionProto[] transformList = SessionInfo.toProtos(tracks);
        // A null result from toProtos means no sessions are added, and the proto has none.
        if (transformList != null) {
            List transformListList = Arrays.asList(transformList);
            builder.copyOnWrite();
            TraceProto.addSessions((TraceProto) builder.instance, transformListList);
        }
        
        return (TraceProto) builder.build();
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 11: {
                Uri originalUri = (Uri) target;
                ActivityState activityState = RecaptchaActivity.O;
                Uri.Builder uriBuilder = originalUri.buildUpon();
                
                // A successful task never reaches the return.
                if (task.isSuccessful()) {
                    // The token type is never instantiated, so a successful result cannot be used
                    ComponentActivity$1$$ExternalSyntheticThrowCCEIfNotNull0.m(task.getResult());
                    throw null;
                }
                // On failure, the error is logged and the URI is rebuilt from the original with no
                // parameters added.
                String errorMessage = task.getException().getMessage();
                Log.e("RecaptchaActivity", "Unexpected error getting App Check token: " + errorMessage);
                
                return uriBuilder.build();
            }
                
            default:
                // On success, the client's task for the action held in target becomes the
                // continuation's result.
                if (task.isSuccessful()) {
                    RecaptchaTasksClient recaptchaClient = (RecaptchaTasksClient) task.getResult();
                    return recaptchaClient.executeTask((RecaptchaAction) target);
                } else {
                    Exception exception = task.getException();
                    Preconditions.checkNotNull(exception);
                    
                    // A ConfigException is downgraded to a task completed with an empty string, so
                    // the chain continues. Any other exception yields a failed task carrying it.
                    if (exception instanceof ConfigException) {
                        if (Log.isLoggable("RecaptchaHandler", 4)) {
                            Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.getMessage());
                        }
                        return Tasks.forResult("");
                    } else {
                        return Tasks.forException(exception);
                    }
                }
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        // Kind 10 reschedules a token refresh. Every other kind only releases the latch in target.
        switch (kind) {
            case 10:
                // Failures that are not ApiException are ignored for kind 10, with no log and no
                // reschedule.
                if (exception instanceof ApiException) {
                    Logger logger = TokenRefresher.logger;
                    logger.log("Failure to refresh token; scheduling refresh after failure");

                    RefreshListener refreshTokenHelper = (RefreshListener) target;
                    TokenRefresher refreshScheduler = refreshTokenHelper.refresher;
                    long currentRetrySeconds = refreshScheduler.retrySeconds;

                    // Doubled until it reaches a max of 960 seconds
                    long nextRetrySeconds;
                    // Any value outside the doubling sequence, such as 0 or 45, restarts it at 30.
                    switch ((int) currentRetrySeconds) {
                        case 30:
                        case 60:
                        case 120:
                        case 240:
                        case 480:
                            nextRetrySeconds = currentRetrySeconds * 2;
                            break;
                        case 960:
                            nextRetrySeconds = 960;
                            break;
                        default:
                            nextRetrySeconds = 30;
                            break;
                    }
                    refreshScheduler.retrySeconds = nextRetrySeconds;
                    // The retry time is wall-clock now plus the new interval: a retry of 240
                    // seconds becomes 480 seconds, due 480000 ms from now.
                    refreshScheduler.nextRefreshTime = ((refreshScheduler.retrySeconds * 1000) + System.currentTimeMillis());

                    long scheduledTimeMs = refreshScheduler.nextRefreshTime;
                    logger.log(StringFormat.concat("Scheduling refresh for ", scheduledTimeMs));
                    
                    // The refresh is posted after the same delay that was used to compute
                    // nextRefreshTime, so the logged time and the actual run agree.
                    refreshScheduler.handler.postDelayed(refreshScheduler.refreshTask, refreshScheduler.retrySeconds * 1000L);
                }
                break;
                
            default:
                ((CountDownLatch) target).countDown();
                break;
        }
    }

    /**
     * Ignores kind and always counts down, so target must be a latch.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final void recordBreadcrumb(Bundle params, String name) {
        // A null handler means no receiver has been registered through setEventReceiver, and the
        // event is dropped.
        BreadcrumbHandler eventReceiver = (BreadcrumbHandler) target;
        if (eventReceiver != null) {
            try {
                String jsonEvent = eventToJson(params, name);
                // The "$A$:" prefix is joined directly to the JSON text.
                String breadcrumbJson = "$A$:" + jsonEvent;
                
                CrashRecorder breadcrumbContext = eventReceiver.recorder;
                breadcrumbContext.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // The breadcrumb carries time relative to the recorder's startTime, not an
                // absolute timestamp.
                long timeSinceStart = currentTimeMillis - breadcrumbContext.startTime;
                
                // Recording runs on the recorder's common executor, so this call returns without
                // waiting for it.
                breadcrumbContext.workers.common.execute(new BreadcrumbTask(breadcrumbContext, timeSinceStart, breadcrumbJson, 0));
                
            } catch (JSONException e) {
                // When serialization fails, only a warning is logged and the breadcrumb is lost.
                String errorMessage = "Unable to serialize Firebase Analytics event to breadcrumb.";
                String tag = "FirebaseCrashlytics";
                Log.w(tag, errorMessage, null);
            }
        }
    }

    @Override
    public final void setEventReceiver(BreadcrumbHandler eventReceiver) {
        // The handler replaces whatever target held before. recordBreadcrumb reads it from there.
        this.target = eventReceiver;
        boolean isLogLoggable = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        if (isLogLoggable) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * The CrashController in target handles the exception through its common executor, and this
     * thread blocks until that work finishes or fails.
     */
    public final void onUncaughtException(SettingsProvider reportManager, Thread thread, Throwable uncaughtException) {
        CrashController exceptionHandler = (CrashController) target;
        // Locking the controller makes exceptions from several threads run one at a time.
        synchronized (exceptionHandler) {
            
            String threadName = thread.getName();
            String logMessage = "Handling uncaught exception \"" + uncaughtException + "\" from thread " + threadName;
            
            String logTag = "FirebaseCrashlytics";
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                Log.d(logTag, logMessage, null);
            }
            
            long timestamp = System.currentTimeMillis();
            Task loggingTask = exceptionHandler.workers.common.submit(
                    new UncaughtExceptionTask(exceptionHandler, timestamp, uncaughtException, thread, reportManager));
            
            try {
                // Awaiting keeps the crashing thread alive until the report work ends. A timeout
                // or other failure is logged, not rethrown.
                Awaiter.await(loggingTask);
            } catch (TimeoutException timeoutException) {
                String timeoutMessage = "Cannot send reports. Timed out while fetching settings.";
                Log.e("FirebaseCrashlytics", timeoutMessage, null);
            } catch (Exception unexpectedException) {
                String errorMessage = "Error handling uncaught exception";
                Log.e("FirebaseCrashlytics", errorMessage, unexpectedException);
            }
        }
    }

    public final ConfigResult parseSettings(JSONObject json) throws JSONException {
        int settingsVersion = json.getInt("settings_version");
        ConfigSource settingsJsonTransform;
        
        // Only version 3 uses RemoteConfigHelper. Any other version logs an error and uses
        // InstallationHelper with default values.
        if (settingsVersion != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.",
                    null);
            settingsJsonTransform = new InstallationHelper(8);
        } else {
            settingsJsonTransform = new RemoteConfigHelper(8);
        }
        
        InstallationHelper settingsParser = (InstallationHelper) target;
        // The chosen transform receives the parser from target along with the raw JSON.
        return settingsJsonTransform.fetchConfig(settingsParser, json);
    }

    @Override
    public final Task then(Object configData) {
        ConfigResult settings = (ConfigResult) configData;
        
        // Null settings only log a warning, and the returned task still succeeds, so the chain
        // goes on without sending reports.
        if (settings == null) {
            String errorMessage = "Received null app settings at app startup. Cannot send cached reports";
            String logTag = "FirebaseCrashlytics";
            Log.w(logTag, errorMessage, null);
        } else {
            // The controller in the holder is notified first, then its reports are sent on the
            // common executor, then the unsent-reports task is completed with null.
            CrashController.onSettingsLoaded((CrashController) ((Holder) target).value);
            CrashController crashlyticsCore = (CrashController) ((Holder) target).value;
            crashlyticsCore.reports.send(null, crashlyticsCore.workers.common);
            ((CrashController) ((Holder) target).value).unsentReportsTask.trySetResult(null);
        }
        
        // Both branches return an already completed task with a null result.
        return Tasks.forResult(null);
    }

    /**
     * Writes a length-delimited message field.
     */
    public final void writeMessageField(int fieldNumber, com.google.protobuf.Schema schema, Object value) throws com.google.protobuf.OutOfSpaceException {
        com.google.protobuf.CodedOutputStream out = (com.google.protobuf.CodedOutputStream) target;
        com.google.protobuf.AbstractMessageLite message = (com.google.protobuf.AbstractMessageLite) value;
        // Wire type 2 marks a length-delimited field in the protobuf encoding, so a length from
        // the schema goes between the header and the body.
        out.E(fieldNumber, 2);
        out.F(message.h(schema));
        schema.h(message, out.a);
    }

    /**
     * Writes a group field between its start and end tags.
     */
    public final void writeGroupField(int fieldNumber, com.google.protobuf.Schema schema, Object value) throws com.google.protobuf.OutOfSpaceException {
        com.google.protobuf.CodedOutputStream out = (com.google.protobuf.CodedOutputStream) target;
        com.google.protobuf.AbstractMessageLite message = (com.google.protobuf.AbstractMessageLite) value;
        // Wire types 3 and 4 open and close a group in the protobuf encoding. No length is
        // written; the closing header marks the end.
        out.E(fieldNumber, 3);
        schema.h(message, out.a);
        out.E(fieldNumber, 4);
    }

    /**
     * Fixed64 and sfixed64 go through the same call, since both are eight raw bytes in the wire
     * format.
     */
    public final void writeFixed64Field(int fieldNumber, long value) throws com.google.protobuf.OutOfSpaceException {
        ((com.google.protobuf.CodedOutputStream) target).A(fieldNumber, value);
    }

    /**
     * Fixed32 and sfixed32 share this call for the same reason, with four bytes.
     */
    public final void writeFixed32Field(int fieldNumber, int value) throws com.google.protobuf.OutOfSpaceException {
        ((com.google.protobuf.CodedOutputStream) target).y(fieldNumber, value);
    }

    public final void writeDoubleField(int fieldNumber, double value) throws com.google.protobuf.OutOfSpaceException {
        com.google.protobuf.CodedOutputStream out = (com.google.protobuf.CodedOutputStream) this.target;
        out.getClass();
        // Raw bits keep the exact IEEE 754 pattern, including NaN payloads, so doubles use the
        // fixed64 path.
        out.A(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeUInt64Field(int fieldNumber, long value) throws com.google.protobuf.OutOfSpaceException {
        ((com.google.protobuf.CodedOutputStream) target).G(fieldNumber, value);
    }

    public final void writeFloatField(int fieldNumber, float value) throws com.google.protobuf.OutOfSpaceException {
        com.google.protobuf.CodedOutputStream out = (com.google.protobuf.CodedOutputStream) this.target;
        out.getClass();
        // Floats use the fixed32 path with their raw 32-bit pattern.
        out.y(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeUInt32Field(int fieldNumber, int value) throws com.google.protobuf.OutOfSpaceException {
        com.google.protobuf.CodedOutputStream out = (com.google.protobuf.CodedOutputStream) this.target;
        out.E(fieldNumber, 0);
        out.F(value);
    }

    public final void writeInt32Field(int fieldNumber, int value) throws com.google.protobuf.OutOfSpaceException {
        com.google.protobuf.CodedOutputStream out = (com.google.protobuf.CodedOutputStream) this.target;
        out.E(fieldNumber, 0);
        out.C(value);
    }

    public final void writeSFixed32Field(int fieldNumber, int value) throws com.google.protobuf.OutOfSpaceException {
        ((com.google.protobuf.CodedOutputStream) target).y(fieldNumber, value);
    }

    public final void writeSInt32Field(int fieldNumber, int value) throws com.google.protobuf.OutOfSpaceException {
        com.google.protobuf.CodedOutputStream out = (com.google.protobuf.CodedOutputStream) this.target;
        out.E(fieldNumber, 0);
        // ZigZag encoding
        int encoded = (value >> 31) ^ (value << 1);
        // For example, -1 gives 1, 1 gives 2 and -2 gives 3, so small negative numbers stay small
        // in a varint.
        out.F(encoded);
    }

    public final void writeSFixed64Field(int fieldNumber, long value) throws com.google.protobuf.OutOfSpaceException {
        ((com.google.protobuf.CodedOutputStream) target).A(fieldNumber, value);
    }

    /**
     * Wire type 2 and the byte count come before the content, so a reader knows where the field
     * ends.
     */
    public final void writeBytesField(int fieldNumber, com.google.protobuf.ByteString bytes) throws com.google.protobuf.OutOfSpaceException {
        com.google.protobuf.CodedOutputStream out = (com.google.protobuf.CodedOutputStream) this.target;
        out.E(fieldNumber, 2);
        out.F(bytes.size());
        com.google.protobuf.LiteralByteString literalBytes = (com.google.protobuf.LiteralByteString) bytes;
        int offset = literalBytes.q();
        int size = literalBytes.size();
        // The copy starts at the literal's own offset and spans exactly size bytes, matching the
        // count written above.
        out.x(literalBytes.c, offset, size);
    }

    public final void writeInt64Field(int fieldNumber, long value) throws com.google.protobuf.OutOfSpaceException {
        ((com.google.protobuf.CodedOutputStream) target).G(fieldNumber, value);
    }

    /**
     * Enums are written exactly like int32 fields.
     */
    public final void writeEnumField(int fieldNumber, int value) throws com.google.protobuf.OutOfSpaceException {
        com.google.protobuf.CodedOutputStream out = (com.google.protobuf.CodedOutputStream) this.target;
        out.E(fieldNumber, 0);
        out.C(value);
    }

    /**
     * Same mapping on 64 bits: -1 gives 1, 1 gives 2, -2 gives 3.
     */
    public final void writeSInt64Field(int fieldNumber, long value) throws com.google.protobuf.OutOfSpaceException {
        // ZigZag encoding
        ((com.google.protobuf.CodedOutputStream) target).G(fieldNumber, (value >> 63) ^ (value << 1));
    }

    public final void writeBoolField(int fieldNumber, boolean value) throws com.google.protobuf.OutOfSpaceException {
        com.google.protobuf.CodedOutputStream out = (com.google.protobuf.CodedOutputStream) this.target;
        out.E(fieldNumber, 0);
        // A bool is a varint field whose single byte is 1 for true and 0 for false.
        out.w(value ? (byte) 1 : (byte) 0);
    }

    @Override
    public final WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper windowInsets) {
        switch (kind) {
            case 6: {
                InsetFrameLayout navigationView = (InsetFrameLayout) this.target;
                
                // The rectangle is created on first use and reused afterwards.
                if (navigationView.insets == null) {
                    navigationView.insets = new Rect();
                }
                
                int left = windowInsets.getLeft();
                int top = windowInsets.getTop();
                int right = windowInsets.getRight();
                int bottom = windowInsets.getBottom();
                
                ((InsetFrameLayout) this.target).insets.set(left, top, right, bottom);
                
                MenuPresenter nav = ((NavigationView) this.target).w;
                nav.getClass();
                
                int currentTopInset = windowInsets.getTop();
                // Top padding changes only when the top inset changes. It equals the inset only
                // when the header has no children and behindStatusBar is set, and is 0 otherwise.
                if (nav.topInset != currentTopInset) {
                    nav.topInset = currentTopInset;
                    int paddingTop = nav.headerLayout.getChildCount() == 0 && nav.behindStatusBar ? nav.topInset : 0;
                    View navView = nav.menuView;
                    navView.setPadding(0, paddingTop, 0, navView.getPaddingBottom());
                }
                
                View menuView = nav.menuView;
                // Bottom padding follows the bottom inset on every call, even when the top inset
                // is unchanged.
                menuView.setPadding(0, menuView.getPaddingTop(), 0, windowInsets.getBottom());
                
                // The header receives the full insets before they are consumed below.
                ViewSupport.dispatchInsets(nav.headerLayout, windowInsets);
                
                View navigationView2 = (InsetFrameLayout) this.target;
                InsetsImpl insetsCompat = windowInsets.impl;
                Insets insets = insetsCompat.getSystemInsets();
                Insets zeroInsets = Insets.NONE;
                boolean hasInsets = !insets.equals(zeroInsets);
                
                boolean hasDrawable = ((InsetFrameLayout) this.target).insetForeground != null;
                
                boolean shouldDraw = hasInsets && hasDrawable;
                
                // The view draws only when the system insets are non-zero and a foreground
                // drawable exists, so with no insets or no drawable it skips drawing.
                navigationView2.setWillNotDraw(!shouldDraw);
                
                ViewDrawSupport.postInvalidateOnAnimation((InsetFrameLayout) this.target);
                
                // Returning consumed system insets keeps this view's children from applying them
                // again.
                return insetsCompat.consumeSystemInsets();
            }
                
            default: {
                BottomBar bottomAppBar = (BottomBar) this.target;
                
                int systemWindowInsetBottom = windowInsets.getBottom();
                // The bottom bar stores three of the four sides, not the top, and then recomputes
                // its layout from them.
                bottomAppBar.bottomInset = systemWindowInsetBottom;
                int systemWindowInsetLeft = windowInsets.getLeft();
                bottomAppBar.leftInset = systemWindowInsetLeft;
                int systemWindowInsetRight = windowInsets.getRight();
                bottomAppBar.rightInset = systemWindowInsetRight;
                
                ((BottomBar) this.target).updateInsets();
                
                // The insets are returned unconsumed, so views later in dispatch still receive
                // them.
                return windowInsets;
            }
        }
    }
}
