/*
 * Bundles eight fragment actions into one Function0, chosen by the actionId fixed at construction.
 * invoke switches on that id and runs the matching branch against the held fragment. Branch 0
 * builds a location-settings alert and returns the Dialog without showing it. Every other branch
 * acts on the fragment's services, dialogs or bound views and returns Unit. The view branches read
 * fragment.binding afresh each time and assert it is non-null, so they may only run while the
 * fragment holds a view binding.
 */
package app.ui.support;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.aghajari.waveanimation.AXWaveView;
import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.model.WalkieTalkieMode;
import com.priretia.bluetoothlive.service.WalkieTalkieGuestService;
import com.priretia.bluetoothlive.service.WalkieTalkieHostService;
import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import databinding.DialingBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.ViewVisibility;
import androidx.core.content.ContextCompat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import uihelpers.ViewMessages;

public final class WalkieTalkieAction extends Lambda implements Function0 {

    /**
     * Ids 0 to 6 select their own case, and any other value, negative or above 6, falls through to
     * the default branch.
     */
    public final int actionId;
    public final WalkieTalkieFragment fragment;

    /**
     * The arity passed to Lambda is 0 because invoke takes no arguments.
     */
    public WalkieTalkieAction(WalkieTalkieFragment this_, int actionId) {
        super(0);
        this.actionId = actionId;
        this.fragment = this_;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        WalkieTalkieFragment fragment = this.fragment;
        switch (actionId) {
            case 0: {
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);

                builder.setTitle(2131820669);
                builder.setMessage(2131820668);

                // the dialog cannot be cancelled by the user
                builder.setCancelable(false);
                // The positive button uses R.string.open_settings, and its listener gets the same
                // context the dialog was built from.
                builder.setPositiveButton(R.string.open_settings, new LocationSettingsClickListener(context));

                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                // The dialog is handed back unshown, so the caller decides when to show it.
                return dialog;
            }
            case 1: {
                // The view model's isHost flag picks the service class the intent targets, and the
                // same flag also travels as the isHost extra.
                Class<? extends Service> serviceClass = fragment.getViewModel().isHost
                        ? WalkieTalkieHostService.class
                        : WalkieTalkieGuestService.class;

                Context serviceContext = fragment.requireContext();

                // The extra keys are the same three keys that WalkieTalkieFragmentArgs reads from
                // its bundle.
                Intent intent = new Intent(serviceContext, serviceClass)
                        .putExtra("isHost", fragment.getViewModel().isHost)
                        .putExtra("channelName", fragment.getViewModel().channelName)
                        .putExtra("groupOwnerMacAddress", fragment.getViewModel().groupOwnerMacAddress);

                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");

                int sdkInt = android.os.Build.VERSION.SDK_INT;
                // The service is started before the bind: as a foreground service on API 26 and
                // above, as a plain started service below that.
                if (sdkInt >= 26) {
                    Context startContext = fragment.requireContext();
                    ContextCompat.startForegroundService(startContext, intent);
                } else {
                    fragment.requireContext().startService(intent);
                }

                // Bind flags of 0 leave out BIND_AUTO_CREATE, so binding relies on the start call
                // above to create the service, and connection callbacks go to
                // fragment.serviceConnection.
                fragment.requireContext().bindService(intent, fragment.serviceConnection, 0);
                return unit;
            }
            case 2: {
                ArrayList list = ViewMessages.entries;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

                // The title resource stays fixed, while the message resource is chosen by API
                // level, with one for API 33 and above and another for older releases.
                ViewMessages.showInfoDialog(activity, 2131820927, Build.VERSION.SDK_INT >= 33 ? 2131820926 : 2131820925);
                return unit;
            }
            case 3: {
                // GlobalScope ties the coroutine to no lifecycle, so it keeps running even if the
                // fragment's own scopes are cancelled, and the collector posts a LeaveChannelEvent
                // on the fragment's event bus.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WalkieTalkieEventCollector(fragment, null));
                return unit;
            }
            case 4: {
                // The talk button and the other speakers' wave swap visibility only in
                // push-to-talk mode, and in every mode the speaker name is then shown.
                if (fragment.mode instanceof WalkieTalkieMode.PushToTalk) {
                    DialingBinding binding = fragment.binding;
                    // checkNotNull throws if the binding is null, so this branch must not run
                    // after the fragment has lost its view binding.
                    Intrinsics.checkNotNull(binding);

                    MaterialButton buttonTalk = binding.buttonTalk;
                    Intrinsics.checkNotNullExpressionValue(buttonTalk, "buttonTalk");

                    ViewVisibility.hide(buttonTalk);
                    DialingBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);

                    AXWaveView waveOthers = binding1.waveOthers;
                    Intrinsics.checkNotNullExpressionValue(waveOthers, "waveOthers");

                    ViewVisibility.show(waveOthers);
                }

                DialingBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);

                AppCompatTextView textSpeakerName = binding.textSpeakerName;
                Intrinsics.checkNotNullExpressionValue(textSpeakerName, "textSpeakerName");

                ViewVisibility.show(textSpeakerName);
                return unit;
            }
            case 5: {
                // This branch undoes branch 4: the talk button comes back, the other speakers'
                // wave is hidden, and the speaker name is hidden in every mode.
                if (fragment.mode instanceof WalkieTalkieMode.PushToTalk) {
                    DialingBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);

                    MaterialButton buttonTalk = binding.buttonTalk;
                    Intrinsics.checkNotNullExpressionValue(buttonTalk, "buttonTalk");

                    ViewVisibility.show(buttonTalk);
                    DialingBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);

                    AXWaveView waveOthers = binding1.waveOthers;
                    Intrinsics.checkNotNullExpressionValue(waveOthers, "waveOthers");

                    ViewVisibility.hide(waveOthers);
                }

                DialingBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);

                AppCompatTextView textSpeakerName = binding.textSpeakerName;
                Intrinsics.checkNotNullExpressionValue(textSpeakerName, "textSpeakerName");

                ViewVisibility.hide(textSpeakerName);
                return unit;
            }
            case 6: {
                // Only the talk button's label and icon change here, and unlike the default branch
                // the own wave's amplitude is left untouched.
                DialingBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);

                String string = fragment.getString(2131820971);
                binding2.buttonTalk.setText(string);

                DialingBinding binding1 = fragment.binding;
                Intrinsics.checkNotNull(binding1);

                binding1.buttonTalk.setIconResource(2131165460);
                return unit;
            }
            // Besides changing the talk button's label and icon, this branch resets the own wave
            // to amplitude 0.
            default: {
                DialingBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);

                binding3.waveSelf.setAmplitude(0f);

                DialingBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);

                String string1 = fragment.getString(2131820930);
                binding4.buttonTalk.setText(string1);

                DialingBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);

                binding5.buttonTalk.setIconResource(2131165467);
                return unit;
            }
        }
    }
}
