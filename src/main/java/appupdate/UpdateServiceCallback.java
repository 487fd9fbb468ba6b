/*
 * Callback binder object passed to requestUpdateInfo. It carries the UpdateManager, the completion
 * source and a logger tagged OnRequestInstallCallback.
 */
package appupdate;

import connection.CallbackStub;

import tasks.TaskCompletionSource;

import logging.UpdateLogger;

public final class UpdateServiceCallback extends CallbackStub {
    public final TaskCompletionSource callback;
    public final UpdateManager primaryOwner;
    public final UpdateManager secondaryOwner;
    public final UpdateLogger logger;

    public UpdateServiceCallback(UpdateManager updateManager, TaskCompletionSource taskCompletionSource, String packageName) {
        super(0);
        this.primaryOwner = updateManager;
        UpdateLogger logger = new UpdateLogger("OnRequestInstallCallback", 2);
        this.secondaryOwner = updateManager;
        // Registers this object under the IAppUpdateServiceCallback interface descriptor.
        attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
        this.logger = logger;
        this.callback = taskCompletionSource;
    }
}
