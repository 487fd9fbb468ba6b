package app.di;

import lazy.SafeLazy;

public abstract class ModuleConstants {
    // Lazily started thread whose looper serves the Wi-Fi P2P channel.
    public static final SafeLazy channelThreadLazy;

    static {
        ChannelThreadProvider initializer = ChannelThreadProvider.INSTANCE;
        // Every channel built by ServiceProvider index 3 shares this one thread's looper.
        channelThreadLazy = new SafeLazy(initializer);
    }
}
