/*
 * Builds two cold flows for a Context, so nothing runs until a flow is collected. peersFlow merges
 * the flow driven by TaskAwaiter with a callbackFlow that LocationRequester feeds from the fused
 * location client, and runs both upstreams on the IO dispatcher. peersStateFlow is a separate flow
 * driven by GpsPollingTask.
 */
package app.core;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import android.content.Context;

public final class PeerRepository {
    public final Context context;
    public final Flow peersFlow;
    public final Flow peersStateFlow;
    public final Lazy storeLazy;

    public PeerRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.storeLazy = LazyKt.lazy(() -> LocationServices.getFusedLocationProviderClient(this.context));
        Flow peersSource = FlowKt.flow(new TaskAwaiter(this));
        Flow[] flows = new Flow[2];
        flows[0] = peersSource;
        // Reading the lazy here creates the location client during construction rather than on
        // first collection.
        FusedLocationProviderClient client = (FusedLocationProviderClient) this.storeLazy.getValue();
        flows[1] = FlowKt.callbackFlow(new LocationRequester(client, this));

        this.peersFlow = FlowKt.flowOn(FlowKt.merge(flows), Dispatchers.getIO());
        this.peersStateFlow = FlowKt.flow(new GpsPollingTask(this));
    }
}
