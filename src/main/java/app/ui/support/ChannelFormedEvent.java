package app.ui.support;

import app.hash.HashCodes;

import com.priretia.bluetoothlive.model.WalkieTalkieMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Value event holding the mode, optional channel name, network ssid and passphrase, and the joiner
 * list.
 */
public final class ChannelFormedEvent extends ChannelEvent {
    public final String channelName;
    public final List joiners;
    public final WalkieTalkieMode mode;
    public final String passphrase;
    public final String ssid;

    /**
     * mode, ssid, passphrase and joiners are checked by name. channelName is not checked and may
     * be null.
     */
    public ChannelFormedEvent(WalkieTalkieMode mode, String channelName, String ssid, String passphrase, ArrayList joiners) {
        p6.h_2.e("mode", mode);
        p6.h_2.e("ssid", ssid);
        p6.h_2.e("passphrase", passphrase);
        p6.h_2.e("joiners", joiners);
        this.mode = mode;
        this.channelName = channelName;
        this.ssid = ssid;
        this.passphrase = passphrase;
        // The list is stored as passed, not copied, so later changes to it show up in equals and
        // hashCode.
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
        return p6.h_2.a(this.mode, channelFormedEvent.mode) && p6.h_2.a(this.channelName, channelFormedEvent.channelName) && p6.h_2.a(this.ssid, channelFormedEvent.ssid) && p6.h_2.a(this.passphrase, channelFormedEvent.passphrase) && p6.h_2.a(this.joiners, channelFormedEvent.joiners);
    }

    @Override
    public final int hashCode() {
        // channelName is the only field hashed with a null guard, giving 0 when absent. The
        // joiners hash is added last rather than multiplied in.
        int hash = this.mode.hashCode() * 31;
        String name = this.channelName;
        return this.joiners.hashCode() + HashCodes.combine(HashCodes.combine((hash + (name == null ? 0 : name.hashCode())) * 31, 31, this.ssid), 31, this.passphrase);
    }

    @Override
    public final String toString() {
        return "ChannelFormed(mode=" + this.mode + ", channelName=" + this.channelName + ", ssid=" + this.ssid + ", passphrase=" + this.passphrase + ", joiners=" + this.joiners + ")";
    }
}
