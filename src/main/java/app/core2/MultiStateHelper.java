/*
 * Four untyped slots, owner, helper, cache and counter, hold different types depending on the
 * constructor, and serve several roles: deleting work-progress rows through Room, a channel-backed
 * message actor, a provider that assembles a work initializer, a recaptcha retry continuation, and
 * an emoji metadata index. Every method casts the slots to the types its constructor stored, so a
 * method works only on an instance built for its role. The WorkDatabase constructor puts the two
 * delete statements used by deleteById and deleteAll into cache and counter. The coroutine
 * constructor sets up the channel and counter that trySend relies on.
 */
package app.core2;

import android.graphics.Typeface;
import android.util.Log;
import android.util.SparseArray;

import androidx.emoji2.text.EmojiRasterizer;
import androidx.emoji2.text.MetadataTrieNode;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import app.actor.DrainBlock;
import kotlin.jvm.functions.Function2;
import app.appset.AppSetHolder;
import app.appset.AppSetCallback;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import app.callbacks.Callbacks;
import kotlinx.coroutines.channels.ClosedSendChannelException;
import app.channel.ClosedResult;
import app.channel.FailedResult;
import app.channel.MessageChannel;
import com.google.android.gms.common.internal.Preconditions;
import androidx.collection.LongSparseArray;
import androidx.collection.ArrayMap;
import app.completion.CompletionCallback;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import app.flatbuf.EmojiMetadata;
import app.flatbuf.FlatTable;
import javax.inject.Provider;
import kotlin.coroutines.EmptyCoroutineContext;
import app.pool.Pool;
import androidx.constraintlayout.core.SolverVariable;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import app.rollout.RandomUtil;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import androidx.work.impl.WorkDatabase;
import app.subscription.WordBuilder;

import com.google.android.gms.internal.firebase_auth_api.zzach;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class MultiStateHelper implements Provider, Continuation {
    public Object cache;
    public Object counter;
    /**
     * The only final slot, fixed at construction.
     */
    public final Object helper;
    public Object owner;

    /**
     * Runs the single-row delete statement held in cache. A null id binds SQL NULL, and NULL never
     * satisfies the = comparison, so no row is deleted.
     */
    public final void deleteById(String workSpecId) {
        ((WorkDatabase) this.owner).assertNotMainThread();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.cache).acquire();
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        ((WorkDatabase) this.owner).beginTransaction();
        // setTransactionSuccessful is reached only if the delete succeeds, so endTransaction in
        // the finally block commits on success and rolls back on failure. The statement is handed
        // back to its shared statement either way.
        try {
            statement.executeUpdateDelete();
            ((WorkDatabase) this.owner).setTransactionSuccessful();
        } finally {
            ((WorkDatabase) this.owner).endTransaction();
            ((SharedSQLiteStatement) this.cache).release(statement);
        }
    }

    /**
     * Same transaction pattern as deleteById, using the table-wide delete statement held in
     * counter.
     */
    public final void deleteAll() {
        ((WorkDatabase) this.owner).assertNotMainThread();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.counter).acquire();
        ((WorkDatabase) this.owner).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((WorkDatabase) this.owner).setTransactionSuccessful();
        } finally {
            ((WorkDatabase) this.owner).endTransaction();
            ((SharedSQLiteStatement) this.counter).release(statement);
        }
    }

    /**
     * Offers message to the channel in cache without suspending. A closed channel rethrows its
     * close cause unchecked, or a ClosedSendChannelException if it closed without a cause; any
     * other failure becomes an IllegalStateException. On success the counter is incremented, and
     * only the send that finds it at 0 launches a DrainBlock coroutine in owner's scope; later
     * sends only raise the count.
     */
    public final void trySend(Object message) {
        Object result = ((MessageChannel) this.cache).trySend(message);
        if (result instanceof ClosedResult) {
            ClosedResult closedResult = result instanceof ClosedResult ? (ClosedResult) result : null;
            Throwable throwable;
            if (closedResult != null) {
                throwable = closedResult.cause;
            } else {
                throwable = null;
            }
            if (throwable == null) {
                throwable = new ClosedSendChannelException("Channel was closed normally");
            }
            throw sneakyThrow(throwable);
        } else if (!(result instanceof FailedResult)) {
            boolean firstMessage = true;
            if (((AtomicInteger) this.counter).getAndIncrement() != 0) {
                firstMessage = false;
            }
            if (firstMessage) {
                BuildersKt.launch((CoroutineScope) this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DrainBlock(this, null));
            }
        } else {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    /**
     * Provider role. Pulls an executor, an event store, a work scheduler and a synchronization
     * guard from the providers in the four slots, and builds a new work initializer on every call.
     */
    @Override
    public final Object get() {
        Executor executor = (Executor) ((Provider) this.owner).get();
        EventStore eventStore = (EventStore) ((Provider) this.helper).get();
        WorkScheduler jobPlanner = (WorkScheduler) ((Provider) this.cache).get();
        SynchronizationGuard syncGuard = (SynchronizationGuard) ((Provider) this.counter).get();
        return WorkInitializer_Factory.newInstance(executor, eventStore, jobPlanner, syncGuard);
    }

    /**
     * Passes a successful task through unchanged, and also a failed task for which zzach.zzb
     * returns false. For any other failure it logs when INFO logging is enabled, asks the
     * WordBuilder in helper for a new recaptcha task for the tenant in owner with Boolean.TRUE,
     * and chains the continuation held in counter onto it.
     */
    @Override
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            return task;
        }
        Exception exception = task.getException();
        // A failed task must carry an exception, and checkNotNull throws if it does not.
        Preconditions.checkNotNull(exception);
        if (!zzach.zzb(exception)) {
            return task;
        }
        if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
            Log.i("RecaptchaCallWrapper", "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " + ((String) this.owner));
        }
        return ((WordBuilder) this.helper).getRecaptchaTask((String) this.owner, Boolean.TRUE, (RecaptchaAction) this.cache).continueWithTask((Continuation) this.counter);
    }

    public MultiStateHelper(Object owner, Object helper, Object cache, Object counter) {
        this.owner = owner;
        this.helper = helper;
        this.cache = cache;
        this.counter = counter;
    }

    /**
     * Registers an AppSetCallback bound to this helper with the holder's client; owner starts as
     * an empty HashSet.
     */
    public MultiStateHelper(AppSetHolder appSetHolder, AnalyticsConnector.AnalyticsConnectorListener measurementBridge) {
        this.helper = measurementBridge;
        this.cache = appSetHolder;
        AppSetCallback callback = new AppSetCallback(this, 0);
        this.counter = callback;
        appSetHolder.client.zza(callback);
        this.owner = new HashSet();
    }

    /**
     * Builds an emoji metadata index. It reads the list length from table field 6, using 0 when
     * the field is absent, and allocates two chars per entry. For each entry it writes the
     * codepoint as UTF-16 into that entry's two-char slot and inserts the entry into a trie
     * created with 1024.
     */
    public MultiStateHelper(Typeface typeface, EmojiMetadata metadata) {
        this.counter = typeface;
        this.owner = metadata;
        this.cache = new MetadataTrieNode(1024);
        FlatTable listTable = (EmojiMetadata) this.owner;
        int listOffset = listTable.fieldOffset(6);
        int listLength = 0;
        if (listOffset != 0) {
            // A vector field holds a relative offset, and the list length is the int stored at the
            // position that offset points to.
            int position = listOffset + listTable.offset;
            listLength = listTable.buffer.getInt(listTable.buffer.getInt(position) + position);
        }
        this.helper = new char[(listLength * 2)];
        FlatTable countTable = (EmojiMetadata) this.owner;
        int countOffset = countTable.fieldOffset(6);
        int count = 0;
        if (countOffset != 0) {
            int position = countOffset + countTable.offset;
            count = countTable.buffer.getInt(countTable.buffer.getInt(position) + position);
        }
        for (int i = 0; i < count; i++) {
            EmojiRasterizer entry = new EmojiRasterizer(this, i);
            FlatTable entryTable = entry.c();
            int codepointOffset = entryTable.fieldOffset(4);
            // Entry i writes at index i*2, so entry 3 starts at index 6. A missing codepoint field
            // is written as 0, and a codepoint that fits in one char fills only the first char of
            // its pair.
            Character.toChars(codepointOffset != 0 ? entryTable.buffer.getInt(codepointOffset + entryTable.offset) : 0, (char[]) this.helper, i * 2);
            // Entries with a non-positive length are rejected before they are inserted into the
            // trie.
            androidx.core.util.Preconditions.checkArgument(entry.b() > 0, "invalid metadata codepoint length");
            ((MetadataTrieNode) this.cache).put(entry, 0, entry.b() - 1);
        }
    }

    /**
     * Initial contents by variant. 5 gets two ArrayMaps, a SparseArray and a LongSparseArray; 6
     * gets a list and an empty string; 2 gets three 256-sized pools and a 32-slot SolverVariable
     * array. Any other variant sets helper to null and leaves the other slots null.
     */
    public MultiStateHelper(int variant) {
        switch (variant) {
            case 5:
                this.owner = new ArrayMap();
                this.helper = new SparseArray();
                this.cache = new LongSparseArray();
                this.counter = new ArrayMap();
                return;
            case 6:
                this.owner = null;
                this.helper = new ArrayList();
                this.cache = null;
                this.counter = "";
                return;
            case 2:
                this.owner = new Pool(256, 0);
                this.helper = new Pool(256, 0);
                this.cache = new Pool(256, 0);
                this.counter = new SolverVariable[32];
                return;
            default:
                this.helper = null;
                return;
        }
    }

    /**
     * Work-progress role: cache deletes rows by id (variant 0) and counter deletes every row
     * (variant 1), for deleteById and deleteAll.
     */
    public MultiStateHelper(WorkDatabase database) {
        this.owner = database;
        this.helper = new InsertAdapter(this, database, 4);
        this.cache = new WorkProgressDeleteQuery(database, 0);
        this.counter = new WorkProgressDeleteQuery(database, 1);
    }

    /**
     * Actor role. cache is the channel that trySend feeds, created with capacity
     * Integer.MAX_VALUE; counter counts pending messages; helper holds the handler. A completion
     * callback carrying consumer is attached only when the scope has a Job.
     */
    public MultiStateHelper(CoroutineScope scope, Function1 consumer, Function2 handler) {
        Callbacks callbacks = Callbacks.IGNORE;
        this.owner = scope;
        this.helper = handler;
        this.cache = RandomUtil.newChannel(Integer.MAX_VALUE, null, 6);
        this.counter = new AtomicInteger(0);
        Job handle = ((CoroutineScope) this.owner).getCoroutineContext().get(Job.Key);
        if (handle != null) {
            CompletionCallback completion = new CompletionCallback(consumer, this, callbacks, 4);
            handle.invokeOnCompletion(completion);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
