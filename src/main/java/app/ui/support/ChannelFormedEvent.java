/*
 * Immutable WalkieTalkieState that describes a formed channel through its mode, an optional
 * channel name, the network ssid and passphrase, and the list of joiners. The constructor rejects
 * a null mode, ssid, passphrase or joiners, but channelName may be null. equals, hashCode and
 * toString all read the same five fields, so two events with equal fields compare and hash alike.
 */
package app.ui.support;

import kotlin.jvm.internal.Intrinsics;

import com.priretia.bluetoothlive.model.WalkieTalkieMode;

import java.util.ArrayList;
import java.util.List;

public final class ChannelFormedEvent extends WalkieTalkieState {
    public final String channelName;
    public final List joiners;
    public final WalkieTalkieMode mode;
    public final String passphrase;
    public final String ssid;

    /**
     * channelName is the only argument without a null check, which is why equals and hashCode must
     * tolerate a null value for it.
     */
    public ChannelFormedEvent(WalkieTalkieMode mode, String channelName, String ssid, String passphrase, List joiners) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(ssid, "ssid");
        Intrinsics.checkNotNullParameter(passphrase, "passphrase");
        Intrinsics.checkNotNullParameter(joiners, "joiners");
        this.mode = mode;
        this.channelName = channelName;
        this.ssid = ssid;
        this.passphrase = passphrase;
        this.joiners = joiners;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelFormedEvent)) {
            return false;
        }
        ChannelFormedEvent channelFormedEvent = (ChannelFormedEvent) obj;
        // Intrinsics.areEqual delegates to equals, so joiners are compared with List equality
        // (element by element for standard lists) and a null channelName equals only another null.
        return Intrinsics.areEqual(this.mode, channelFormedEvent.mode) && Intrinsics.areEqual(this.channelName, channelFormedEvent.channelName) && Intrinsics.areEqual(this.ssid, channelFormedEvent.ssid) && Intrinsics.areEqual(this.passphrase, channelFormedEvent.passphrase) && Intrinsics.areEqual(this.joiners, channelFormedEvent.joiners);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in order with multiplier 31: ((((mode*31 + name)*31 + ssid)*31 +
        // passphrase)*31) + joiners, where a null channelName adds 0.
        int hash = this.mode.hashCode() * 31;
        String name = this.channelName;
        return this.joiners.hashCode() + (((((hash + (name == null ? 0 : name.hashCode())) * 31) + this.ssid.hashCode()) * 31 + this.passphrase.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "ChannelFormed(mode=" + this.mode + ", channelName=" + this.channelName + ", ssid=" + this.ssid + ", passphrase=" + this.passphrase + ", joiners=" + this.joiners + ")";
    }
}
