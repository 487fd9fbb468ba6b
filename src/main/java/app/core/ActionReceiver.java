package app.core;

import kotlin.Unit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Passes the value extracted from one broadcast action into a channel.
 */
public final class ActionReceiver extends BroadcastReceiver {
    public final String action;
    public final Function1 extractor;
    public final ProducerScope flow;

    public ActionReceiver(String action, Function1 extractor, ProducerScope producerScope) {
        this.action = action;
        this.extractor = extractor;
        this.flow = producerScope;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            String str = this.action;
            if (Intrinsics.areEqual(action, str)) {
                Function1 f = this.extractor;
                Object invoke = f.invoke(intent);
                // A null extraction is skipped, so collectors only get values that are present.
                if (invoke != null) {
                    Log.d(com.bumptech.glide.LogTags.tagOf(this), "offer " + intent.getAction());
                    // Tries a non-blocking send first and falls back to a blocking send
                    // If the channel is full, runBlocking blocks the thread running onReceive
                    // until the suspending send finishes. A slow collector therefore holds up
                    // broadcast handling.
                    String failure = ChannelSends.trySendBlockingFrom(this.flow, invoke);
                    // This is reached as a failure only when the blocking fallback also failed.
                    if (failure != null) {
                        Log.e(com.bumptech.glide.LogTags.tagOf(this), "trySend failed: " + failure);
                    }
                }
            }
        }
    }
}
