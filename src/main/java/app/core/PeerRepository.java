package app.core;

import android.content.Context;

public final class PeerRepository {
    public final Context context;
    public final B6.h_2 peersFlow;
    public final B6.j_2 peersStateFlow;
    public final b6.h_2 storeLazy;

    /**
     * storeLazy is forced here to build the second flow, so it is resolved during construction.
     * Both flows feed peersFlow, and peersStateFlow is built separately.
     */
    public PeerRepository(Context context) {
        p6.h_2.e("context", context);
        this.context = context;
        this.storeLazy = new b6.h_2(new J6.e_2(this, 2));
        B6.j_2 peersSource = new B6.j_2(new PeersFlowCoroutine(this, null));
        B6.h_2[] flows = new B6.h_2[2];
        flows[0] = peersSource;
        d3.a_2 client = (d3.a_2) this.storeLazy.getValue();
        flows[1] = B6.f0_2.h(new LocationRequester(client, this, null));

        int flowConstant = B6.I_2.a;
        this.peersFlow = B6.f0_2.n(new B6.d_2(new c6.i_2(flows), f6.j_2.v, -2, 1, 1), y6.F_2.b);
        this.peersStateFlow = new B6.j_2(new PeersStateCoroutine(this, null));
    }
}
