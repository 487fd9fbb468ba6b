/*
 * Handles the reply to an outgoing call, given as a pair of the reply packet and the sender's
 * address as text. An AcceptCall reply opens the voice or video call screen for the dialing
 * activity's peer and then finishes the dialing activity. A RejectCall reply builds a message
 * naming the user who rejected the call and passes it on with the activity's event bus. Any other
 * packet is ignored. Each event runs on a fresh instance made by n, which copies the activity and
 * call type and stores the event.
 */
package app.handshake;

import android.content.Intent;
import android.os.Bundle;

import com.priretia.bluetoothlive.model.CallDirection;
import com.priretia.bluetoothlive.model.CallPacket;
import com.priretia.bluetoothlive.model.CallType;
import com.priretia.bluetoothlive.model.IncomingCallPacket;
import com.priretia.bluetoothlive.model.PeerInfo;
import com.priretia.bluetoothlive.model.PeerInfoKt;
import com.priretia.bluetoothlive.model.UserInfoKt;
import com.priretia.bluetoothlive.ui.call.VideoCallActivity;
import com.priretia.bluetoothlive.ui.call.VoiceCallActivity;
import com.priretia.bluetoothlive.ui.handshake.DialingActivity;

import app.core.EventBus;

import java.net.InetAddress;

public final class CallAcceptCoroutine extends h6.g_2 implements o6.p_2 {
    public final DialingActivity activity;
    public final CallType callType;
    /**
     * Set only by n on the copy it creates. q reads it as a pair whose v is the reply packet and
     * whose w is the sender address text.
     */
    public Object event;

    public CallAcceptCoroutine(DialingActivity dialingActivity, CallType CallType, f6.d_2 continuation) {
        super(2, continuation);
        this.activity = dialingActivity;
        this.callType = CallType;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // Builds a fresh instance that holds the pair, then runs its body at once with the unit
        // value, so the result is always unit.
        CallAcceptCoroutine coroutine = (CallAcceptCoroutine) n((f6.d_2) obj2, (b6.e_2) obj);
        b6.k unit = b6.k.a;
        coroutine.q(unit);
        return unit;
    }

    @Override
    public final f6.d_2 n(f6.d_2 continuation, Object obj) {
        CallAcceptCoroutine coroutine = new CallAcceptCoroutine(this.activity, this.callType, continuation);
        coroutine.event = obj;
        return coroutine;
    }

    @Override
    public final Object q(Object obj) {
        try {
            g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
            h3.a_2.x(obj);
            b6.e_2 pair = (b6.e_2) this.event;
            CallPacket packet = (IncomingCallPacket) pair.v;
            // Address of the peer that sent the reply, as text.
            String str = (String) pair.w;
            if (packet instanceof IncomingCallPacket.AcceptCall) {
                // getByName parses a literal address or looks up a host name. A string it cannot
                // resolve raises UnknownHostException, which the catch rethrows without wrapping.
                InetAddress byName = InetAddress.getByName(str);
                p6.h_2.d("getByName(...)", byName);
                this.activity.getClass();
                // The call screen receives this bundle as the single extra "bundle". It holds
                // direction DIALING, the resolved address, the peer's icon name and the peer's
                // guid.
                Bundle bundle = new Bundle();
                bundle.putSerializable("callDirection", CallDirection.DIALING);
                bundle.putSerializable("peerInetAddress", byName);
                PeerInfo peerInfo = this.activity.peer;
                // The activity's peer is read twice. If either read finds null, the method ends in
                // a throw and no call screen opens.
                if (peerInfo != null) {
                    bundle.putString("iconName", PeerInfoKt.getIconName(peerInfo));
                    PeerInfo peerInfo2 = this.activity.peer;
                    if (peerInfo2 != null) {
                        bundle.putString("guid", peerInfo2.getGuid());
                        Intent intent;
                        switch (this.callType) {
                            case VIDEO:
                                intent = new Intent(this.activity, VideoCallActivity.class);
                                break;
                            case VOICE:
                                intent = new Intent(this.activity, VoiceCallActivity.class);
                                break;
                            // A call type other than VIDEO or VOICE starts nothing, discards the
                            // bundle and leaves the dialing activity open.
                            default:
                                return b6.k.a;
                        }
                        intent.setFlags(268435456);
                        intent.putExtra("bundle", bundle);
                        this.activity.startActivity(intent);
                        // Finishing only after startActivity means the dialing screen goes away
                        // once the call screen has been launched.
                        this.activity.finish();
                        return b6.k.a;
                    }
                    p6.h_2.g("peer");
                    throw null;
                }
                p6.h_2.g("peer");
                throw null;
            } else if (!(packet instanceof IncomingCallPacket.RejectCall)) {
                return b6.k.a;
            } else {
                EventBus eventBus = this.activity.eventBus;
                if (eventBus != null) {
                    // The text is a string resource formatted with the icon name of the user who
                    // sent the rejection.
                    String string = this.activity.getString(2131820605, UserInfoKt.getIconName(packet.getBy()));
                    p6.h_2.d("getString(...)", string);
                    android.support.v4.media.session.b_2.l(this.activity, eventBus, string);
                    return b6.k.a;
                }
                // A null event bus ends in a throw, so no rejection message is passed on.
                p6.h_2.g("eventBus");
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
