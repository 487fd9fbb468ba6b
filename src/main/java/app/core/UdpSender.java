package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import checks.P2pExtensionsKt;
import com.priretia.bluetoothlive.model.CallPacket;
import com.priretia.bluetoothlive.model.CameraFrame;
import strings.StringConcats;

import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Sends serialized objects over UDP on the handler's thread. socket, thread and handler are
 * assigned elsewhere and may be null.
 */
public final class UdpSender {
    public DatagramSocket socket;
    public HandlerThread thread;
    public Handler handler;

    /**
     * delay is in milliseconds. With no handler the object is dropped and only logged; otherwise
     * sends run one at a time on the handler thread.
     */
    public final void sendObjectDelayed(InetAddress destination, int port, Object obj, int delay) {
        Handler handler = this.handler;
        if (handler == null) {
            Log.i(com.bumptech.glide.c_2.n(this), "sendObjectHandler == null");
        } else {
            handler.postDelayed(new SendPacketTask(obj, destination, port, this, 0), delay);
        }
    }

    public final void sendVideoFrame(InetAddress destination, CameraFrame frame) {
        P2pExtensionsKt.checkNotNullParameter("destination", destination);
        String tag = com.bumptech.glide.c_2.n(this);
        Log.d(tag, "[video send] 4. " + destination + "; frame: " + frame.getId() + " - " + frame.getSequence() + "/" + frame.getTotalPackets());
        // Video frames use port 52023 and call packets port 52020; receivers must listen on the
        // matching port.
        sendObjectDelayed(destination, 52023, frame, 0);
    }

    public final void sendCallPacket(String str, CallPacket packet) {
        try {
            P2pExtensionsKt.checkNotNullParameter("destination", str);
            String tag = com.bumptech.glide.c_2.n(this);
            String tag2 = com.bumptech.glide.c_2.n(packet);
            StringBuilder message = StringConcats.builderOf("send: ", str, "; packet: ", tag2, " ");
            message.append(packet.getBy());
            Log.i(tag, message.toString());
            // A host name may need a DNS lookup that blocks the caller, while a literal IP is
            // parsed without one. UnknownHostException propagates through the catch unwrapped.
            InetAddress byName = InetAddress.getByName(str);
            P2pExtensionsKt.checkNotNullExpressionValue("getByName(...)", byName);
            sendObjectDelayed(byName, 52020, packet, 0);
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    public final void sendCallPacketTo(InetAddress destination, CallPacket packet) {
        P2pExtensionsKt.checkNotNullParameter("destination", destination);
        String tag = com.bumptech.glide.c_2.n(this);
        String tag2 = com.bumptech.glide.c_2.n(packet);
        Log.i(tag, "send: " + destination + "; packet: " + tag2 + " " + packet.getBy());
        sendObjectDelayed(destination, 52020, packet, 0);
    }

    /**
     * The unchecked cast lets a checked Throwable be thrown undeclared. The return type only
     * exists so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
