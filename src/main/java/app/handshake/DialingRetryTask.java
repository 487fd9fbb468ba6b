/*
 * Deferred action whose meaning depends on kind. Kind 0 retries a Wi-Fi Direct dial. Any other
 * kind passes receiver and payload to a fragment target.
 */
package app.handshake;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.priretia.bluetoothlive.model.PeerInfo;
import com.priretia.bluetoothlive.ui.handshake.DialingActivity;

public final class DialingRetryTask extends p6.i_2 implements o6.a_2 {
    /**
     * Selects how target, receiver and payload are cast in a(). A mismatch between kind and these
     * objects gives a ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final KeyEvent.Callback receiver;
    public final Object payload;

    public DialingRetryTask(Object obj, KeyEvent.Callback callback, Object obj2, int kind) {
        super(0);
        this.kind = kind;
        this.target = obj;
        this.receiver = callback;
        this.payload = obj2;
    }

    @Override
    public final Object a() {
        try {
            int kind = this.kind;
            // Kind 0 expects target to be a DialingViewModel, receiver a DialingActivity and
            // payload a PeerInfo, as ConnectActionListener supplies them.
            if (kind == 0) {
                // Waits five seconds, then dials the peer again.
                Thread.sleep(5000);
                PeerInfo info = (PeerInfo) this.payload;
                ((DialingViewModel) this.target).dialPeer((DialingActivity) this.receiver, info);
                return b6.k.a;
            } else {
                ((androidx.fragment.app.o_2) this.target).f.e((ViewGroup) this.receiver, this.payload);
                return b6.k.a;
            }
        } catch (Throwable thrown) {
            // An interrupted sleep or a failed cast leaves here unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
