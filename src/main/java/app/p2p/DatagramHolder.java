/*
 * Holds one datagram repository after checking it with requireParameter. The constructor runs the
 * same steps for every value of i, so i has no effect on what is stored.
 */
package app.p2p;

import app.core.WalkieNetwork;

import checks.BillingPreconditions;

public final class DatagramHolder {
    public final WalkieNetwork repository;

    public DatagramHolder(WalkieNetwork repository, int i) {
        switch (i) {
            case 1:
                BillingPreconditions.requireParameter("datagramRepository", repository);
                this.repository = repository;
                return;
            default:
                BillingPreconditions.requireParameter("datagramRepository", repository);
                this.repository = repository;
                return;
        }
    }
}
