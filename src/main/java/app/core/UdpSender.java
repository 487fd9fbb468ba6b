/*
 * Sends serializable objects over UDP by posting SendPacketTask runnables to a Handler, so socket
 * work runs on the handler's thread, not the caller's. socket, thread and handler are public and
 * are set outside this class. While handler is null every send is logged and dropped. Tasks read
 * socket when they run, not when posted. Video frames go to port 52023 and call packets to 52020.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import com.priretia.bluetoothlive.model.CallPacket;
import com.priretia.bluetoothlive.model.CameraFrame;

import java.net.DatagramSocket;
import java.net.InetAddress;

public final class UdpSender {
    public DatagramSocket socket;
    public HandlerThread thread;
    public Handler handler;

    public final void sendObjectDelayed(InetAddress destination, int port, Object obj, int delay) {
        Handler handler = this.handler;
        if (handler == null) {
            Log.i(com.bumptech.glide.LogTags.tagOf(this), "sendObjectHandler == null");
        } else {
            // delay is in milliseconds; tasks posted with the same delay run in posting order on
            // the handler's looper.
            handler.postDelayed(new SendPacketTask(obj, destination, port, this, 0), delay);
        }
    }

    public final void sendVideoFrame(InetAddress destination, CameraFrame frame) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        String tag = com.bumptech.glide.LogTags.tagOf(this);
        Log.d(tag, "[video send] 4. " + destination + "; frame: " + frame.getId() + " - " + frame.getSequence() + "/" + frame.getTotalPackets());
        sendObjectDelayed(destination, 52023, frame, 0);
    }

    public final void sendCallPacket(String str, CallPacket packet) {
        try {
            Intrinsics.checkNotNullParameter(str, "destination");
            String tag = com.bumptech.glide.LogTags.tagOf(this);
            String tag2 = com.bumptech.glide.LogTags.tagOf(packet);
            StringBuilder message = new StringBuilder("send: ").append(str).append("; packet: ").append(tag2).append(" ");
            message.append(packet.getBy());
            Log.i(tag, message.toString());
            // getByName may need a name lookup; if it fails, the checked UnknownHostException
            // escapes through the catch below.
            InetAddress byName = InetAddress.getByName(str);
            Intrinsics.checkNotNullExpressionValue(byName, "getByName(...)");
            sendObjectDelayed(byName, 52020, packet, 0);
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    public final void sendCallPacketTo(InetAddress destination, CallPacket packet) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        String tag = com.bumptech.glide.LogTags.tagOf(this);
        String tag2 = com.bumptech.glide.LogTags.tagOf(packet);
        Log.i(tag, "send: " + destination + "; packet: " + tag2 + " " + packet.getBy());
        sendObjectDelayed(destination, 52020, packet, 0);
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown undeclared; the return type only
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
