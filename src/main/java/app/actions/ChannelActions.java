package app.actions;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.core.EventBus;
import app.di.SessionComponent;

import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.ui.walkietalkie.ChannelJoinersFragment;

import event.LeaveChannelEvent;

/**
 * Actions of the channel-joiners dialog.
 */
public final class ChannelActions {
    private ChannelActions() {
    }

    /**
     * The leave (guest) or close (host) button: the running service is asked to leave the channel
     * (LeaveChannelEvent on the EventBus; a guest sends Leave, a host dismisses the others, then the
     * service stops) and the app goes back to the home screen.
     */
    public static void handleAction(ChannelJoinersFragment fragment, boolean isHost) {
        EventBus eventBus = (EventBus) ((SessionComponent) fragment.generatedComponent()).graph.eventBusProvider.get();
        // Home stops the services as it shows, so it comes once the service has the leave.
        NavController navController = NavHostFragment.findNavController(fragment);
        HandOverKt.handOver(eventBus, LeaveChannelEvent.INSTANCE, LifecycleOwnerKt.getLifecycleScope(fragment.requireActivity()),
                () -> navController.popBackStack(R.id.homeFragment, false));
    }
}
