/*
 * Navigation arguments for the walkie-talkie screen, read from a Bundle by fromBundle. isHost is
 * required, while channelName and groupOwnerMacAddress fall back to null when their keys are
 * absent. equals, hashCode and toString cover all three fields.
 */
package app.ui.support;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class WalkieTalkieFragmentArgs implements NavArgs {

    public final boolean isHost;
    public final String channelName;
    public final String groupOwnerMacAddress;

    /**
     * The parameter order differs from the field order, with both strings first and the flag last.
     */
    public WalkieTalkieFragmentArgs(String channelName, String groupOwnerMacAddress, boolean isHost) {
        this.isHost = isHost;
        this.channelName = channelName;
        this.groupOwnerMacAddress = groupOwnerMacAddress;
    }

    public static final WalkieTalkieFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");

        // The bundle's class loader is set before any value is read, so unparcelling uses this
        // class's loader.
        bundle.setClassLoader(WalkieTalkieFragmentArgs.class.getClassLoader());

        // A missing isHost throws IllegalArgumentException, while a present key holding a
        // non-boolean value makes getBoolean return false.
        if (bundle.containsKey("isHost")) {
            boolean isHost = bundle.getBoolean("isHost");

            // A key that is present with a null value also gives null, the same result as an
            // absent key.
            String channelName = bundle.containsKey("channelName") ? bundle.getString("channelName") : null;

            String groupOwnerMacAddress = bundle.containsKey("groupOwnerMacAddress") ? bundle.getString("groupOwnerMacAddress") : null;

            return new WalkieTalkieFragmentArgs(channelName, groupOwnerMacAddress, isHost);
        } else {
            throw new IllegalArgumentException("Required argument \"isHost\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof WalkieTalkieFragmentArgs)) {
            return false;
        } else {
            WalkieTalkieFragmentArgs args = (WalkieTalkieFragmentArgs) obj;
            if (this.isHost != args.isHost) {
                return false;
            } else if (!Intrinsics.areEqual(this.channelName, args.channelName)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.groupOwnerMacAddress, args.groupOwnerMacAddress)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For example, isHost true with both strings null gives (1 * 31 + 0) * 31 + 0 = 961.
        int hash = this.isHost ? 1 : 0;
        hash *= 31;
        String value = this.channelName;
        hash = (value == null ? 0 : value.hashCode()) + hash;
        hash *= 31;
        value = this.groupOwnerMacAddress;
        hash += value != null ? value.hashCode() : 0;

        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder = stringBuilder.append("WalkieTalkieFragmentArgs").append("(isHost=").append(this.isHost).append(", channelName=").append(this.channelName).append(", groupOwnerMacAddress=");
        stringBuilder = stringBuilder.append(this.groupOwnerMacAddress).append(")");

        return stringBuilder.toString();
    }
}
