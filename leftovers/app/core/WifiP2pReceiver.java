// Library code that R8 merged or inlined into src/main/java/app/core/WifiP2pReceiver.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- mode 1: the Play services package-update receiver (first-commit lines 48-55, 59-68)
            default:
                Uri data = intent.getData();
                String schemeSpecificPart = data != null ? data.getSchemeSpecificPart() : null;
                if ("com.google.android.gms".equals(schemeSpecificPart)) {
                    ((SdkState) ((K1_2) this.channelFlow).x_3).getClass();
                    throw null;
                } else {
                    return;

    /**
     * Mode 1 leaves owner null and keeps only the given object in channelFlow.
     */
    public WifiP2pReceiver(K1_2 k12) {
        super();
        this.mode = 1;
        this.channelFlow = k12;
    }
}

// ---- imports of mode 1 (first-commit lines 11-12)
import com.google.android.gms.internal.measurement.K1_2;
import sdkstate.SdkState;

