/*
 * Zero-argument initializer for JoinChannelFragment, where kind selects one of three jobs. Kind 0
 * builds and returns a non-cancelable dialog about location being off, with a button that opens
 * settings. Kind 1 wires the device list: adapter, layout manager and close button. It then
 * collects the transformed peer state flow through JoinProgressCollector for as long as the view
 * is resumed. Any other kind shows a permission-denied info dialog whose message depends on the
 * Android version.
 */
package app.ui.support;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.ui.walkietalkie.JoinChannelFragment;

import java.util.ArrayList;

import androidx.lifecycle.FlowExtKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import app.bluetooth.mapper.TransformFlow;
import app.core.PeerRepository;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import bindings.DialogBinding;
import handlers.FragmentBackHandler;
import kotlin.jvm.functions.Function0;
import errors.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import uihelpers.ViewMessages;

public final class JoinChannelInitializer extends Lambda implements Function0 {
   /**
    * Branch selector for invoke. Values other than 0 and 1 all show the permission-denied dialog.
    */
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
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setTitle(R.string.location_off_title);
            builder.setMessage(R.string.location_off_message);
            // Back press and outside taps cannot close this dialog, so it leaves only through its
            // settings button or when code dismisses it, as JoinProgressCollector does.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.open_settings, new LocationSettingsClickListener(context));
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
         }
         case 1: {
            fragment.getClass();
            FragmentBackHandler backHandler = new FragmentBackHandler(fragment, 5);
            // The same adapter instance is handed to JoinProgressCollector below, so peer lists
            // arriving later reach the list shown here.
            DeviceListAdapter adapter = new DeviceListAdapter(backHandler);
            DialogBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((RecyclerView) binding.contentView).setAdapter(adapter);
            DialogBinding listBinding = fragment.binding;
            Intrinsics.checkNotNull(listBinding);
            fragment.requireContext();
            LinearLayoutManager manager = new LinearLayoutManager(fragment.requireContext());
            ((RecyclerView) listBinding.contentView).setLayoutManager(manager);
            DialogBinding buttonBinding = fragment.binding;
            Intrinsics.checkNotNull(buttonBinding);
            // The primary button only closes the dialog and starts no join.
            View.OnClickListener clickHandler = view -> fragment.dismiss();
            ErrorReporter.setOnClick(buttonBinding.primaryButton, clickHandler);
            PeerRepository locationRepository = fragment.locationRepository;
            // locationRepository is a late-initialised property. Reading it before it is set
            // throws UninitializedPropertyAccessException instead of yielding null.
            if (locationRepository == null) {
               Intrinsics.throwUninitializedPropertyAccessException("locationRepository");
               throw null;
            }

            // The peer state flow passes through TransformFlow first. JoinProgressCollector casts
            // each item it receives to Boolean.
            TransformFlow transformed = new TransformFlow(locationRepository.peersStateFlow, 24);
            JoinProgressCollector collector = new JoinProgressCollector(fragment, adapter, null);
            // flowWithLifecycle collects only while the view lifecycle is at least RESUMED. It
            // restarts collection on each resume and stops it when the view pauses.
            Flow flow = FlowExtKt.flowWithLifecycle(FlowKt.onEach(transformed, collector),
                  fragment.getViewLifecycleOwner().getLifecycle(), Lifecycle.State.RESUMED);
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            // Launching in the view's lifecycle scope cancels the collection when the view is
            // destroyed.
            FlowKt.launchIn(flow, LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner));
            return unit;
         }
         default: {
            ArrayList entries = ViewMessages.entries;
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            // From API 33 the message refers to the nearby-devices permission. Below that it
            // refers to the location permission.
            ViewMessages.showInfoDialog(activity, R.string.permission_denied_title, Build.VERSION.SDK_INT >= 33 ? R.string.permission_denied_nearby : R.string.permission_denied_location);
            return unit;
         }
      }
   }
}
