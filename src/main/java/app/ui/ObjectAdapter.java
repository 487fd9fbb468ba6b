/*
 * An adapter whose behaviour depends on which interface method is called and, for create and
 * execute, on the type code; holder and param2 are cast to different types in each method. It
 * builds components, either inside a trace section or as a library version record. It records
 * dropped-event counts and deletes events through an uploader's stores. It launches a review flow
 * once a review request completes, and turns a result map into a success or failure action. It
 * also passes a trigger to two listeners and loads a batch of stored events together with their
 * metadata from SQLite.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Trace;

import androidx.fragment.app.N;

import builders.EventBuilder;

import checks.BillingPreconditions;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import components.ComponentProvider;
import components.ComponentSpec;

import di.DependencyContainer;

import eventstore.Flow;
import eventstore.Metadata;
import eventstore.PersistedEvent;
import eventstore.StoreConfig;
import eventstore.UpdateManager;

import functions.Action;

import guard.GuardedSection;

import init.Trigger;
import init.TriggerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import listeners.CompletionHandler;

import metrics.LossReason;

import result.ResultCallback;

import review.ReviewDataImpl;
import review.ReviewResultReceiver;

import scheduling.Priority;

import taskutil.PendingTasks;

import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.PendingTaskSource;

import transport.Event;
import transport.FlowCollector;

import upload.Uploader;

import versions.LibraryVersion;
import versions.VersionExtractor;

public final class ObjectAdapter implements ResultCallback, CompletionListener, ComponentProvider, GuardedSection, Flow, TriggerListener {
    /**
     * This code selects the branch in create and execute; the other methods ignore it.
     */
    public final int type;
    /**
     * holder and param2 must hold the types that the called method casts them to, or a
     * ClassCastException is thrown.
     */
    public final Object holder;
    public final Object param2;

    public ObjectAdapter(Object holder, int type, Object param2) {
        super();
        this.type = type;
        this.holder = holder;
        this.param2 = param2;
    }

    @Override
    public Object create(DependencyContainer container) {
        // Type 2 builds a library version from the container's Context. Every other type uses
        // holder as the trace section name and param2 as a spec whose provider builds the
        // component.
        switch (this.type) {
            default: {
                String name = (String) this.holder;
                ComponentSpec task = (ComponentSpec) this.param2;
                try {
                    Trace.beginSection(name);
                    return task.provider.create(container);
                } finally {
                    // The finally block ends the section even when the provider throws, keeping
                    // begin and end paired on this thread.
                    Trace.endSection();
                }
            }
            case 2: {
                Context context = (Context) container.get(Context.class);
                String format = ((VersionExtractor) this.param2).extract(context);
                return new LibraryVersion((String) this.holder, format);
            }
        }
    }

    @Override
    public Object execute() {
        // Type 4 deletes events by id. Every other type records loss counts.
        switch (this.type) {
            default: {
                Uploader uploader = (Uploader) this.holder;
                uploader.getClass();
                Map<String, Integer> map = (Map) this.param2;

                // Each entry pairs a key with a count of dropped events, which is recorded as an
                // invalid-payload loss in the uploader's loss store. A null count throws when it
                // is unboxed.
                for (Map.Entry<String, Integer> entry : map.entrySet()) {
                    long count = entry.getValue();
                    LossReason reason = LossReason.INVALID_PAYLOD;
                    String number = entry.getKey();
                    UpdateManager eventStoreConfig = (UpdateManager) uploader.lossStore;
                    eventStoreConfig.recordLoss(count, reason, number);
                }

                return null;
            }
            case 4: {
                UpdateManager eventStoreConfig = (UpdateManager) ((Uploader) this.holder).eventStore;
                eventStoreConfig.getClass();
                Iterable<Long> events = (Iterable<Long>) this.param2;
                // An empty id list runs no statement.
                if (events.iterator().hasNext()) {
                    String sb = "DELETE FROM events WHERE _id in " + UpdateManager.toInClause(events);
                    eventStoreConfig.getDatabase().compileStatement(sb).execute();
                }

                return null;
            }
        }
    }

    @Override
    public void onCompleted(PendingTask update) {
        // This runs when the review request task finishes; a failed request is ignored.
        K1_2 manager = (K1_2) this.holder;
        BillingPreconditions.checkNotNullParameter("$this_run", manager);
        Activity activity = (N) this.param2;
        BillingPreconditions.checkNotNullParameter("$it", activity);
        BillingPreconditions.checkNotNullParameter("request", update);
        if (update.isSuccessful()) {
            ReviewDataImpl updateListenerClass = (ReviewDataImpl) update.getResult();
            PendingTask finalRef = null;
            // When the review data asks to skip the flow, the flow result is an already completed
            // task and no activity is started.
            if (updateListenerClass.skipFlow) {
                finalRef = PendingTasks.completed(null);
            } else {
                // The confirmation intent is shown through the wrapper activity. The activity also
                // receives the window flags and a result receiver that holds the manager's handler
                // and the completion source whose task is returned.
                Intent updateIntent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                updateIntent.putExtra("confirmation_intent", updateListenerClass.confirmationIntent);
                int systemUiVisibility = activity.getWindow().getDecorView().getWindowSystemUiVisibility();
                updateIntent.putExtra("window_flags", systemUiVisibility);
                PendingTaskSource taskCompletionSource = new PendingTaskSource();
                updateIntent.putExtra("result_receiver", new ReviewResultReceiver((Handler) manager.x_3, taskCompletionSource));
                activity.startActivity(updateIntent);
                finalRef = taskCompletionSource.task;
            }

            PendingTask finalRef2 = finalRef;
            BillingPreconditions.checkNotNullValue("launchReviewFlow(...)", finalRef2);
            // The listener is attached to the flow task, and its outcome is not passed back to the
            // caller.
            finalRef2.addCompletionListener(new CompletionHandler(16));
        }
    }

    @Override
    public void onResult(Object o) {
        Map<?, ?> map = (Map) o;
        Action onSuccess = (Action) this.holder;
        BillingPreconditions.checkNotNullParameter("$onSuccess", onSuccess);
        Action onFail = (Action) this.param2;
        BillingPreconditions.checkNotNullParameter("$onFail", onFail);
        BillingPreconditions.checkNotNullParameter("map", map);
        boolean containsFalse = map.containsValue(false);

        if (!containsFalse) {
            onSuccess.invoke();
        } else {
            onFail.invoke();
        }

    }

    @Override
    public void onTrigger(Trigger podcastInitTrigger) {
        TriggerListener podcastInitHolder = (TriggerListener) this.holder;
        podcastInitHolder.onTrigger(podcastInitTrigger);
        TriggerListener podcastInitTimeHolder = (TriggerListener) this.param2;
        podcastInitTimeHolder.onTrigger(podcastInitTrigger);
    }

    @Override
    public Object apply(final Object o) {
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) o;
        final StoreConfig config = ((UpdateManager) this.holder).config;
        final int batchSize = config.loadBatchSize;
        final FlowCollector flowCollector = (FlowCollector) this.param2;
        final ArrayList events = ((UpdateManager) this.holder).loadEvents(sqLiteDatabase, flowCollector, batchSize);
        final Priority[] array = Priority.values();

        // Fill the remaining batch with events of the other priorities.
        for(int j = 0; j < ((Object[])array).length; ++j) {
            final Priority priority = (Priority)array[j];
            if (priority != flowCollector.priority) {
                // Example: a batch size of 100 with 60 events loaded asks the next priority for
                // 40. Once the batch is full, the loop stops.
                final int n = config.loadBatchSize - events.size();
                if (n <= 0) {
                    break;
                }

                events.addAll(((UpdateManager) this.holder).loadEvents(sqLiteDatabase, flowCollector.withPriority(priority), n));
            }
        }

        // Metadata rows are grouped into sets keyed by boxed event id, so duplicate name and value
        // pairs are kept once only if Metadata defines equality.
        final HashMap hashMap = new HashMap();
        // This builds "event_id IN (a,b,...)" from the loaded ids; a comma goes between ids but
        // not after the last one.
        StringBuilder stringBuilder = new StringBuilder("event_id IN (");
        for(int k = 0; k < events.size(); ++k) {
            stringBuilder.append(((PersistedEvent)events.get(k)).id);
            if (k < events.size() - 1) {
                stringBuilder.append(',');
            }
        }

        stringBuilder.append(')');
        final Cursor query = sqLiteDatabase.query("event_metadata", new String[] { "event_id", "name", "value" }, stringBuilder.toString(), null, null, null, null);
        try {
            while(query.moveToNext()) {
                final long long1 = query.getLong(0);
                Set<Object> set = (Set)hashMap.get(long1);
                if (set == null) {
                    hashMap.put(long1, set = new HashSet<Object>());
                }

                set.add(new Metadata(query.getString(1), query.getString(2)));
            }

        } finally {
            // The cursor is closed even if reading a row fails.
            query.close();
        }

        final ListIterator<Object> listIterator = events.listIterator();
        while(listIterator.hasNext()) {
            final PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();

            // Events with no metadata rows stay as they were loaded.
            if (hashMap.containsKey(persistedEvent.id)) {

                final EventBuilder builder = persistedEvent.event.toBuilder();

                final long id = persistedEvent.id;

                for (final Metadata metadata : (Set<Metadata>) hashMap.get(id)) {
                    builder.addMetadata(metadata.name, metadata.value);
                }

                final Event event = builder.build();
                // The event is replaced in place by a rebuilt copy that carries its metadata; the
                // id and context are unchanged.
                listIterator.set(new PersistedEvent(id, persistedEvent.context, event));
            }
        }

        return events;
    }
}
