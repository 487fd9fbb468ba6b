/*
 * One click handler shared by two controls of ChannelJoinersFragment, chosen by the action code
 * given at construction. Code 0 opens the system device-info settings screen and then closes the
 * dialog. Any other value passes the fragment and its isHost navigation argument to
 * ChannelActions.handleAction.
 */
package app.ui.support;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import app.actions.ChannelActions;

import com.priretia.bluetoothlive.ui.walkietalkie.ChannelJoinersFragment;

public final class ChannelJoinersClickListener implements View.OnClickListener {
    public final int action;
    public final ChannelJoinersFragment fragment;

    public ChannelJoinersClickListener(ChannelJoinersFragment channelJoinersFragment, int action) {
        this.action = action;
        this.fragment = channelJoinersFragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                ChannelJoinersFragment channelJoinersFragment = this.fragment;
                Intrinsics.checkNotNullParameter(channelJoinersFragment, "this$0");
                // The settings activity is started before dismiss, while the fragment is still
                // attached, because startActivity on a detached fragment throws.
                channelJoinersFragment.startActivity(new Intent("android.settings.DEVICE_INFO_SETTINGS"));
                channelJoinersFragment.dismiss();
                return;
            default:
                ChannelJoinersFragment channelJoinersFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(channelJoinersFragment2, "this$0");
                // The args value is read and cast to ChannelJoinersArgs at click time, so a
                // different argument type fails here with ClassCastException.
                ChannelActions.handleAction(channelJoinersFragment2, ((ChannelJoinersArgs) channelJoinersFragment2.args.getValue()).isHost());
                return;
        }
    }
}
