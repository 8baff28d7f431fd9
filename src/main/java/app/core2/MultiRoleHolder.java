/*
 * Two untyped slots, primary and secondary, plus a kind code back many unrelated roles, and every
 * method casts the slots to whatever types its constructor stored, so a method works only on an
 * instance built by the matching constructor. The roles are: parsing rollout metadata into a
 * RolloutsState; growing and dispatching a pointer HitTree; looking up string resources;
 * forwarding measurement events; holding a file-based cross-process lock; applying window insets
 * to a ViewPager or a bottom-sheet view; and chaining report-sending tasks once settings load.
 * Only onApplyWindowInsets reads kind. A mismatched pairing shows up only when a cast or a later
 * use fails.
 */
package app.core2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.internal.ViewUtils.RelativePadding;
import androidx.viewpager.widget.ViewPager;

import app.collection.ObjectVector;
import kotlin.jvm.internal.Intrinsics;
import app.core.ConfigSource;
import app.core.JsonConfig;
import app.crash.CrashController;
import app.crash.SendReportsCallback;
import app.crashconfig.AppSettings;
import app.failure.ConfigParseException;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import app.layout.Coordinates;
import app.modifier.InputNode;
import app.node.InputNodeList;
import app.node.RootLayout;
import app.pointer.HitNode;
import app.pointer.HitTree;
import app.pointer.PointerEventData;
import app.pointer.PointerKey;
import app.reports.ReportSender;
import app.response.ErrorResponse;
import app.rollout.AssignmentRecord;
import app.rollout.AssignmentRecordBuilder;
import app.rollout.RolloutsState;
import app.settings.MeasurementHook;
import app.settings.MeasurementLog;
import app.settings.MeasurementRuntime;
import app.settings.MeasurementTracker;
import app.source.ErrorSource;
import androidx.work.impl.WorkDatabase;
import app.ui.NestedPayloadD;
import app.workers.TaskWorker;

import com.google.android.gms.internal.measurement.zzdp;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import app.sheet.BottomSheetBehavior;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import ke.co.myfuture.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiRoleHolder implements OnApplyWindowInsetsListener, MeasurementHook, SuccessContinuation, ErrorSource {
    /**
     * First untyped slot. Its runtime type depends on the constructor, for example Resources, a
     * FileChannel, a Rect, an int[] of colors or the primary ConfigSource.
     */
    public Object primary;
    /**
     * Second untyped slot, paired with primary by the constructor, for example the package name,
     * the FileLock, a HitTree, a float[] of positions or the fallback ConfigSource.
     */
    public Object secondary;
    /**
     * Role code set by each constructor. onApplyWindowInsets takes the ViewPager path for 6 and
     * the bottom-sheet path for any other value.
     */
    public int kind;

    /**
     * Turns each entry of jsonConfig.rolloutsMetadata into an assignment record stamped with
     * jsonConfig.version, and collects the records into a RolloutsState. An empty metadata array
     * yields an empty state. A JSONException from a missing rolloutId, affectedParameterKeys or
     * variantId aborts the whole parse as a ConfigParseException.
     */
    public final RolloutsState parseRolloutsState(JsonConfig jsonConfig) throws ConfigParseException {
        long version = jsonConfig.version;
        // Because this is a HashSet, records that are equal under their equals method collapse
        // into one entry.
        HashSet hashSet = new HashSet<>();
        int index = 0;
        while (true) {
            // The array is read again on each pass, and the loop returns once index reaches its
            // length.
            JSONArray rollouts = jsonConfig.rolloutsMetadata;
            if (index < rollouts.length()) {
                try {
                    JSONObject jsonRollout = rollouts.getJSONObject(index);
                    String rolloutId = jsonRollout.getString("rolloutId");
                    JSONArray affectedKeys = jsonRollout.getJSONArray("affectedParameterKeys");
                    if (affectedKeys.length() > 1) {
                        Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", rolloutId, affectedKeys));
                    }
                    // Only the first affected key is used. With an empty key array, optString
                    // returns the empty string instead of throwing.
                    String parameterKey = affectedKeys.optString(0, "");
                    JsonConfig activeConfig = ((ConfigSource) this.primary).getActive();
                    String fallbackValue = null;
                    String parameterValue;
                    // The value is looked up first in primary's active config, then in secondary's
                    // config, then defaults to the empty string. For example, a key missing from
                    // primary but set to "on" in secondary yields "on"; a key missing from both
                    // yields "".
                    if (activeConfig != null) {
                        try {
                            // getString throws when the key is absent, and that is handled the
                            // same as having no active config.
                            parameterValue = activeConfig.configs.getString(parameterKey);
                        } catch (JSONException e) {
                            parameterValue = null;
                        }
                    } else {
                        parameterValue = null;
                    }
                    if (parameterValue == null) {
                        JsonConfig defaultConfig = ((ConfigSource) this.secondary).getActive();
                        if (defaultConfig != null) {
                            try {
                                fallbackValue = defaultConfig.configs.getString(parameterKey);
                            } catch (JSONException e) {
                            }
                        }
                        parameterValue = fallbackValue == null ? "" : fallbackValue;
                    }
                    // reading the constant makes sure AssignmentRecord is initialised
                    int typeId = AssignmentRecord.TYPE_ID;
                    AssignmentRecordBuilder builder = new AssignmentRecordBuilder();
                    // Each required field is null-checked before it is copied into the builder.
                    if (rolloutId == null) {
                        throw new NullPointerException("Null rolloutId");
                    }
                    builder.rolloutId = rolloutId;
                    String variantId = jsonRollout.getString("variantId");
                    if (variantId == null) {
                        throw new NullPointerException("Null variantId");
                    }
                    builder.variantId = variantId;
                    if (parameterKey == null) {
                        throw new NullPointerException("Null parameterKey");
                    }
                    builder.parameterKey = parameterKey;
                    builder.parameterValue = parameterValue;
                    builder.version = version;
                    // Records in the builder's bitmask that version has been set.
                    builder.setBits |= 1;
                    hashSet.add(builder.build());
                    index++;
                } catch (JSONException e) {
                    throw new ConfigParseException("Exception parsing rollouts metadata to create RolloutsState.", e);
                }
            } else {
                return new RolloutsState(hashSet);
            }
        }
    }

    /**
     * Records that pointerId hit the nodes in pointerInputNodes, treating the list as a path from
     * the HitTree root downward. While each node matches a child of the current parent, that child
     * is marked touched, gains pointerId if it lacks it, and becomes the new parent. From the
     * first unmatched node on, that node and every later one are appended as a fresh chain of new
     * HitNodes, each holding only pointerId.
     */
    public final void updatePointerInput(long pointerId, InputNodeList pointerInputNodes) {
        Intrinsics.checkNotNullParameter(pointerInputNodes, "pointerInputNodes");
        HitTree parent = (HitTree) this.secondary;
        int size = pointerInputNodes.size;
        // Stays true only while the path so far matches existing children; once it turns false, no
        // further searches happen.
        boolean matching = true;
        for (int i = 0; i < size; i++) {
            InputNode node = (InputNode) pointerInputNodes.get(i);
            if (matching) {
                ObjectVector children = parent.children;
                int count = children.size;
                Object found;
                // Linear search of the parent's children for one whose modifierNode equals node.
                // The labelled block exits with found set to the match, or falls through and sets
                // found to null.
                search: {
                    if (count > 0) {
                        Object[] content = children.content;
                        int j = 0;
                        do {
                            found = content[j];
                            if (Intrinsics.areEqual(((HitNode) found).modifierNode, node)) {
                                break search;
                            }
                        } while (++j < count);
                    }
                    found = null;
                }
                HitNode existing = (HitNode) found;
                if (existing != null) {
                    existing.touched = true;
                    PointerKey key = new PointerKey(pointerId);
                    ObjectVector pointerIds = existing.pointerIds;
                    // Adds the key only if the child's list does not already contain an equal one,
                    // so hitting the same path again does not duplicate it.
                    if (!pointerIds.contains(key)) {
                        pointerIds.add(new PointerKey(pointerId));
                    }
                    parent = existing;
                    continue;
                }
                matching = false;
            }
            // Example: a tree root→A with nodes [A, B, C]. A is reused and touched; B is missing,
            // so B becomes a new child of A and C a new child of B.
            HitNode hitNode = new HitNode(node);
            PointerKey key = new PointerKey(pointerId);
            hitNode.pointerIds.add(key);
            parent.children.add(hitNode);
            parent = hitNode;
        }
    }

    /**
     * Looks up a string resource by name in the package stored in secondary and returns its text.
     * Returns null when getIdentifier reports 0, which means no such resource exists.
     */
    public final String getStringResource(String name) {
        String packageName = (String) this.secondary;
        int identifier = ((Resources) this.primary).getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.primary).getString(identifier);
    }

    /**
     * Runs the HitTree phases in order: buildCache, then dispatchMainEvent only if buildCache
     * returned true, then cleanUpHits. Returns false when buildCache declines; otherwise returns
     * true if either the main dispatch or the cleanup reported true. cleanUpHits is evaluated
     * first in the final expression, so it always runs after a dispatch.
     */
    public final boolean dispatchHit(PointerEventData pointerEvent, boolean isInBounds) {
        boolean prepared = ((HitTree) this.secondary).buildCache((Map) pointerEvent.changes, (Coordinates) this.primary, pointerEvent, isInBounds);
        boolean result = false;
        if (!prepared) {
            return false;
        }
        boolean dispatched = ((HitTree) this.secondary).dispatchMainEvent((Map) pointerEvent.changes, (Coordinates) this.primary, pointerEvent, isInBounds);
        return ((HitTree) this.secondary).cleanUpHits(pointerEvent) || dispatched ? true : result;
    }

    /**
     * Forwards an event to the interceptor held in primary. A RemoteException does not reach the
     * caller; it is logged as a warning, but only when secondary's runtime object is present.
     */
    public final void interceptEvent(String origin, String name, Bundle params, long timestamp) {
        try {
            ((zzdp) this.primary).zza(origin, name, params, timestamp);
        } catch (RemoteException e) {
            MeasurementRuntime runtime = ((AppMeasurementDynamiteService) this.secondary).a;
            if (runtime != null) {
                MeasurementLog log = runtime.log;
                MeasurementRuntime.ensureInitialized(log);
                log.warning.log("Event interceptor threw exception", e);
            }
        }
    }

    /**
     * Releases the FileLock in secondary, then closes the channel in primary that the lock was
     * taken on. Any IOException is logged and ignored; one thrown by release skips the close.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Never returns normally: it always throws a JsonIOException built from the message in
     * primary.
     */
    @Override
    public final Object throwAsyncError() {
        throw new json.JsonIOException((String) this.primary);
    }

    /**
     * Kind 6 spreads insets over a ViewPager's children. Any other kind applies insets to a
     * bottom-sheet view, using the start, end and bottom padding captured in secondary.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 6:
                // The pager applies the insets to itself first; if they come back consumed, they
                // are returned as they are.
                WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
                if (!applied.isConsumed()) {
                    Rect rect = (Rect) this.primary;
                    rect.left = applied.getSystemWindowInsetLeft();
                    rect.top = applied.getSystemWindowInsetTop();
                    rect.right = applied.getSystemWindowInsetRight();
                    rect.bottom = applied.getSystemWindowInsetBottom();
                    // Each child receives the same insets, and the rect keeps the per-side minimum
                    // over the pager's result and every child's result. For example, a left inset
                    // of 40 with children returning 0 and 40 gives left 0.
                    int childCount = ((ViewPager) this.secondary).getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(((ViewPager) this.secondary).getChildAt(i), applied);
                        rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
                        rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
                        rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
                        rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
                    }
                    // Reports those minimums as the system window insets. The Rect in primary is
                    // reused on every call.
                    return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
                }
                return applied;
            default:
                NestedPayloadD nestedPayloadD = (NestedPayloadD) this.primary;
                RelativePadding initialPadding = (RelativePadding) this.secondary;
                int start = initialPadding.start;
                int end = initialPadding.end;
                int bottom = initialPadding.bottom;
                nestedPayloadD.getClass();
                // Two inset type masks are read. The first supplies the top, left and right values
                // used below; the second is used only for its bottom edge, and only when useCutout
                // is set.
                Insets systemBars = insets.getInsets(7);
                Insets cutout = insets.getInsets(32);
                BottomSheetBehavior behavior = (BottomSheetBehavior) nestedPayloadD.behavior;
                // The first mask's top inset is stored on the behavior before any of the flag
                // checks.
                behavior.w = systemBars.top;
                // In right-to-left layouts the captured start and end paddings swap sides, so
                // start pads the right edge and end pads the left edge.
                boolean rtl = LibraryChecks.isRtl(view);
                int paddingBottom = view.getPaddingBottom();
                int paddingLeft = view.getPaddingLeft();
                int paddingRight = view.getPaddingRight();
                boolean fitBottom = behavior.o;
                // When fitBottom is set, the bottom padding becomes the system window bottom inset
                // plus the captured bottom (for example 48 + 16 = 64), and the inset is also
                // stored on the behavior. Otherwise the view keeps its current bottom padding.
                if (fitBottom) {
                    int insetBottom = insets.getSystemWindowInsetBottom();
                    behavior.v = insetBottom;
                    paddingBottom = insetBottom + bottom;
                }
                if (behavior.p) {
                    paddingLeft = (rtl ? end : start) + systemBars.left;
                }
                if (behavior.q) {
                    paddingRight = (!rtl ? end : start) + systemBars.right;
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // A margin is rewritten only when its flag is set and its value differs, and
                // setLayoutParams runs only if at least one margin changed, which avoids an extra
                // layout request.
                boolean changed = false;
                int leftInset = systemBars.left;
                if (behavior.s && marginLayoutParams.leftMargin != leftInset) {
                    marginLayoutParams.leftMargin = leftInset;
                    changed = true;
                }
                int rightInset = systemBars.right;
                if (behavior.t && marginLayoutParams.rightMargin != rightInset) {
                    marginLayoutParams.rightMargin = rightInset;
                    changed = true;
                }
                if (behavior.u) {
                    int topMargin = marginLayoutParams.topMargin;
                    int topInset = systemBars.top;
                    if (topMargin != topInset) {
                        marginLayoutParams.topMargin = topInset;
                        changed = true;
                    }
                }
                if (changed) {
                    view.setLayoutParams(marginLayoutParams);
                }
                // The view's current top padding is always kept.
                view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
                boolean useCutout = nestedPayloadD.useCutout;
                if (useCutout) {
                    behavior.m = cutout.bottom;
                }
                // behavior.J() is called only when fitBottom or useCutout is set.
                if (fitBottom || useCutout) {
                    behavior.J();
                }
                // The insets are returned unchanged, so this path does not consume them.
                return insets;
        }
    }

    /**
     * Continuation that runs once app settings have loaded. With null settings it logs and
     * resolves at once to null. Otherwise it starts two tasks, submitting pending work on the
     * controller and sending reports on the common worker, and returns a Tasks.whenAll task that
     * finishes when both have finished.
     */
    @Override
    public final Task then(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        String installationId = null;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.forResult(null);
        }
        Task[] tasks = new Task[2];
        tasks[0] = CrashController.submitPending(((SendReportsCallback) this.secondary).controller);
        SendReportsCallback callback = (SendReportsCallback) this.secondary;
        CrashController controller = callback.controller;
        ReportSender reportSender = controller.reportSender;
        TaskWorker worker = controller.workers.common;
        // The value in primary is passed as the id only when the callback's shouldSendId is true;
        // otherwise null is passed.
        tasks[1] = reportSender.sendReports(callback.shouldSendId ? (String) this.primary : installationId, worker);
        return Tasks.whenAll(tasks);
    }

    /**
     * Two ints in primary paired with the positions 0.0 and 1.0 in secondary.
     */
    public MultiRoleHolder(int first, int second) {
        this.kind = 4;
        this.primary = new int[]{first, second};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three ints paired with the evenly spaced positions 0.0, 0.5 and 1.0.
     */
    public MultiRoleHolder(int first, int second, int third) {
        this.kind = 4;
        this.primary = new int[]{first, second, third};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Takes secondary before primary, the reverse of the (int, Object, Object) constructor.
     */
    public MultiRoleHolder(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Initial slot contents by kind: 18 gets two AtomicIntegers, 23 two empty strings, and 10 an
     * empty string with an empty list. Kinds 19, 8, 9 and 11 leave both slots null. Any other kind
     * gets a 16-slot Reference vector and a ReferenceQueue.
     */
    public MultiRoleHolder(int kind, Object arg) {
        this.kind = kind;
        if (kind != 18) {
            if (kind != 19) {
                if (kind == 23) {
                    this.primary = "";
                    this.secondary = "";
                } else if (kind != 10) {
                    switch (kind) {
                        case 8:
                            return;
                        case 9:
                            return;
                        case 11:
                            return;
                        default:
                            this.primary = new ObjectVector(new Reference[16]);
                            this.secondary = new ReferenceQueue();
                            return;
                    }
                } else {
                    this.primary = "";
                    this.secondary = new ArrayList();
                }
            }
        } else {
            this.primary = new AtomicInteger();
            this.secondary = new AtomicInteger();
        }
    }

    public MultiRoleHolder(Object first, Object second, Object third) {
        this((int) 0, first, second);
    }

    public MultiRoleHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Stores the context's Resources together with the name of the package that owns a bundled
     * string resource; getStringResource later searches that package.
     */
    public MultiRoleHolder(Context context) {
        this.kind = 12;
        LibraryChecks.checkNotNull(context);
        Resources resources = context.getResources();
        this.primary = resources;
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Pairs a WorkDatabase with an InsertAdapter created for this holder with variant 3.
     */
    public MultiRoleHolder(WorkDatabase database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new InsertAdapter(this, database, 3);
    }

    /**
     * Pointer-input role. primary holds the root coordinates that dispatchHit passes to the
     * HitTree, and secondary an empty HitTree that updatePointerInput grows.
     */
    public MultiRoleHolder(RootLayout rootCoordinates) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(rootCoordinates, "rootCoordinates");
        this.primary = rootCoordinates;
        this.secondary = new HitTree();
    }

    public MultiRoleHolder(TextView textView) {
        this.kind = 1;
        textView.getClass();
        this.primary = textView;
    }

    /**
     * Sets up the kind 6 inset role, with a reusable Rect that holds the per-side minimums.
     */
    public MultiRoleHolder(ViewPager viewPager) {
        this.kind = 6;
        this.secondary = viewPager;
        this.primary = new Rect();
    }

    /**
     * Copies parallel lists into an int[] of colors and a float[] of positions. positions must be
     * at least as long as colors, and neither list may hold null, or the copy throws.
     */
    public MultiRoleHolder(ArrayList colors, ArrayList positions) {
        this.kind = 4;
        int size = colors.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = ((Integer) colors.get(i)).intValue();
            ((float[]) this.secondary)[i] = ((Float) positions.get(i)).floatValue();
        }
    }

    public MultiRoleHolder(MeasurementTracker tracker) {
        this.kind = 14;
        this.secondary = tracker;
    }

    /**
     * Opens a lock file in the app's files directory, creating it if needed, and blocks until it
     * holds an exclusive lock, then returns a kind 20 holder whose releaseLock frees the lock. On
     * an IOException, an Error, or an OverlappingFileLockException (thrown when this process
     * already holds an overlapping lock), it logs, releases and closes whatever was acquired, and
     * returns null, so callers must check for null.
     */
    public static MultiRoleHolder createLock(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            fileLock = fileChannel.lock();
            return new MultiRoleHolder(20, fileChannel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Error-role holder with kind 7: the message goes to primary, where throwAsyncError reads it,
     * and the response goes to secondary.
     */
    public MultiRoleHolder(String message, ErrorResponse errorResponse) {
        this(7, (Object) message, (Object) errorResponse);
    }
}
