package handlers;

import android.util.Log;
import android.net.wifi.p2p.WifiP2pDevice;

import androidx.navigation.fragment.NavHostFragment;

import app.p2p.ShowRequestedAd;
import app.ui.support.StartWalkieTalkieAction;

import com.priretia.bluetoothlive.ui.walkietalkie.JoinChannelFragment;
import com.priretia.bluetoothlive.ui.walkietalkie.PaymentFragment;
import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;

import com.bumptech.glide.LogTags;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.priretia.bluetoothlive.ui.MainActivity;
import com.priretia.bluetoothlive.service.WalkieTalkieHostService;

import app.ui.support.FailureState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of the app's screens and services; the kind selects the job and the owner's
 * type. Kind 3: MainActivity's in-app update result.
 */
public final class FragmentBackHandler implements Function1<Object, Unit> {
    public final Object owner;
    public final int kind;

    public FragmentBackHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (this.kind) {
            case 2: {
                // The host's createGroup failed (value: the reason code): the screen shows the
                // failure and the service stops.
                WalkieTalkieHostService service = (WalkieTalkieHostService) this.owner;
                Log.e(LogTags.tagOf(service), "createGroup failed: " + value);
                service.getEventFlow().tryEmit(FailureState.INSTANCE);
                service.stopSelf();
                return Unit.INSTANCE;
            }
            case 3: {
                // An available update that may be installed at once is started as an immediate
                // update flow.
                MainActivity activity = (MainActivity) this.owner;
                AppUpdateInfo info = (AppUpdateInfo) value;
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    Log.i(LogTags.tagOf(activity), "update available " + info.availableVersionCode());
                    AppUpdateManagerFactory.create(activity).startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // A device of the join dialog's list was picked: the talk screen opens as a guest
                // of that device's group.
                JoinChannelFragment fragment = (JoinChannelFragment) this.owner;
                WifiP2pDevice device = (WifiP2pDevice) value;
                NavHostFragment.findNavController(fragment).navigate(new StartWalkieTalkieAction(false, null, device.deviceAddress));
                fragment.dismiss();
                return Unit.INSTANCE;
            }
            case 6: {
                // The payment dialog's video-ad state: the video button waits while a requested ad
                // is still loading.
                PaymentFragment fragment = (PaymentFragment) this.owner;
                if (fragment.binding != null) {
                    fragment.binding.buttonVideo.setEnabled(!(value instanceof ShowRequestedAd));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Back on the talk screen keeps the channel: the app goes to the background and the
                // service goes on running.
                WalkieTalkieFragment fragment = (WalkieTalkieFragment) this.owner;
                fragment.requireActivity().moveTaskToBack(true);
                return Unit.INSTANCE;
            }
            default:
                throw new AssertionError(this.kind);
        }
    }
}
