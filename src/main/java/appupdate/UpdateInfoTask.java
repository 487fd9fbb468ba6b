/*
 * Task run on the update service connection in one of two modes. Mode 0, built with an
 * UpdateManager, sends a requestUpdateInfo call for a package to the bound AppUpdateService and
 * passes an UpdateServiceCallback for the reply. In that mode a RemoteException is logged and
 * fails the completion source. Mode 1, built with a ConnectionManager, registers a pending
 * completion source under the manager's lock, bumps the connection count and hands the wrapped
 * task to ConnectionManager.handleTask.
 */
package appupdate;

import connection.AppUpdateService;
import connection.ConnectionManager;
import connection.UpdateTask;

import tasks.TaskCompletionSource;

import logging.UpdateLogger;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.Yj;

public final class UpdateInfoTask extends UpdateTask {
    public final TaskCompletionSource callback;
    public final Object owner;
    public final Object request;
    /**
     * 0 means the update-info request and 1 the connection wrapper; the mode decides how run casts
     * owner, request and callback.
     */
    public final int mode;

    public UpdateInfoTask(UpdateManager owner, TaskCompletionSource startUpdateCallback, String packageName, TaskCompletionSource completionSource) {
        super(startUpdateCallback);
        this.mode = 0;
        this.owner = owner;
        this.request = packageName;
        this.callback = completionSource;
    }

    public UpdateInfoTask(ConnectionManager owner, TaskCompletionSource completionSource, TaskCompletionSource callback, UpdateInfoTask updateInfoTask) {
        super(completionSource);
        this.mode = 1;
        this.owner = owner;
        this.callback = callback;
        this.request = updateInfoTask;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                var sourceForUpdateInfoCallback = this.callback;
                var manager = (UpdateManager) this.owner;
                var packageName = (String) this.request;
                try {
                    var serviceConnection = manager.serviceConnection;
                    // serviceConnection.binder must hold a non-null AppUpdateService here, or the
                    // cast or the call fails.
                    var service = (AppUpdateService) serviceConnection.binder;
                    var bundle = UpdateManager.buildRequest(manager,  packageName);
                    service.requestUpdateInfo(manager.packageName, bundle, new UpdateServiceCallback(manager, sourceForUpdateInfoCallback, packageName));
                } catch (RemoteException e) {
                    UpdateLogger updateLogger = UpdateManager.logger;
                    Object[] objArr = {packageName};
                    updateLogger.getClass();
                    // Logs at error level (priority 6) only when the PlayCore tag allows it, then
                    // wraps the RemoteException so the waiting task fails.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", UpdateLogger.format(updateLogger.tag, "requestUpdateInfo(%s)", objArr), e);
                    }
                    sourceForUpdateInfoCallback.setException(new RuntimeException(e));
                }
                break;
            default:
                // All bookkeeping happens under the manager's lock, so the pending list, the
                // listener and the counter change together.
                synchronized (((ConnectionManager) this.owner).lock) {
                    var connectionManager = (ConnectionManager) this.owner;
                    var taskCompletionSource = this.callback;
                    connectionManager.pending.add(taskCompletionSource);
                    taskCompletionSource.task.addListener(new Yj(connectionManager, 10, taskCompletionSource));
                    // getAndIncrement returns the old count, so only a run that finds the count at
                    // 0 skips the "already connected" log line.
                    if (((ConnectionManager) this.owner).connectionCount.getAndIncrement() > 0) {
                        ((ConnectionManager) this.owner).logger.info("Already connected to the service.");
                    }
                    ConnectionManager.handleTask(((ConnectionManager) this.owner), (UpdateTask) this.request);
                }
                break;
        }
    }
}
