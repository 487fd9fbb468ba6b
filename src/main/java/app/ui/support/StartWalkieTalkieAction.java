/*
 * Navigation directions that carry the three talk-screen arguments. getArguments packs them into a
 * Bundle under the keys isHost, channelName and groupOwnerMacAddress. equals, hashCode and
 * toString use the same three fields, so two actions with equal fields compare equal and hash
 * alike.
 */
package app.ui.support;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;

/**
 * Navigation action to the talk screen: as host (the two-argument form) or as a guest of the group
 * owner at groupOwnerMacAddress.
 */
public final class StartWalkieTalkieAction implements NavDirections {
   public final boolean isHost;
   public final String channelName;
   /**
    * ChannelClickListener leaves this null when starting as host.
    */
   public final String groupOwnerMacAddress;

   public StartWalkieTalkieAction(String channelName, String groupOwnerMacAddress) {
      // isHost is forced to true even when a group owner address is given.
      this(true, channelName, groupOwnerMacAddress);
   }

   public StartWalkieTalkieAction(boolean isHost, String channelName, String groupOwnerMacAddress) {
      this.isHost = isHost;
      this.channelName = channelName;
      this.groupOwnerMacAddress = groupOwnerMacAddress;
   }

   @Override
   public final int getActionId() {
      // Fixed destination action id from the app's resources.
      return 2131231263;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putBoolean("isHost", this.isHost);
      // A null string is still stored under its key, so the receiving screen finds the key present
      // with a null value.
      bundle.putString("channelName", this.channelName);
      bundle.putString("groupOwnerMacAddress", this.groupOwnerMacAddress);
      return bundle;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof StartWalkieTalkieAction)) {
         return false;
      } else {
         StartWalkieTalkieAction other = (StartWalkieTalkieAction) o;
         boolean isHost = other.isHost;
         // Fields are compared in the order isHost, channelName, address. The string comparisons
         // treat two nulls as equal and null as unequal to any string.
         if (this.isHost != isHost) {
            return false;
         } else if (!Intrinsics.areEqual(this.channelName, other.channelName)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.groupOwnerMacAddress, other.groupOwnerMacAddress);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: isHost true with both strings null gives (1 * 31 + 0) * 31 + 0 = 961. With isHost
      // false it gives 0.
      int hostHash = this.isHost ? 1 : 0;
      int result = (hostHash != 0 ? 1 : hostHash) * 31;
      String channelName = this.channelName;
      int withChannel = (result + (channelName == null ? 0 : channelName.hashCode())) * 31;
      String groupOwnerMacAddress = this.groupOwnerMacAddress;
      return withChannel + (groupOwnerMacAddress != null ? groupOwnerMacAddress.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // The text label reads StartWalkieTalkie rather than the full class name.
      return new StringBuilder("StartWalkieTalkie(isHost=").append(this.isHost)
            .append(", channelName=").append(this.channelName)
            .append(", groupOwnerMacAddress=").append(this.groupOwnerMacAddress).append(")").toString();
   }
}
