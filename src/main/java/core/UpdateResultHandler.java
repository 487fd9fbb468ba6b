package core;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Success listener of a Play task; kind 4 hands the result to the given callback.
 */
public final class UpdateResultHandler implements OnSuccessListener<Object> {
    public final Function1 callback;
    public final int kind;

    public UpdateResultHandler(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 4:
                this.callback.invoke(result);
                return;
            default:
                throw new AssertionError(this.kind);
        }
    }
}
