/*
 * Value holding an incoming speaker's name and amplitude level, with equals, hashCode and toString
 * all built from both fields so that two instances with the same values compare and hash alike.
 */
package app.ui.support;

import kotlin.jvm.internal.Intrinsics;

public final class Incoming extends AmplitudeState {

    public final float amplitude;
    public final String name;

    public Incoming(String name, float amplitude) {
        super();
        // A null name from a Java caller makes this check throw before either field is assigned.
        Intrinsics.checkNotNullParameter(name, "name");

        this.amplitude = amplitude;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Incoming)) {
            return false;
        } else {
            Incoming other = (Incoming) obj;
            float ownAmplitude = this.amplitude;
            // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
            // which matches the floatToIntBits value used in hashCode.
            int comparison = Float.compare(ownAmplitude, other.amplitude);
            if (comparison != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        float f = this.amplitude;
        int value = Float.floatToIntBits(f);
        // The result is 31 * bits(amplitude) + name.hashCode(), so equal objects always give equal
        // hashes.
        value *= 31;

        return value + this.name.hashCode();
    }

    @Override
    public final String toString() {
        float f = this.amplitude;
        return "Incoming(amplitude=" + f + ", name=" + this.name + ")";
    }
}
