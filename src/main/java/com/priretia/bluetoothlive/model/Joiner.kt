/*
 * Holds a joiner's id, name and ip and carries it through Android Parcels. writeToParcel writes
 * the three strings in the same order that CREATOR reads them back, so both sides must change
 * together.
 */
package com.priretia.bluetoothlive.model

import android.os.Parcel
import android.os.Parcelable

class Joiner(val id: String, var name: String, val ip: String) : Parcelable {
    override fun toString(): String {
        return "Joiner(id=$id, name=$name, ip=$ip)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two joiners are equal when their ids match, even if name or ip differ. hashCode also uses
     * only id, so sets and maps stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Joiner
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(name)
            writeString(ip)
        }
    }

    companion object CREATOR : Parcelable.Creator<Joiner> {
        override fun createFromParcel(parcel: Parcel): Joiner {
            // Reads in write order; a null string in the parcel throws here.
            return Joiner(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Joiner?> {
            return arrayOfNulls(size)
        }
    }

}
