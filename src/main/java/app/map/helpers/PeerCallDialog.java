/*
 * A bottom sheet that shows one peer's icon, name and a counter based on its last-appeared time,
 * with video and voice call options. The constructor inflates the layout, binds five child views
 * into a DialogBinding and wires up the chronometer and both call containers. showPeer then fills
 * the views and opens the sheet. isShowingFor tells callers, by guid, whether the sheet is already
 * open for a given peer. CallTypeClickListener reads peer, dialog, viewModel and activity back
 * from this object.
 */
package app.map.helpers;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji2.widget.EmojiTextView;

import app.binding.DialogBinding;
import app.core.EventBus;

import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.model.PeerInfo;

public final class PeerCallDialog {

    public final j.h_2 activity;

    public final MapsViewModel viewModel;

    public final EventBus eventBus;

    public final DialogBinding binding;

    public final v3.e_2 dialog;

    /**
     * Null until showPeer runs; CallTypeClickListener throws if a call option is clicked while it
     * is still null.
     */
    public PeerInfo peer;

    public PeerCallDialog(j.h_2 activity, MapsViewModel mapsViewModel, EventBus eventBus) {
        p6.h_2.e("activity", activity);
        this.activity = activity;
        this.viewModel = mapsViewModel;
        this.eventBus = eventBus;
        // Inflated without a parent; the root is later handed to the sheet through setContentView.
        View view = LayoutInflater.from(activity).inflate(2131427466, null, false);
        // The lookups are nested so that the first missing id throws a NullPointerException naming
        // that id. The binding is built only once all five views exist.
        Chronometer chronometer = (Chronometer) V2.a_2.j(view, R.id.elapsedTime);
        if (chronometer != null) {
            EmojiTextView emojiTextView = (EmojiTextView) V2.a_2.j(view, R.id.emoji);
            if (emojiTextView != null) {
                TextView textView = (TextView) V2.a_2.j(view, R.id.nameLabel);
                if (textView != null) {
                    LinearLayout linearLayout = (LinearLayout) V2.a_2.j(view, R.id.videoCallContainer);
                    if (linearLayout != null) {
                        LinearLayout linearLayout2 = (LinearLayout) V2.a_2.j(view, R.id.voiceCallContainer);
                        if (linearLayout2 != null) {
                            LinearLayout root = (LinearLayout) view;
                            // The DialogBinding slots are firstView for the chronometer,
                            // secondView for the emoji and thirdView for the name label; showPeer
                            // casts them in this order.
                            this.binding = new DialogBinding(root, chronometer, emojiTextView, textView, linearLayout, linearLayout2);
                            v3.e_2 bottomSheetDialog = new v3.e_2(activity, 2131886378);
                            this.dialog = bottomSheetDialog;
                            // On every tick, this listener overwrites the chronometer text with
                            // whole seconds.
                            chronometer.setOnChronometerTickListener(new ElapsedTimeTickListener());
                            // Each container gets its own CallTypeClickListener: kind 0 on the
                            // video container and kind 1 on the voice container.
                            h3.a_2.t(linearLayout, new CallTypeClickListener(this, 0));
                            h3.a_2.t(linearLayout2, new CallTypeClickListener(this, 1));
                            bottomSheetDialog.setContentView(root);
                            bottomSheetDialog.h().J(3);
                            return;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.voiceCallContainer)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.videoCallContainer)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nameLabel)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.emoji)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.elapsedTime)));
    }

    public final boolean isShowingFor(PeerInfo peerInfo) {
        PeerInfo peerInfo2 = this.peer;
        // True only for a sheet that is showing and is bound to a peer whose guid compares equal
        // through p6.h_2.a.
        if (peerInfo2 != null && p6.h_2.a(peerInfo2.getGuid(), peerInfo.getGuid()) && this.dialog.isShowing()) {
            return true;
        }
        return false;
    }

    public final void showPeer(PeerInfo peerInfo) {
        this.peer = peerInfo;
        DialogBinding dialogBinding = this.binding;
        ((EmojiTextView) dialogBinding.secondView).setText(peerInfo.getIcon());
        ((TextView) dialogBinding.thirdView).setText(peerInfo.getName());
        Chronometer chronometer = (Chronometer) dialogBinding.firstView;
        // The chronometer is stopped before its base is reset and then started again, so the count
        // runs from the new peer's last-appeared time.
        chronometer.stop();
        chronometer.setBase(peerInfo.getLastAppearedTime());
        chronometer.start();
        Dialog dialog = this.dialog;
        // When the sheet is already open, a call for another peer only refreshes the views.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
