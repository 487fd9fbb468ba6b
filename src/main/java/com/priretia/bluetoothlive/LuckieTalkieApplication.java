/*
 * Application subclass that, once the base class's onCreate has run, starts a new thread running a
 * StartupAction built from this application and the value 1.
 */
package com.priretia.bluetoothlive;

import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;

import startup.StartupAction;

import app.di.BaseApplication;

public final class LuckieTalkieApplication extends BaseApplication {
    static {
        CollectionsKt.listOf(new String[]{"4826B50E1B3C80CFA6DE1A076F8047A0", "27F0C9BD7969208D1DC4AEFCF7FC903E"});
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The arguments start the thread at once as an unnamed non-daemon thread with no context
        // class loader, and a priority of -1 leaves the priority unchanged.
        ThreadsKt.thread(
                true, false, null, null, -1,
                new StartupAction(this, 1)
        );
    }
}
