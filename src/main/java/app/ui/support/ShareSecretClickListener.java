/*
 * Click handler that opens the channel-joiners dialog, passing whether this device hosts the
 * channel, the secret's string form and the current joiners.
 */
package app.ui.support;

import androidx.navigation.fragment.NavHostFragment;
import android.view.View;

import com.priretia.bluetoothlive.model.Joiner;
import com.priretia.bluetoothlive.model.QrSecret;
import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShareSecretClickListener implements View.OnClickListener {
    public final WalkieTalkieFragment fragment;
    public final QrSecret.ValidSecret secret;
    public final WalkieTalkieState state;

    public ShareSecretClickListener(WalkieTalkieFragment walkieTalkieFragment, QrSecret.ValidSecret secret, WalkieTalkieState state) {
        this.fragment = walkieTalkieFragment;
        this.secret = secret;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        WalkieTalkieFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        QrSecret.ValidSecret secret = this.secret;
        Intrinsics.checkNotNullParameter(secret, "$secret");
        WalkieTalkieState state = this.state;
        Intrinsics.checkNotNullParameter(state, "$state");
        // Reads isHost from the view model at click time, not at construction.
        boolean isHost = fragment.getViewModel().isHost;
        String secretText = secret.toString();
        // The state must be a ChannelFormedEvent, or the cast throws ClassCastException; its
        // joiners collection is copied into an array because the dialog arguments take a Joiner
        // array.
        Joiner[] joiners = (Joiner[]) ((ChannelFormedEvent) state).joiners.toArray(new Joiner[0]);
        Intrinsics.checkNotNullParameter(secretText, "secret");
        Intrinsics.checkNotNullParameter(joiners, "joiners");
        NavHostFragment.findNavController(fragment).navigate(new ChannelJoinersDialogArgs(isHost, secretText, joiners));
    }
}
