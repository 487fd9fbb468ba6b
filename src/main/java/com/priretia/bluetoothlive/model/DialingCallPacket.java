/*
 * Abstract CallPacket branch with a single subclass here, CancelDialing. A CancelDialing holds
 * only its sender and equals another CancelDialing with an equal by.
 */
package com.priretia.bluetoothlive.model;

import androidx.annotation.Keep;

import jvm.BillingPreconditions;
import jvm.ConstructorMarker;

@Keep
public abstract class DialingCallPacket extends CallPacket {
    public static final int $stable = 0;

    /**
     * Chains to CallPacket with a null marker, like the other packet branches.
     */
    private DialingCallPacket() {
        super(null);
    }

    public DialingCallPacket(ConstructorMarker marker) {
        this();
    }

    public static final class CancelDialing extends DialingCallPacket {
        private final UserInfo by;

        public CancelDialing(UserInfo by) {
            super(null);
            BillingPreconditions.checkParameter("by", by);
            this.by = by;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The class is checked first, so packets from other branches with the same sender
            // never compare equal.
            if (!(other instanceof CancelDialing)) {
                return false;
            }
            
            return BillingPreconditions.areEqual(this.by, ((CancelDialing) other).by);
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
            return "CancelDialing(by=" + this.by + ")";
        }
    }
}
