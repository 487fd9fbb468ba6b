/*
 * Builds a lookup table indexed by CallType ordinal, mapping VIDEO to 1 and VOICE to 2.
 */
package app.handshake;

import com.priretia.bluetoothlive.model.CallType;

public abstract class CallTypeSwitchMap {
    public static final int[] $SwitchMap$com$priretia$bluetoothlive$model$CallType;

    static {
        // Sized to every enum constant, so any constant other than the two listed maps to 0. Each
        // NoSuchFieldError catch keeps the table usable if one of the named constants is missing
        // at run time.
        int[] iArr = new int[CallType.values().length];
        try {
            iArr[CallType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[CallType.VOICE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$priretia$bluetoothlive$model$CallType = iArr;
    }
}
