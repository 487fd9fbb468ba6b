/*
 * Reacts to each Boolean from the join screen's transformed peer state flow. On true it shows the
 * location dialog and cancels any running peer-list job. On false it hides the dialog and, if no
 * job is running, starts collecting networkRepository.peerFlow into the device list through
 * NetworkChannelUpdater. The job is kept in fragment.channelAdapter. That shared field lets at
 * most one list collection be stored at a time.
 */
package app.ui.support;

import kotlin.ResultKt;
import androidx.lifecycle.LifecycleOwner;

import com.priretia.bluetoothlive.ui.walkietalkie.JoinChannelFragment;

import androidx.lifecycle.FlowExtKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.core.P2pController;
import androidx.appcompat.app.AlertDialog;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class JoinProgressCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The Boolean received for this instance. Only create sets it.
    */
   public boolean joining;
   public final JoinChannelFragment fragment;
   /**
    * The device list adapter that NetworkChannelUpdater fills with peers.
    */
   public final DeviceListAdapter adapter;

   public JoinProgressCollector(JoinChannelFragment fragment, DeviceListAdapter adapter, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      Boolean flag = (Boolean) value;
      flag.booleanValue();
      JoinProgressCollector collector = (JoinProgressCollector) create(flag, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      JoinProgressCollector collector = new JoinProgressCollector(this.fragment, this.adapter, continuation);
      collector.joining = (Boolean) value;
      return collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      boolean joining = this.joining;
      JoinChannelFragment fragment = this.fragment;
      if (joining) {
         // Show the dialog and stop collecting channel updates.
         ((AlertDialog) fragment.locationDialog.getValue()).show();
         // Cancelling the stored job stops list updates. Clearing the field afterwards lets the
         // next false value start a new collection.
         Job job = fragment.channelAdapter;
         if (job != null) {
            job.cancel(null);
         }

         fragment.channelAdapter = null;
      } else if (!joining) {
         ((AlertDialog) fragment.locationDialog.getValue()).dismiss();
         // A repeated false value starts nothing new. For example, the sequence false, false,
         // true, false starts exactly two collections, and only one is stored at any time.
         if (fragment.channelAdapter == null) {
            P2pController networkRepository = fragment.networkRepository;
            if (networkRepository == null) {
               // networkRepository is late-initialised, so reading it unset throws rather than
               // yielding null.
               Intrinsics.throwUninitializedPropertyAccessException("networkRepository");
               throw null;
            }

            NetworkChannelUpdater updater = new NetworkChannelUpdater(this.adapter, null);
            Flow flow = FlowExtKt.flowWithLifecycle(FlowKt.onEach(networkRepository.peerFlow, updater),
                  fragment.getViewLifecycleOwner().getLifecycle(), Lifecycle.State.RESUMED);
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            // The job returned by launchIn is stored so that a later true value can cancel it. Its
            // collection runs only while the view is resumed.
            fragment.channelAdapter = FlowKt.launchIn(flow, LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner));
         }
      }

      return Unit.INSTANCE;
   }
}
