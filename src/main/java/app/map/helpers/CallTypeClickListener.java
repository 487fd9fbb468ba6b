/*
 * Click handler for the two call options of PeerCallDialog. Kind 0 is attached to the video
 * container and kind 1 to the voice container. Each click closes the bottom sheet, picks the
 * matching CallType and requires that a peer has already been shown.
 */
package app.map.helpers;

import android.view.View;

import com.priretia.bluetoothlive.model.CallType;

public final class CallTypeClickListener implements View.OnClickListener {

    public final int kind;

    public final PeerCallDialog owner;

    public CallTypeClickListener(PeerCallDialog peerCallDialog, int kind) {
        this.kind = kind;
        this.owner = peerCallDialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches run the same steps and differ only in the CallType they pick: VIDEO for
        // kind 0, and VOICE for any other kind.
        switch (this.kind) {
            case 0:
                PeerCallDialog peerCallDialog = this.owner;
                p6.h_2.e("this$0", peerCallDialog);
                peerCallDialog.dialog.dismiss();
                CallType callType = CallType.VIDEO;
                // peer is set only by PeerCallDialog.showPeer, so a click before that reaches the
                // throw.
                if (peerCallDialog.peer == null) {
                    p6.h_2.g("peer");
                    throw null;
                }
                peerCallDialog.viewModel.getClass();
                j.h_2 activity = peerCallDialog.activity;
                p6.h_2.e("context", activity);
                p6.h_2.e("callType", callType);
                return;
            default:
                peerCallDialog = this.owner;
                p6.h_2.e("this$0", peerCallDialog);
                peerCallDialog.dialog.dismiss();
                callType = CallType.VOICE;
                if (peerCallDialog.peer == null) {
                    p6.h_2.g("peer");
                    throw null;
                }
                peerCallDialog.viewModel.getClass();
                activity = peerCallDialog.activity;
                p6.h_2.e("context", activity);
                p6.h_2.e("callType", callType);
                return;
        }
    }
}
