/*
 * Groups the dependency provider, the P2pController and the UDP sender used by the group-owner
 * packet senders. The constructor checks the controller and the sender with requireParameter
 * before storing them, while the provider is stored unchecked. Both values of i run identical
 * steps, so i does not affect the result.
 */
package app.p2p;

import app.core.P2pController;
import app.core.UdpSender;

import checks.BillingPreconditions;

public final class NetworkServices {
    public final di.DependencyProvider scope;
    public final P2pController networkRepository;
    public final UdpSender packetCourier;

    public NetworkServices(di.DependencyProvider provider, P2pController networkRepository, UdpSender udpSender, int i) {
        switch (i) {
            case 1:
                BillingPreconditions.requireParameter("networkRepository", networkRepository);
                BillingPreconditions.requireParameter("packetCourier", udpSender);
                this.scope = provider;
                this.networkRepository = networkRepository;
                this.packetCourier = udpSender;
                return;
            default:
                BillingPreconditions.requireParameter("networkRepository", networkRepository);
                BillingPreconditions.requireParameter("packetCourier", udpSender);
                this.scope = provider;
                this.networkRepository = networkRepository;
                this.packetCourier = udpSender;
                return;
        }
    }
}
