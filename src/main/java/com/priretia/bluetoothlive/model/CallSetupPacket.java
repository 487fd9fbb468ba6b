/*
 * Call-setup packets, each a final subclass holding only the sender UserInfo. Equality needs the
 * same concrete class and equal by values, and hashCode is by's hash. So equal packets hash alike,
 * while a VoiceCall and a VideoCall from one user share a hash yet compare unequal.
 */
package com.priretia.bluetoothlive.model;

import androidx.annotation.Keep;

import jvm.BillingPreconditions;
import jvm.ConstructorMarker;

@Keep
public abstract class CallSetupPacket extends CallPacket {
    public static final int $stable = 0;

    /**
     * Passes a null marker to CallPacket's public constructor, which chains to its private
     * no-argument one.
     */
    private CallSetupPacket() {
        super(null);
    }

    public CallSetupPacket(ConstructorMarker marker) {
        this();
    }

    public static final class RequestPurpose extends CallSetupPacket {
        private final UserInfo by;

        public RequestPurpose(UserInfo by) {
            super(null);
            BillingPreconditions.checkParameter("by", by);
            this.by = by;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The instanceof test against this final class means only another RequestPurpose can
            // match, never a sibling packet.
            if (!(other instanceof RequestPurpose)) {
                return false;
            }
            
            return BillingPreconditions.areEqual(this.by, ((RequestPurpose) other).by);
        }

        @Override
        public UserInfo getBy() {
            return this.by;
        }

        @Override
        public int hashCode() {
            // Consistent with equals, which compares nothing but by.
            return this.by.hashCode();
        }

        @Override
        public String toString() {
            return "RequestPurpose(by=" + this.by + ")";
        }
    }

    /**
     * Same shape as RequestPurpose. The class itself, not a field, is what marks a packet as a
     * video call.
     */
    public static final class VideoCall extends CallSetupPacket {
        private final UserInfo by;

        public VideoCall(UserInfo by) {
            super(null);
            BillingPreconditions.checkParameter("by", by);
            this.by = by;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VideoCall)) {
                return false;
            }
            
            return BillingPreconditions.areEqual(this.by, ((VideoCall) other).by);
        }

        @Override
        public UserInfo getBy() {
            return this.by;
        }

        @Override
        public int hashCode() {
            // Returns by.hashCode() with no class mixed in, so all three setup packets from one
            // sender hash identically.
            return this.by.hashCode();
        }

        @Override
        public String toString() {
            return "VideoCall(by=" + this.by + ")";
        }
    }

    /**
     * Voice counterpart of VideoCall. It compares unequal to a VideoCall even when both have the
     * same by.
     */
    public static final class VoiceCall extends CallSetupPacket {
        private final UserInfo by;

        public VoiceCall(UserInfo by) {
            super(null);
            BillingPreconditions.checkParameter("by", by);
            this.by = by;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VoiceCall)) {
                return false;
            }
            
            return BillingPreconditions.areEqual(this.by, ((VoiceCall) other).by);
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
            return "VoiceCall(by=" + this.by + ")";
        }
    }
}
