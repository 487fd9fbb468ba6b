/*
 * A coroutine step that finishes a BaseCallActivity when it receives true and ignores false. Each
 * invoke copies the value into a fresh instance through n, then runs invokeSuspend on that copy.
 */
package app.call;

import com.priretia.bluetoothlive.ui.call.BaseCallActivity;

import b6.Unit;
import f6.Continuation;
import h6.SuspendLambda;
import o6.Function2;

public final class CallFinishHandler extends SuspendLambda implements Function2 {
    public final BaseCallActivity activity;
    public boolean shouldFinish;

    public CallFinishHandler(BaseCallActivity baseCallActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = baseCallActivity;
    }

    public final Continuation n(Continuation continuation, Object obj) {
        CallFinishHandler callFinishHandler = new CallFinishHandler(this.activity, continuation);
        // Unboxes the incoming Boolean, so a null value fails here before anything runs.
        callFinishHandler.shouldFinish = ((Boolean) obj).booleanValue();
        return callFinishHandler;
    }

    @Override // o6.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CallFinishHandler) n((Continuation) obj2, Boolean.valueOf(((Boolean) obj).booleanValue()))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h3.a_2.x(obj);
        if (this.shouldFinish) {
            BaseCallActivity baseCallActivity = this.activity;
            // Skips finish when the activity is already closing, so a second true value does not
            // call finish again.
            if (!baseCallActivity.isFinishing()) {
                baseCallActivity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
