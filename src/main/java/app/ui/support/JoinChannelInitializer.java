package app.ui.support;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priretia.bluetoothlive.ui.walkietalkie.JoinChannelFragment;

import java.util.ArrayList;

import app.bluetooth.mapper.EachFlow;
import app.bluetooth.mapper.FlowLaunchers;
import app.bluetooth.mapper.LifecycleFlow;
import app.bluetooth.mapper.TransformFlow;
import app.bluetooth.mapper.ValueFlow;
import app.core.LocationRepository;
import appcompat.AlertParams;
import bindings.DialogBinding;
import callbacks.FragmentBackHandler;
import clicks.ClickHandler;
import dialogs.AlertDialogBuilder;
import functions.Function0;
import helpers.ErrorReporter;
import jvminternal.BillingPreconditions;
import jvminternal.Lambda;
import kotlinbase.Unit;
import uihelpers.DialogClickHandler;
import uihelpers.ViewMessages;

/**
 * No-argument factory for the join-channel screen. Kind 0 builds a dialog, kind 1 sets up the
 * device list, and any other kind shows an info dialog.
 */
public final class JoinChannelInitializer extends Lambda implements Function0 {
   public final int kind;
   public final JoinChannelFragment fragment;

   public JoinChannelInitializer(JoinChannelFragment fragment, int kind) {
      super(0);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      JoinChannelFragment fragment = this.fragment;
      switch (this.kind) {
         case 0: {
            Context context = fragment.requireContext();
            BillingPreconditions.checkExpressionValueIsNotNull("requireContext(...)", context);
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            builder.setTitle(2131820669);
            builder.setMessage(2131820668);
            ((AlertParams) builder.params).cancelable = false;
            builder.setPositiveButton(2131820652, new DialogClickHandler(context, 1));
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
         }
         case 1: {
            fragment.getClass();
            FragmentBackHandler backHandler = new FragmentBackHandler(fragment, 5);
            DeviceListAdapter adapter = new DeviceListAdapter(backHandler);
            // binding must be non-null, so this branch may only run while the view exists.
            DialogBinding binding = fragment.binding;
            BillingPreconditions.checkNotNull(binding);
            ((RecyclerView) binding.contentView).setAdapter(adapter);
            DialogBinding listBinding = fragment.binding;
            BillingPreconditions.checkNotNull(listBinding);
            fragment.requireContext();
            LinearLayoutManager manager = new LinearLayoutManager(1);
            ((RecyclerView) listBinding.contentView).setLayoutManager(manager);
            DialogBinding buttonBinding = fragment.binding;
            BillingPreconditions.checkNotNull(buttonBinding);
            ClickHandler clickHandler = new ClickHandler(fragment, 5);
            ErrorReporter.setClickListener((Button) buttonBinding.primaryView, clickHandler);
            LocationRepository locationRepository = fragment.locationRepository;
            // locationRepository must be set before this runs, or this throws naming the property.
            if (locationRepository == null) {
               BillingPreconditions.throwUninitializedProperty("locationRepository");
               throw null;
            }

            ValueFlow locationState = locationRepository.locationState;
            TransformFlow transformed = new TransformFlow(locationState, 23);
            JoinProgressCollector collector = new JoinProgressCollector(fragment, adapter, null);
            // Collection is active only while the view lifecycle is at least RESUMED. It is
            // launched in the view's scope, so it stops when the view is destroyed. Each value
            // goes to JoinProgressCollector, which starts and stops the channel list.
            LifecycleFlow flow = androidx.lifecycle.a0_2.g(new EachFlow(transformed, collector, 3),
                  fragment.getViewLifecycleOwner().getLifecycle(), androidx.lifecycle.q_2.RESUMED);
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            BillingPreconditions.checkExpressionValueIsNotNull("getViewLifecycleOwner(...)", viewLifecycleOwner);
            FlowLaunchers.launchIn(flow, androidx.lifecycle.a0_2.i(viewLifecycleOwner));
            return unit;
         }
         default: {
            ArrayList entries = ViewMessages.entries;
            FragmentActivity activity = fragment.requireActivity();
            BillingPreconditions.checkExpressionValueIsNotNull("requireActivity(...)", activity);
            // The message depends on the API level, so 33 and above get a different text from
            // older versions.
            ViewMessages.showInfoDialog(activity, 2131820927, Build.VERSION.SDK_INT >= 33 ? 2131820926 : 2131820925);
            return unit;
         }
      }
   }
}
