/*
 * AcceptCall and RejectCall each wrap only the sender UserInfo and differ solely by class, which
 * equals checks before comparing by.
 */
package com.priretia.bluetoothlive.model;

import androidx.annotation.Keep;

import jvm.BillingPreconditions;
import jvm.ConstructorMarker;

@Keep
public abstract class IncomingCallPacket extends CallPacket {

    public static final int $stable = 0;

    /**
     * Like the other branches, this passes a null marker up to CallPacket.
     */
    private IncomingCallPacket() {
        super(null);
    }

    public IncomingCallPacket(ConstructorMarker marker) {
        this();
    }

    public static final class AcceptCall extends IncomingCallPacket {
        private final UserInfo by;

        public AcceptCall(UserInfo by) {
            super(null);
            BillingPreconditions.checkParameter("by", by);
            this.by = by;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // An AcceptCall never equals a RejectCall, even from the same user, because of this
            // instanceof test.
            if (!(other instanceof AcceptCall)) {
                return false;
            }
            
            return BillingPreconditions.areEqual(this.by, ((AcceptCall) other).by);
        }

        @Override
        public UserInfo getBy() {
            return this.by;
        }

        @Override
        public int hashCode() {
            // Gives the same value as RejectCall.hashCode for the same by, so the pair collide in
            // a hash set yet both stay in it.
            return this.by.hashCode();
        }

        @Override
        public String toString() {
            return "AcceptCall(by=" + this.by + ")";
        }
    }

    /**
     * Mirror of AcceptCall. Only the class and its toString text differ.
     */
    public static final class RejectCall extends IncomingCallPacket {
        private final UserInfo by;

        public RejectCall(UserInfo by) {
            super(null);
            BillingPreconditions.checkParameter("by", by);
            this.by = by;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RejectCall)) {
                return false;
            }
            
            return BillingPreconditions.areEqual(this.by, ((RejectCall) other).by);
        }

        @Override
        public UserInfo getBy() {
            return this.by;
        }

        @Override
        public int hashCode() {
            return this.by.hashCode();
        }

        @Override
        public String toString() {
            // Example: a by that prints as U gives RejectCall(by=U).
            return "RejectCall(by=" + this.by + ")";
        }
    }
}
