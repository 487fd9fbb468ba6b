package app.di;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ModuleConstants {
    // Lazily started thread whose looper serves the Wi-Fi P2P channel.
    public static final Lazy channelThreadLazy;

    static {
        ChannelThreadProvider initializer = ChannelThreadProvider.INSTANCE;
        // Every channel built by ServiceProvider index 3 shares this one thread's looper.
        channelThreadLazy = LazyKt.lazy(initializer);
    }
}
