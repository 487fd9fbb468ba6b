/*
 * In-call packets: seven final subclasses under one abstract CallPacket branch. Five hold only the
 * sender UserInfo, while CallFullList adds a list of Participant and ReportStatus adds one
 * Participant. Each equals requires the same concrete class and equal fields, and each hashCode is
 * built from those same fields.
 */
package com.priretia.bluetoothlive.model;

import androidx.annotation.Keep;

import java.util.List;

import jvm.BillingPreconditions;
import jvm.ConstructorMarker;

@Keep
public abstract class InCallPacket extends CallPacket {
    public static final int $stable = 0;

    /**
     * Hands a null marker to CallPacket, whose public constructor does not read it.
     */
    private InCallPacket() {
        super(null);
    }

    public InCallPacket(ConstructorMarker marker) {
        this();
    }

    /**
     * Holds the sender plus a participant list. The list is stored as passed, not copied.
     */
    public static final class CallFullList extends InCallPacket {
        private final UserInfo by;

        /**
         * This is the caller's own List object. If the caller later changes it, this packet's
         * equals and hashCode change too, which matters when the packet sits in a HashMap or
         * HashSet.
         */
        private final List<Participant> participants;

        public CallFullList(UserInfo by, List<Participant> participants) {
            super(null);
            BillingPreconditions.checkParameter("by", by);
            BillingPreconditions.checkParameter("participants", participants);
            this.by = by;
            this.participants = participants;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CallFullList)) {
                return false;
            }
            CallFullList callFullList = (CallFullList) other;
            // Both fields must match. List equality follows List.equals, so order matters: [a, b]
            // and [b, a] give unequal packets.
            return BillingPreconditions.areEqual(this.by, callFullList.by)
                    && BillingPreconditions.areEqual(this.participants, callFullList.participants);
        }

        @Override
        public UserInfo getBy() {
            return this.by;
        }

        public final List<Participant> getParticipants() {
            return this.participants;
        }

        @Override
        public int hashCode() {
            // Standard 31-based combination. With by.hashCode() of 7 and participants.hashCode()
            // of 3, the result is 7 * 31 + 3 = 220, and int overflow simply wraps.
            return (this.by.hashCode() * 31) + this.participants.hashCode();
        }

        @Override
        public String toString() {
            // The list prints through its own toString, for example CallFullList(by=U,
            // participants=[P1, P2]).
            return "CallFullList(by=" + this.by + ", participants=" + this.participants + ")";
        }
    }

    /**
     * Holds only by. An EndCall and a GroupOwnerEndCall from the same user are unequal because of
     * the class check.
     */
    public static final class EndCall extends InCallPacket {
        private final UserInfo by;

        public EndCall(UserInfo by) {
            super(null);
            BillingPreconditions.checkParameter("by", by);
            this.by = by;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EndCall)) {
                return false;
            }
            
            return BillingPreconditions.areEqual(this.by, ((EndCall) other).by);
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
            return "EndCall(by=" + this.by + ")";
        }
    }

    /**
     * Same data as EndCall. Only the class separates the two in equals and in instanceof tests.
     */
    public static final class GroupOwnerEndCall extends InCallPacket {
        private final UserInfo by;

        public GroupOwnerEndCall(UserInfo by) {
            super(null);
            BillingPreconditions.checkParameter("by", by);
            this.by = by;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GroupOwnerEndCall)) {
                return false;
            }
            
            return BillingPreconditions.areEqual(this.by, ((GroupOwnerEndCall) other).by);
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
            return "GroupOwnerEndCall(by=" + this.by + ")";
        }
    }

    /**
     * Pairs the sender with a single Participant, and both are checked before they are stored.
     */
    public static final class ReportStatus extends InCallPacket {
        private final UserInfo by;

        private final Participant participant;

        public ReportStatus(UserInfo by, Participant participant) {
            super(null);
            BillingPreconditions.checkParameter("by", by);
            BillingPreconditions.checkParameter("participant", participant);
            this.by = by;
            this.participant = participant;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReportStatus)) {
                return false;
            }
            ReportStatus reportStatus = (ReportStatus) other;
            // Both by and participant take part, so two reports from one sender about different
            // participants are unequal.
            return BillingPreconditions.areEqual(this.by, reportStatus.by)
                    && BillingPreconditions.areEqual(this.participant, reportStatus.participant);
        }

        @Override
        public UserInfo getBy() {
            return this.by;
        }

        public final Participant getParticipant() {
            return this.participant;
        }

        @Override
        public int hashCode() {
            // Same 31-based mix as CallFullList, over by first and then participant.
            return (this.by.hashCode() * 31) + this.participant.hashCode();
        }

        @Override
        public String toString() {
            return "ReportStatus(by=" + this.by + ", participant=" + this.participant + ")";
        }
    }

    /**
     * VideoDisable and VideoEnable hold identical data, so the class alone tells them apart.
     */
    public static final class VideoDisable extends InCallPacket {
        private final UserInfo by;

        public VideoDisable(UserInfo by) {
            super(null);
            BillingPreconditions.checkParameter("by", by);
            this.by = by;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VideoDisable)) {
                return false;
            }
            
            return BillingPreconditions.areEqual(this.by, ((VideoDisable) other).by);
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
            return "VideoDisable(by=" + this.by + ")";
        }
    }

    /**
     * Counterpart of VideoDisable. A VideoEnable never equals a VideoDisable, even with the same
     * by.
     */
    public static final class VideoEnable extends InCallPacket {
        private final UserInfo by;

        public VideoEnable(UserInfo by) {
            super(null);
            BillingPreconditions.checkParameter("by", by);
            this.by = by;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VideoEnable)) {
                return false;
            }
            
            return BillingPreconditions.areEqual(this.by, ((VideoEnable) other).by);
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
            return "VideoEnable(by=" + this.by + ")";
        }
    }

    /**
     * Equality and hash rest on by alone, like the other single-field packets.
     */
    public static final class VoiceDisable extends InCallPacket {
        private final UserInfo by;

        public VoiceDisable(UserInfo by) {
            super(null);
            BillingPreconditions.checkParameter("by", by);
            this.by = by;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VoiceDisable)) {
                return false;
            }
            
            return BillingPreconditions.areEqual(this.by, ((VoiceDisable) other).by);
        }

        @Override
        public UserInfo getBy() {
            return this.by;
        }

        @Override
        public int hashCode() {
            // Every single-field packet returns by.hashCode(). Packets of different classes from
            // one sender therefore collide in hash tables but stay distinct through equals.
            return this.by.hashCode();
        }

        @Override
        public String toString() {
            return "VoiceDisable(by=" + this.by + ")";
        }
    }
}
