package app.core;

import android.util.Log;

import base.UnitValue;
import continuations.ContinuationRef;
import functions.BinaryFunction;
import lambdas.SuspendBlock;
import results.ErrorReporter;
import scopes.TaskScope;
import suspension.SuspendMarker;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Suspend block that yields a Boolean for connectivity. invoke builds a fresh instance per call,
 * so scope is never shared between calls.
 */
public final class InternetCheck extends SuspendBlock implements BinaryFunction {
    public Object scope;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskScope coroutineScope = (TaskScope) obj;
        return ((InternetCheck) create((ContinuationRef) obj2, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ContinuationRef create(ContinuationRef continuation, Object scope) {
        InternetCheck check = new InternetCheck(2, continuation);
        check.scope = scope;
        return check;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean isConnected;
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed previous result is rethrown before any network work starts.
        ErrorReporter.throwOnFailure(result);
        TaskScope $this$create = (TaskScope) this.scope;
        // Probes connectivity with a short TCP connect to a public DNS server
        try {
            Socket sock = new Socket();
            // The timeout is 1000 ms, so an unreachable host costs about one second. This is
            // blocking I/O and must run on a thread that may block.
            sock.connect(new InetSocketAddress("8.8.8.8", 53), 1000);
            sock.close();
            Log.i(com.bumptech.glide.c_2.n($this$create), "isConnectedToInternet true");
            isConnected = true;
        } catch (IOException exception) {
            Log.i(com.bumptech.glide.c_2.n($this$create), "isConnectedToInternet false");
            isConnected = false;
        }
        return Boolean.valueOf(isConnected);
    }

    public InternetCheck(int arity, ContinuationRef continuation) {
        super(arity, continuation);
    }
}
