/*
 * Pushes each peer collection emitted by the network repository into the DeviceListAdapter. invoke
 * builds a fresh instance through create, which stores the value, then runs invokeSuspend
 * synchronously. invokeSuspend copies the value into a new list, submits it and never suspends.
 */
package app.ui.support;

import kotlin.ResultKt;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class NetworkChannelUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The Collection received for this instance. Only create sets it.
    */
   public Object collected;
   public final DeviceListAdapter adapter;

   public NetworkChannelUpdater(DeviceListAdapter adapter, Continuation continuation) {
      super(2, continuation);
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      Collection collection = (Collection) value;
      // A new instance per emission keeps each received collection separate from the instance that
      // invoke is called on.
      NetworkChannelUpdater updater = (NetworkChannelUpdater) create(collection, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      updater.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      NetworkChannelUpdater updater = new NetworkChannelUpdater(this.adapter, continuation);
      updater.collected = value;
      return updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the resume result holds a failure, it is rethrown before the list is touched.
      ResultKt.throwOnFailure(result);
      // A fresh ArrayList per emission gives the adapter its own snapshot, apart from later
      // changes to the source collection. A null value throws NullPointerException here.
      ArrayList list = new ArrayList((Collection) this.collected);
      this.adapter.submitList(list);

      return Unit.INSTANCE;
   }
}
