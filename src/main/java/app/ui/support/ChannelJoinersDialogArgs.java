/*
 * Navigation directions for the show_channel_joiners_dialog action, carrying whether the user
 * hosts, a secret string and the joiner array. getArguments packs these into a new Bundle under
 * the keys isHost, secret and joiners on every call, and the navigation library hands that Bundle
 * to the destination.
 */
package app.ui.support;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import android.os.Parcelable;

import com.priretia.bluetoothlive.model.Joiner;

import java.util.Arrays;

public final class ChannelJoinersDialogArgs implements NavDirections {
    public final boolean isHost;
    public final String secret;
    public final Joiner[] joiners;

    public ChannelJoinersDialogArgs(boolean isHost, String secret, Joiner[] joiners) {
        this.isHost = isHost;
        this.secret = secret;
        this.joiners = joiners;
    }

    @Override
    public final int getActionId() {
        return com.priretia.bluetoothlive.R.id.show_channel_joiners_dialog;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHost", this.isHost);
        bundle.putString("secret", this.secret);
        bundle.putParcelableArray("joiners", (Parcelable[]) this.joiners);
        return bundle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelJoinersDialogArgs)) return false;
        ChannelJoinersDialogArgs other = (ChannelJoinersDialogArgs) o;
        if (this.isHost != other.isHost) return false;
        if (!Intrinsics.areEqual(this.secret, other.secret)) return false;
        return Intrinsics.areEqual(this.joiners, other.joiners);
    }

    @Override
    public final int hashCode() {
        // Combines as ((isHost ? 1 : 0)*31 + secret hash)*31 + array hash. For isHost true, secret
        // "a" (hash 97) and null joiners (array hash 0), this gives (31 + 97)*31 = 3968.
        return java.util.Arrays.hashCode(this.joiners) + ((this.isHost ? 1 : 0) * 31 + this.secret.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the joiners element by element, or prints null for a null array.
        return "ShowChannelJoinersDialog(isHost=" + this.isHost + ", secret=" + this.secret + ", joiners=" + java.util.Arrays.toString(this.joiners) + ")";
    }
}
