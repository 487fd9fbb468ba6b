/*
 * Function0 that creates, starts and returns a new HandlerThread named ChannelThread on each
 * invoke; INSTANCE is the shared initializer.
 */
package app.di;

import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelThreadProvider extends Lambda implements Function0 {
    public static final ChannelThreadProvider INSTANCE = new ChannelThreadProvider(0);


    @Override
    public final Object invoke() {
        Thread handlerThread = new HandlerThread("ChannelThread");
        handlerThread.start();
        return handlerThread;
    }

    public ChannelThreadProvider(int i) {
        super(i);
    }
}
