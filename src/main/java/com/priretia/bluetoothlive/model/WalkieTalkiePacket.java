/*
 * Serializable data types built on one abstract base with four nested final subtypes. Heartbeat
 * and Leave each carry one Joiner; ChannelInfo carries a channel name, SSID, passphrase and a list
 * of joiners; Dismiss carries nothing and exists as a single shared instance. Heartbeat, Leave and
 * ChannelInfo override equals, hashCode and toString so two packets with the same field values
 * compare equal; Dismiss keeps the inherited identity behaviour.
 */
package com.priretia.bluetoothlive.model;

import hashing.Hashes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import checks.Checks;

public abstract class WalkieTalkiePacket implements Serializable {
    static {
        new Companion(0);
    }

    /**
     * The int argument is ignored; every subclass passes 0 and ends up in the private no-argument
     * constructor.
     */
    public WalkieTalkiePacket(int i) {
        this();
    }

    private WalkieTalkiePacket() {}

    public static final class Heartbeat extends WalkieTalkiePacket {
        public final Joiner who;

        public Heartbeat(Joiner who) {
            super(0);
            this.who = who;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // A null or a different packet subtype fails this check, so equals returns false for
            // it.
            if (!(o instanceof WalkieTalkiePacket.Heartbeat)) {
                return false;
            }
            WalkieTalkiePacket.Heartbeat heartbeat = (WalkieTalkiePacket.Heartbeat) o;
            if (!Checks.areEqual(who, heartbeat.who)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // who must not be null here, or this call throws NullPointerException.
            return who.hashCode();
        }

        @Override
        public final String toString() {
            return "Heartbeat(who=" + who + ")";
        }
    }

    public static final class ChannelInfo extends WalkieTalkiePacket {
        public final String channelName;
        public final String ssid;
        public final String passphrase;
        public final List joiners;

        /**
         * Only joiners is checked for null; the three strings may be null. The list object is
         * stored as given, so later changes to it by the caller change this packet's contents,
         * equality and hash.
         */
        public ChannelInfo(String channelName, String ssid, String passphrase, ArrayList joiners) {
            super(0);
            Checks.checkParameterNotNull("joiners", joiners);
            this.channelName = channelName;
            this.ssid = ssid;
            this.passphrase = passphrase;
            this.joiners = joiners;
        }

        @Override
        public final int hashCode() {
            String channelName = this.channelName;
            // A null channelName counts as 0; the start value is multiplied by 31 before ssid and
            // then passphrase are mixed in, and the joiners hash is added last. For example, a
            // null channelName gives a start of 0 * 31 = 0.
            int result = (channelName == null ? 0 : channelName.hashCode()) * 31;
            int withSsid = Hashes.mix(ssid, result, 31);
            int withPassphrase = Hashes.mix(passphrase, withSsid, 31);
            return joiners.hashCode() + withPassphrase;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WalkieTalkiePacket.ChannelInfo)) {
                return false;
            }
            WalkieTalkiePacket.ChannelInfo info = (WalkieTalkiePacket.ChannelInfo) o;
            if (!Checks.areEqual(channelName, info.channelName)) {
                return false;
            }
            if (!Checks.areEqual(ssid, info.ssid)) {
                return false;
            }
            if (!Checks.areEqual(passphrase, info.passphrase)) {
                return false;
            }
            if (!Checks.areEqual(joiners, info.joiners)) {
                return false;
            }
            return true;
        }

        @Override
        public final String toString() {
            // The passphrase is printed as-is, so any log of this string includes it.
            return "ChannelInfo(channelName=" + channelName + ", ssid=" + ssid + ", passphrase=" + passphrase
                    + ", joiners=" + joiners + ")";
        }
    }

    public static final class Leave extends WalkieTalkiePacket {
        public final Joiner who;

        public Leave(Joiner who) {
            super(0);
            this.who = who;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WalkieTalkiePacket.Leave)) {
                return false;
            }
            WalkieTalkiePacket.Leave leave = (WalkieTalkiePacket.Leave) o;
            if (!Checks.areEqual(who, leave.who)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return who.hashCode();
        }

        @Override
        public final String toString() {
            return "Leave(who=" + who + ")";
        }
    }

    public static final class Dismiss extends WalkieTalkiePacket {
        /**
         * The private constructor makes INSTANCE the only Dismiss this code creates; with no
         * equals override, comparisons are by identity.
         */
        public static final WalkieTalkiePacket.Dismiss INSTANCE = new WalkieTalkiePacket.Dismiss();

        private Dismiss() {
            super(0);
        }
    }

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {}
    }
}
