/*
 * Shows the current dialing state as text in the dialing activity's status view. The state is
 * checked against UpdateManager.a, then FailedState.a, then ConnectingState.a. Each match sets
 * binding.d to its own string resource. A state matching none of the three leaves the text as it
 * was.
 */
package app.handshake;

import androidx.emoji2.widget.EmojiTextView;

import com.priretia.bluetoothlive.ui.handshake.DialingActivity;

import p.e1_2;

public final class DialingStatusUpdate extends h6.g_2 implements o6.p_2 {
    /**
     * The DialingState stored by n for this update.
     */
    public Object state;
    public final DialingActivity activity;

    public DialingStatusUpdate(DialingActivity dialingActivity, f6.d_2 continuation) {
        super(2, continuation);
        this.activity = dialingActivity;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        DialingStatusUpdate update = (DialingStatusUpdate) n((f6.d_2) obj2, (DialingState) obj);
        b6.k unit = b6.k.a;
        update.q(unit);
        return unit;
    }

    @Override
    public final f6.d_2 n(f6.d_2 continuation, Object obj) {
        DialingStatusUpdate update = new DialingStatusUpdate(this.activity, continuation);
        update.state = obj;
        return update;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        DialingState dialingState = (DialingState) this.state;
        if (p6.h_2.a(dialingState, UpdateManager.a)) {
            // Each branch reads the activity's binding afresh. If the binding has not been set up
            // yet, the branch ends in a throw and no text changes.
            e1_2 binding = this.activity.binding;
            if (binding != null) {
                ((EmojiTextView) binding.d).setText(this.activity.getString(2131820645));
            } else {
                p6.h_2.g("binding");
                throw null;
            }
        } else if (p6.h_2.a(dialingState, FailedState.a)) {
            e1_2 binding = this.activity.binding;
            if (binding != null) {
                ((EmojiTextView) binding.d).setText(this.activity.getString(2131820646));
            } else {
                p6.h_2.g("binding");
                throw null;
            }
        } else if (p6.h_2.a(dialingState, ConnectingState.a)) {
            e1_2 binding = this.activity.binding;
            if (binding != null) {
                ((EmojiTextView) binding.d).setText(this.activity.getString(2131820647));
            } else {
                p6.h_2.g("binding");
                throw null;
            }
        }
        return b6.k.a;
    }
}
