package app.ui.support;

import android.view.View;

import com.bumptech.glide.d_2;
import com.priretia.bluetoothlive.model.Joiner;
import com.priretia.bluetoothlive.model.QrSecret;
import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;

import intrinsics.BillingPreconditions;

import java.util.Collection;

/**
 * Builds ChannelJoinersDialogArgs from the host flag, the secret text and the current joiners.
 */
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
        BillingPreconditions.checkNotNullParameter("this$0", fragment);
        QrSecret.ValidSecret secret = this.secret;
        BillingPreconditions.checkNotNullParameter("$secret", secret);
        WalkieTalkieState state = this.state;
        BillingPreconditions.checkNotNullParameter("$state", state);
        boolean isHost = fragment.getViewModel().isHost;
        String secretText = secret.toString();
        // state must be WalkieTalkieStateConnected when clicked, or this cast throws. The joiners
        // are copied into a new array for the arguments.
        Joiner[] joiners = (Joiner[]) ((Collection) ((WalkieTalkieStateConnected) state).joiners).toArray(new Joiner[0]);
        BillingPreconditions.checkNotNullParameter("secret", secretText);
        BillingPreconditions.checkNotNullParameter("joiners", joiners);
        d_2.t(fragment, new ChannelJoinersDialogArgs(isHost, secretText, joiners));
    }
}
