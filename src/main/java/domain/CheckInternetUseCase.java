/*
 * Launches a coroutine in the caller's scope that runs InternetCheck kind 2 on the IO dispatcher.
 * Back in the scope's context, it either runs onConnected or shows a short no-connection toast.
 * CheckCoroutine is a hand-written suspend-lambda state machine: label 0 starts the check and may
 * suspend, and label 1 takes the check's result on resume. Both paths then reach the same
 * decision.
 */
package domain;

import android.content.Context;
import android.widget.Toast;

import app.core.InternetCheck;
import app.core.P2pController;

import com.priretia.bluetoothlive.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Runs an action that needs the internet (the menu's web pages and video) only when the internet
 * can be reached (InternetCheck, off the main thread); otherwise the user is told there is no
 * connection.
 */
public final class CheckInternetUseCase {
    public final P2pController networkRepository;

    public CheckInternetUseCase(P2pController networkRepository) {
        this.networkRepository = networkRepository;
    }

    public final Job execute(CoroutineScope scope, Context context, Function0<?> onConnected) {
        // EmptyCoroutineContext adds nothing, so the action and the toast run on the scope's own
        // dispatcher; the returned Job lets the caller cancel a pending check.
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CheckCoroutine(context, onConnected, null));
    }

    /** The coroutine body: the check on the IO dispatcher, then the action or the message. */
    static final class CheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        final Context context;
        final Function0<?> onConnected;
        int label;

        CheckCoroutine(Context context, Function0<?> onConnected, Continuation<?> completion) {
            super(2, (Continuation<Object>) completion);
            this.context = context;
            this.onConnected = onConnected;
        }

        @Override
        public Continuation create(Object value, Continuation completion) {
            // A fresh instance per start keeps label at 0, so each launch begins with the check.
            return new CheckCoroutine(this.context, this.onConnected, completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((CheckCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            Object connected;
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // label becomes 1 before the call, so a resume after suspension enters case 1
                    // with the check's value.
                    this.label = 1;
                    connected = BuildersKt.withContext(Dispatchers.getIO(), new InternetCheck(2, null), this);
                    if (connected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return connected;
                    }
                    break;
                case 1:
                    // A check that threw is rethrown here, which ends the coroutine with neither
                    // the action nor the toast.
                    ResultKt.throwOnFailure(result);
                    connected = result;
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // Only Boolean.TRUE runs the action; false, null or any non-Boolean value shows the
            // toast.
            if (Boolean.TRUE.equals(connected)) {
                this.onConnected.invoke();
            } else {
                Toast.makeText(this.context, R.string.no_connection, Toast.LENGTH_SHORT).show();
            }
            return Unit.INSTANCE;
        }
    }
}
