/*
 * Parcelable pair of a name and a version, where a version of -1 falls back to legacyVersion;
 * equality, hashing, toString and the parcel's version field all use that resolved value.
 */
package app.dialog;

import E0.G_2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.K1_2;

import java.util.Arrays;

public final class NamedVersion extends Q2.a_2 {

    public final String name;
    public static final Parcelable.Creator<NamedVersion> CREATOR = new G_2(6);

    public final long version;

    public final int legacyVersion;

    public NamedVersion(int i, long j, String str) {
        this.name = str;
        this.legacyVersion = i;
        this.version = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NamedVersion) {
            NamedVersion namedVersion = (NamedVersion) obj;
            String str = this.name;
            if ((str != null && str.equals(namedVersion.name)) || (str == null && namedVersion.name == null)) {
                // Compares resolved versions, so name "a" with version -1 and legacyVersion 5
                // equals name "a" with version 5.
                if (getVersion() == namedVersion.getVersion()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final long getVersion() {
        long j;
        j = this.version;
        // Example: version -1 and legacyVersion 7 give 7; the two-argument constructor sets
        // legacyVersion -1, so version -1 there gives -1.
        return j == -1 ? this.legacyVersion : j;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    @Override
    public final String toString() {
        K1_2 helper = new K1_2(this);
        helper.f("name", this.name);
        helper.f("version", Long.valueOf(getVersion()));
        return helper.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Field 3 holds the resolved version while field 2 keeps legacyVersion unresolved; the
        // sizes 4 and 8 match the byte widths of the int and long written after them.
        int y = o4.b_2.y(parcel, 20293);
        o4.b_2.t(parcel, 1, this.name);
        o4.b_2.G(parcel, 2, 4);
        parcel.writeInt(this.legacyVersion);
        long version = getVersion();
        o4.b_2.G(parcel, 3, 8);
        parcel.writeLong(version);
        o4.b_2.D(parcel, y);
    }

    public NamedVersion(String str, long j) {
        this.name = str;
        this.version = j;
        this.legacyVersion = -1;
    }
}
