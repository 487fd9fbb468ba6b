package app.ui.support;

import androidx.lifecycle.LifecycleOwner;

import com.priretia.bluetoothlive.ui.walkietalkie.JoinChannelFragment;

import app.bluetooth.mapper.EachFlow;
import app.bluetooth.mapper.FlowLaunchers;
import app.bluetooth.mapper.LifecycleFlow;
import app.core.P2pController;
import appcompat.AppAlertDialog;
import coroutineintrinsics.CoroutineSingletons;
import coroutinejvm.SuspendBlock;
import coroutines.Continuation;
import functions.Function2;
import helpers.ErrorReporter;
import jobs.Job;
import jvminternal.BillingPreconditions;
import kotlinbase.Unit;

/**
 * Reacts to the joining flag. While it is true, the location dialog shows and channel updates
 * stop. While it is false, the dialog is hidden and exactly one channel collection runs.
 */
public final class JoinProgressCollector extends SuspendBlock implements Function2 {
   public boolean joining;
   public final JoinChannelFragment fragment;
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
      JoinProgressCollector collector = (JoinProgressCollector) create((Continuation) continuation, flag);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      JoinProgressCollector collector = new JoinProgressCollector(this.fragment, this.adapter, continuation);
      collector.joining = (Boolean) value;
      return collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ErrorReporter.throwOnFailure(result);
      boolean joining = this.joining;
      JoinChannelFragment fragment = this.fragment;
      if (joining) {
         // Show the dialog and stop collecting channel updates.
         ((AppAlertDialog) fragment.locationDialog.getValue()).show();
         Job job = fragment.channelAdapter;
         if (job != null) {
            job.cancel(null);
         }

         // Clearing the job lets the next false value start a fresh collection.
         fragment.channelAdapter = null;
      } else if (!joining) {
         ((AppAlertDialog) fragment.locationDialog.getValue()).dismiss();
         // A collection that is already running is left alone, so there is never more than one.
         if (fragment.channelAdapter == null) {
            P2pController networkRepository = fragment.networkRepository;
            // networkRepository must be set before the first false value, or this throws naming
            // the property.
            if (networkRepository == null) {
               BillingPreconditions.throwUninitializedProperty("networkRepository");
               throw null;
            }

            NetworkChannelUpdater updater = new NetworkChannelUpdater(this.adapter, null);
            // Collects only while the view is at least RESUMED, in the view's scope. The returned
            // job is kept so a later true value can cancel it.
            LifecycleFlow flow = androidx.lifecycle.a0_2.g(new EachFlow(networkRepository.events, updater, 3),
                  fragment.getViewLifecycleOwner().getLifecycle(), androidx.lifecycle.q_2.RESUMED);
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            BillingPreconditions.checkExpressionValueIsNotNull("getViewLifecycleOwner(...)", viewLifecycleOwner);
            fragment.channelAdapter = FlowLaunchers.launchIn(flow, androidx.lifecycle.a0_2.i(viewLifecycleOwner));
         }
      }

      return Unit.INSTANCE;
   }
}
