package app.ui.support;

/**
 * One outgoing amplitude sample. Two samples are equal only when Float.compare reports zero.
 */
public final class OutgoingAmplitude extends AmplitudeState {
    public final float amplitude;

    public OutgoingAmplitude(float amplitude) {
        this.amplitude = amplitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutgoingAmplitude)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as unlike -0.0f, as floatToIntBits
        // does in hashCode.
        return Float.compare(this.amplitude, ((OutgoingAmplitude) obj).amplitude) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.amplitude);
    }

    @Override
    public final String toString() {
        return "Outgoing(amplitude=" + this.amplitude + ")";
    }
}
