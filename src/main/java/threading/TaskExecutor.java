/*
 * Executor whose dispatch target depends on kind. Kinds 0 and 4 post to a MainHandler, and kind 1
 * wraps the runnable in a TaskRunnable and forwards it to another Executor. Kind 2 posts to a
 * TaskHolder's handler, and kind 3 posts through a ServiceHost's binder. The two-argument
 * constructor stores the target as given, so its type must match the kind or execute fails with
 * ClassCastException.
 */
package threading;

import handler.MainHandler;

import android.os.Handler;
import android.os.Looper;

import transport.TaskRunnable;

import work.TaskHolder;

import java.util.concurrent.Executor;

import measurement.ServiceHost;

public final class TaskExecutor implements Executor {
    public final int kind;
    public final Object target;

    // Executor posting to the given looper
    public TaskExecutor(Looper looper) {
        this.kind = 0;
        target = new MainHandler(looper, 1);
    }

    /**
     * Kind 4 always targets the main looper.
     */
    public TaskExecutor() {
        this.kind = 4;
        Looper looper = Looper.getMainLooper();
        target = new MainHandler(looper, 4);
    }

    public TaskExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                ((MainHandler) target).post(runnable);
                break;
            case 1:
                var taskRunnable = new TaskRunnable(runnable, 0);
                ((Executor) target).execute(taskRunnable);
                break;
            case 2:
                ((Handler) ((TaskHolder) target).handler).post(runnable);
                break;
            case 3:
                ((ServiceHost) target).getBinder().post(runnable);
                break;
            default: // case 4
                ((MainHandler) target).post(runnable);
        }
    }
}
