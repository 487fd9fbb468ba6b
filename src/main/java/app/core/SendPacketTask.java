package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import checks.P2pExtensionsKt;
import com.google.android.gms.internal.ads.Oe;
import crashcore.CrashController;
import guard.GuardException;
import guard.GuardedRunner;
import persistence.SqlDeliveryStore;
import registry.AppRegistry;
import reporting.CrashReporter;
import text.StringSearch;
import transport.DeliveryContext;
import upload.DeliveryUploader;
import upload.RetryTask;
import workers.WorkerUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * Runnable with two roles by mode. Mode 0 serializes payload into one UDP datagram; any other mode
 * runs one delivery upload step. Fields are cast differently per mode.
 */
public final class SendPacketTask implements Runnable {
    public final int mode;
    public final Object payload;
    public final Object target;
    public final int port;
    public final Object owner;

    /**
     * Mode 0: payload is the object, target an InetAddress, port the UDP port, owner a UdpSender.
     * Otherwise: payload a DeliveryUploader, target a DeliveryContext, port the retry count, owner
     * a Runnable run at the end.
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
                P2pExtensionsKt.checkNotNullParameter("$obj", payload);
                InetAddress target = (InetAddress) this.target;
                P2pExtensionsKt.checkNotNullParameter("$destination", target);
                UdpSender owner = (UdpSender) this.owner;
                P2pExtensionsKt.checkNotNullParameter("this$0", owner);
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // payload must be Serializable, or an IOException is raised and handled below.
                    // The bytes must fit one IPv4 datagram: 65535 − 20 IP − 8 UDP = 65507 bytes at
                    // most.
                    new ObjectOutputStream(byteArrayOutputStream).writeObject(payload);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    DatagramPacket packet = new DatagramPacket(byteArray, byteArray.length, target, i);
                    DatagramSocket datagramSocket = owner.socket;
                    // With a null socket the packet is dropped silently.
                    if (datagramSocket != null) {
                        datagramSocket.send(packet);
                        return;
                    }
                    return;
                } catch (SocketException e) {
                    String message = e.getMessage();
                    if (message == null || !StringSearch.contains(message, "closed")) {
                        CrashReporter crashReporter = (CrashReporter) AppRegistry.getInstance().get(CrashReporter.class);
                        if (crashReporter == null) {
                            throw new NullPointerException("FirebaseCrashlytics component is not present.");
                        }
                        CrashController controller = crashReporter.core.controller;
                        Thread currentThread = Thread.currentThread();
                        controller.getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        Oe oe = new Oe(controller, currentTimeMillis, e, currentThread);
                        WorkerUtils.submit(controller.worker, oe);
                        return;
                    }
                    return;
                } catch (IOException e2) {
                    String message2 = e2.getMessage();
                    // "Network is unreachable" is not reported, but every IOException still clears
                    // the send queue below.
                    if (message2 == null || !StringSearch.contains(message2, "Network is unreachable")) {
                        CrashReporter crashReporter2 = (CrashReporter) AppRegistry.getInstance().get(CrashReporter.class);
                        if (crashReporter2 == null) {
                            throw new NullPointerException("FirebaseCrashlytics component is not present.");
                        }
                        CrashController controller2 = crashReporter2.core.controller;
                        Thread currentThread2 = Thread.currentThread();
                        controller2.getClass();
                        long currentTimeMillis2 = System.currentTimeMillis();
                        Oe oe2 = new Oe(controller2, currentTimeMillis2, e2, currentThread2);
                        WorkerUtils.submit(controller2.worker, oe2);
                    }
                    Handler handler = owner.handler;
                    P2pExtensionsKt.checkNotNull(handler);
                    // A null callback token removes every pending send on this handler, so packets
                    // queued after a failed send are discarded.
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
            default:
                DeliveryContext taskCompleted = (DeliveryContext) this.target;
                int retries = this.port;
                Runnable postRunnable = (Runnable) this.owner;
                DeliveryUploader request = (DeliveryUploader) this.payload;
                GuardedRunner scheduler = request.guard;
                try {
                    StoreCommand command = new StoreCommand(request.store, 10);
                    ((SqlDeliveryStore) scheduler).runCriticalSection(command);
                    // A null NetworkInfo means no active network and is treated as offline.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) request.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        // Uploads now only when connected. Otherwise a RetryTask runs inside the
                        // store's critical section.
                        request.upload(taskCompleted, retries);
                    } else {
                        RetryTask f = new RetryTask(request, taskCompleted, retries);
                        ((SqlDeliveryStore) scheduler).runCriticalSection(f);
                    }
                } catch (GuardException exception) {
                    // The delivery is rescheduled one attempt later, e.g. retries 2 becomes 3.
                    request.scheduler.schedule(taskCompleted, retries + 1, false);
                } finally {
                    // Runs on every path, including exceptions other than GuardException.
                    postRunnable.run();
                }
        }
    }
}
