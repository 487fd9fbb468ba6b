package app.core;

import com.priretia.bluetoothlive.model.PeerInfo;
import com.priretia.bluetoothlive.model.PeerInfoKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Action 0 filters a peer list. Action 1 calls c(null) on a stored job. L$0 holds the list or the
 * job accordingly.
 */
public final class PeerFilterCoroutine extends h6.g_2 implements o6.q_2 {
    public Object L$0;
    public final int action;

    public PeerFilterCoroutine(int i, f6.d_2 continuation) {
        super(i, continuation);
        this.action = 0;
    }

    /**
     * Each call builds a fresh instance that holds its input in L$0 and runs it immediately. The
     * unit argument of action 0 is ignored.
     */
    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        switch (this.action) {
            case 0: {
                List list = (List) obj;
                b6.k unit = (b6.k) obj2;
                f6.d_2 continuation = (f6.d_2) obj3;
                PeerFilterCoroutine coroutine = new PeerFilterCoroutine(3, continuation);
                coroutine.L$0 = list;
                return coroutine.q(b6.k.a);
            }
            default: {
                B6.i_2 collector = (B6.i_2) obj;
                Throwable th = (Throwable) obj2;
                f6.d_2 continuation = (f6.d_2) obj3;
                // The stored job is passed on so the new instance acts on the same job. The
                // collector and throwable are unused.
                PeerFilterCoroutine coroutine = new PeerFilterCoroutine((y6.l0_2) this.L$0, continuation);
                b6.k unit = b6.k.a;
                coroutine.q(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object q(Object obj) {
        int i = this.action;
        b6.k unit = b6.k.a;
        switch (i) {
            case 0: {
                g6.a_2 coroutineSingletons = g6.a_2.COROUTINE_SUSPENDED;
                h3.a_2.x(obj);
                Iterable iterable = (Iterable) ((List) this.L$0);
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    // Keeps only peers for which isAppearedWithin holds with 60000 ms, which is
                    // one minute. An empty input gives an empty list.
                    if (PeerInfoKt.isAppearedWithin((PeerInfo) obj2, 60000L)) {
                        arrayList.add(obj2);
                    }
                }
                return arrayList;
            }
            default: {
                g6.a_2 coroutineSingletons2 = g6.a_2.COROUTINE_SUSPENDED;
                h3.a_2.x(obj);
                ((y6.W_2) this.L$0).c(null);
                return unit;
            }
        }
    }

    public PeerFilterCoroutine(y6.l0_2 job, f6.d_2 continuation) {
        super(3, continuation);
        this.action = 1;
        this.L$0 = job;
    }
}
