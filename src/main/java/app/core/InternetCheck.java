/*
 * Reports reachability as a Boolean by opening and closing one TCP connection to a configurable
 * probe address. invoke goes through create, which stores the coroutine scope, then runs
 * invokeSuspend directly. The scope is only used to derive the log tag. The connect blocks the
 * running thread for up to one second rather than suspending.
 */
package app.core;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class InternetCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    /**
     * The host and port that the probe connects to: a public DNS server, 8.8.8.8:53. The system
     * properties "internet.check.host" and "internet.check.port" replace them (tests and runs point
     * them at this machine).
     */
    public static String probeHost() {
        return System.getProperty("internet.check.host", "8.8.8.8");
    }

    public static int probePort() {
        // A non-numeric internet.check.port makes parseInt throw NumberFormatException. The call
        // runs inside the try below, but that exception is not an IOException, so it propagates
        // instead of returning false.
        return Integer.parseInt(System.getProperty("internet.check.port", "53"));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast is needed because create is declared to return Continuation.
        return ((InternetCheck) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        InternetCheck check = new InternetCheck(2, continuation);
        check.scope = scope;
        return check;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean isConnected;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Probes connectivity with a short TCP connect to a public DNS server
        try {
            Socket sock = new Socket();
            // 1000 is the connect timeout in milliseconds; a timeout raises
            // SocketTimeoutException, an IOException, so it counts as not connected.
            sock.connect(new InetSocketAddress(probeHost(), probePort()), 1000);
            sock.close();
            Log.i(com.bumptech.glide.LogTags.tagOf(coroutineScope), "isConnectedToInternet true");
            isConnected = true;
        } catch (IOException exception) {
            Log.i(com.bumptech.glide.LogTags.tagOf(coroutineScope), "isConnectedToInternet false");
            isConnected = false;
        }
        return Boolean.valueOf(isConnected);
    }

    public InternetCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
