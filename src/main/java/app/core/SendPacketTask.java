/*
 * Runnable that UdpSender posts to its handler; only mode 0 does anything. It Java-serializes the
 * payload and sends the bytes as one datagram through the owner's socket. Socket errors whose
 * message mentions closed are ignored, and other socket errors are reported. Any other I/O error
 * is reported unless the network is unreachable, and in every such case the owner's pending sends
 * are also cleared.
 */
package app.core;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * Runnable by mode. Mode 0 serializes payload into one UDP datagram.
 */
public final class SendPacketTask implements Runnable {
    public final int mode;
    public final Object payload;
    public final Object target;
    public final int port;
    public final Object owner;

    /**
     * Mode 0: payload is the object, target an InetAddress, port the UDP port, owner a UdpSender.
     */
    public SendPacketTask(Object payload, Object target, int port, Object owner, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.target = target;
        this.port = port;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = this.port;
                Object payload = this.payload;
                Intrinsics.checkNotNullParameter(payload, "$obj");
                InetAddress target = (InetAddress) this.target;
                Intrinsics.checkNotNullParameter(target, "$destination");
                UdpSender owner = (UdpSender) this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The payload must be Serializable; if not, NotSerializableException, an
                    // IOException, takes the second catch branch and clears pending sends.
                    new ObjectOutputStream(byteArrayOutputStream).writeObject(payload);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    // A serialized object larger than one UDP datagram can carry makes send throw,
                    // which the catches below handle.
                    DatagramPacket packet = new DatagramPacket(byteArray, byteArray.length, target, i);
                    DatagramSocket datagramSocket = owner.socket;
                    // A null socket means the packet is dropped silently.
                    if (datagramSocket != null) {
                        datagramSocket.send(packet);
                        return;
                    }
                    return;
                } catch (SocketException e) {
                    String message = e.getMessage();
                    // Only messages containing closed stay silent; a null message is reported.
                    if (message == null || !StringsKt.contains(message, "closed", false)) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        return;
                    }
                    return;
                } catch (IOException e2) {
                    String message2 = e2.getMessage();
                    if (message2 == null || !StringsKt.contains(message2, "Network is unreachable", false)) {
                        FirebaseCrashlytics.getInstance().recordException(e2);
                    }
                    // Every IOException ends here by removing all queued callbacks, dropping
                    // pending delayed sends; checkNotNull throws if the handler is null.
                    Handler handler = owner.handler;
                    Intrinsics.checkNotNull(handler);
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
        }
    }
}
