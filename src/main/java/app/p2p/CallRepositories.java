/*
 * Groups the dependency provider, datagram repository and UDP sender used by the call packet
 * senders. The constructor checks both the repository and the sender with requireParameter before
 * storing them; the provider is stored without a check. Both values of i run the same steps, so i
 * does not change the result.
 */
package app.p2p;

import app.core.UdpSender;
import app.core.WalkieNetwork;

import checks.BillingPreconditions;

public final class CallRepositories {
    public final di.DependencyProvider scope;
    public final WalkieNetwork datagramRepo;
    public final UdpSender packetCourier;

    public CallRepositories(di.DependencyProvider provider, WalkieNetwork datagramRepository, UdpSender udpSender, int i) {
        switch (i) {
            case 1:
                BillingPreconditions.requireParameter("datagramRepository", datagramRepository);
                BillingPreconditions.requireParameter("packetCourier", udpSender);
                this.scope = provider;
                this.datagramRepo = datagramRepository;
                this.packetCourier = udpSender;
                return;
            default:
                BillingPreconditions.requireParameter("datagramRepository", datagramRepository);
                BillingPreconditions.requireParameter("packetCourier", udpSender);
                this.scope = provider;
                this.datagramRepo = datagramRepository;
                this.packetCourier = udpSender;
                return;
        }
    }
}
