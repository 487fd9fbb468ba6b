/*
 * A suspend lambda with two modes, fixed by which constructor built it. Mode 0 filters a list down
 * to the PeerInfo entries for which isAppearedWithin holds with the window 60000L. Mode 1 ignores
 * its arguments and cancels the Job it stores. In both modes invoke creates a new instance for
 * each call and runs its body directly.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.Job;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import com.priretia.bluetoothlive.model.PeerInfo;
import com.priretia.bluetoothlive.model.PeerInfoKt;

import java.util.ArrayList;
import java.util.List;

public final class PeerFilterCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object L$0;
    public final int action;

    /**
     * The int is the arity handed to SuspendLambda, not the mode; this constructor always sets
     * mode 0.
     */
    public PeerFilterCoroutine(int i, Continuation continuation) {
        super(i, continuation);
        this.action = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.action) {
            case 0: {
                List list = (List) obj;
                Continuation continuation = (Continuation) obj3;
                PeerFilterCoroutine coroutine = new PeerFilterCoroutine(3, continuation);
                coroutine.L$0 = list;
                // Only the first argument, the list, is used; the second is ignored and the third
                // is the continuation.
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                Throwable th = (Throwable) obj2;
                Continuation continuation = (Continuation) obj3;
                PeerFilterCoroutine coroutine = new PeerFilterCoroutine((Job) this.L$0, continuation);
                Unit unit = Unit.INSTANCE;
                // The Throwable is not consulted: the job is cancelled whether the caller ended
                // normally or with an error.
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                Iterable iterable = (Iterable) ((List) this.L$0);
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    // Results go into a new list, so the input is left untouched and order is
                    // kept; an empty input gives an empty list.
                    if (PeerInfoKt.isAppearedWithin((PeerInfo) obj2, 60000L)) {
                        arrayList.add(obj2);
                    }
                }
                return arrayList;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                ((Job) this.L$0).cancel(null);
                return unit;
            }
        }
    }

    public PeerFilterCoroutine(Job job, Continuation continuation) {
        super(3, continuation);
        this.action = 1;
        this.L$0 = job;
    }
}
