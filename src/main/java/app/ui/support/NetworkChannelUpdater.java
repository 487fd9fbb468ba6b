package app.ui.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import coroutineintrinsics.CoroutineSingletons;
import coroutinejvm.SuspendBlock;
import coroutines.Continuation;
import functions.Function2;
import helpers.ErrorReporter;
import kotlinbase.Unit;
import kotlincollections.ListUtils;
import recyclerdiff.DiffTask;
import recyclerdiff.ListDiffer;

/**
 * Pushes each collected channel list into the adapter's differ.
 */
public final class NetworkChannelUpdater extends SuspendBlock implements Function2 {
   public Object collected;
   public final DeviceListAdapter adapter;

   public NetworkChannelUpdater(DeviceListAdapter adapter, Continuation continuation) {
      super(2, continuation);
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      Collection collection = (Collection) value;
      NetworkChannelUpdater updater = (NetworkChannelUpdater) create((Continuation) continuation, collection);
      Unit unit = Unit.INSTANCE;
      updater.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      NetworkChannelUpdater updater = new NetworkChannelUpdater(this.adapter, continuation);
      updater.collected = value;
      return updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ErrorReporter.throwOnFailure(result);
      ArrayList list = ListUtils.toArrayList((Collection) this.collected);
      ListDiffer differ = this.adapter.differ;
      // Every submission takes a new generation number, even when nothing is diffed. The diff task
      // carries that number so its result can be matched against the latest submission.
      int generation = ++differ.maxScheduledGeneration;
      List current = differ.list;
      // Submitting the same list instance again does nothing.
      if (list != current) {
         // Later lists are diffed against the current one on the background executor.
         if (current == null) {
            // First list: insert everything without diffing.
            differ.list = list;
            differ.readOnlyList = Collections.unmodifiableList(list);
            int size = list.size();
            differ.updateCallback.onInserted(0, size);
            differ.notifyListChanged(null);
         } else {
            ((Executor) differ.config.backgroundExecutor).execute(new DiffTask(differ, current, list, generation));
         }
      }

      return Unit.INSTANCE;
   }
}
