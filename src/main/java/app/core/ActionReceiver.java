package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import base.UnitValue;
import channels.ChannelProducer;
import channels.SendFailure;
import channels.SendResult;
import channels.SendScope;
import channels.SendSuspend;
import checks.P2pExtensionsKt;
import functions.UnaryFunction;
import scopes.Blocking;

/**
 * Passes the value extracted from one broadcast action into a channel.
 */
public final class ActionReceiver extends BroadcastReceiver {
    public final String action;
    public final UnaryFunction extractor;
    public final SendScope flow;

    public ActionReceiver(String action, UnaryFunction extractor, SendScope producerScope) {
        this.action = action;
        this.extractor = extractor;
        this.flow = producerScope;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            String str = this.action;
            if (P2pExtensionsKt.areEqual(action, str)) {
                UnaryFunction f = this.extractor;
                Object invoke = f.invoke(intent);
                // A null extraction is skipped, so collectors only get values that are present.
                if (invoke != null) {
                    Log.d(com.bumptech.glide.c_2.n(this), "offer " + intent.getAction());
                    SendScope producerScope = this.flow;
                    // Tries a non-blocking send first and falls back to a blocking send
                    Object sendResult = ((ChannelProducer) producerScope).channel.trySend(invoke);
                    Object outcome;
                    if (!(sendResult instanceof SendFailure)) {
                        outcome = UnitValue.INSTANCE;
                    } else {
                        // If the channel is full, runBlocking blocks the thread running onReceive
                        // until the suspending send finishes. A slow collector therefore holds up
                        // broadcast handling.
                        outcome = ((SendResult) Blocking.runBlocking(new SendSuspend(producerScope, invoke, null))).value;
                    }
                    // This is reached as a failure only when the blocking fallback also failed. A
                    // successful trySend leaves outcome as Unit.
                    if (outcome instanceof SendFailure) {
                        Throwable e = SendResult.exceptionOrNull(outcome);
                        Log.e(com.bumptech.glide.c_2.n(this), "trySend failed: " + (e != null ? e.getMessage() : null));
                    }
                }
            }
        }
    }
}
