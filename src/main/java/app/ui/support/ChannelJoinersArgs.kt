/*
 * Holds the navigation arguments isHost, secret and joiners, and rebuilds them from a Bundle.
 * fromBundle requires all three keys and rejects a null secret or joiners value with
 * IllegalArgumentException. equals, hashCode and toString treat the joiners array by content, so
 * two instances with equal joiners in the same order compare equal.
 */
package app.ui.support

import android.os.Bundle
import androidx.navigation.NavArgs
import com.priretia.bluetoothlive.model.Joiner

class ChannelJoinersArgs(
    val isHost: Boolean,
    val secret: String,
    val joiners: Array<Joiner>

) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelJoinersArgs) return false
        
        val that = other as ChannelJoinersArgs
        return (this.isHost == that.isHost) &&
                (this.secret == that.secret) &&
                this.joiners.contentEquals(that.joiners)
    }
    
    override fun hashCode(): Int {
        // isHost seeds the hash as 1 or 0, and each later field is folded in as 31 * result +
        // hash. For example, isHost true with a secret hash of 5 gives 36 before the joiners step.
        var result = if (this.isHost) 1 else 0
        result = 31 * result + this.secret.hashCode()
        result = 31 * result + this.joiners.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ChannelJoinersFragmentArgs(isHost=$isHost, secret=$secret, joiners=${joiners.contentToString()})"
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelJoinersArgs {
            // Setting the class loader lets the Bundle unmarshal the Joiner parcelables stored
            // under "joiners".
            bundle.classLoader = ChannelJoinersArgs::class.java.classLoader
            
            // isHost
            val isHost: Boolean
            if (!bundle.containsKey("isHost")) {
                throw IllegalArgumentException("Required argument \"isHost\" is missing and does not have an android:defaultValue")
            }
            isHost = bundle.getBoolean("isHost")
            
            // secret
            val secret: String
            if (!bundle.containsKey("secret")) {
                throw IllegalArgumentException("Required argument \"secret\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but mapped to null is still rejected here.
            secret = bundle.getString("secret") ?: throw IllegalArgumentException("Argument \"secret\" is marked as non-null but was passed a null value.")
            
            // joiners
            val joiners: Array<Joiner>
            if (!bundle.containsKey("joiners")) {
                throw IllegalArgumentException("Required argument \"joiners\" is missing and does not have an android:defaultValue")
            }
            val parcelableArray = bundle.getParcelableArray("joiners")
            // Each element is cast to Joiner, so an element of another Parcelable type throws
            // ClassCastException, not IllegalArgumentException.
            joiners = (parcelableArray?.map { it as Joiner }?.toTypedArray())
                ?: throw IllegalArgumentException("Argument \"joiners\" is marked as non-null but was passed a null value.")
            
            return ChannelJoinersArgs(isHost, secret, joiners)
        }
    }
}
