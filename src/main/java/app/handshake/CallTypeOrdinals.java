/*
 * Builds a table from CallType ordinal to switch case number: VIDEO maps to 1, VOICE to 2, and any
 * other constant keeps the default 0.
 */
package app.handshake;

import com.priretia.bluetoothlive.model.CallType;

// Maps each CallType ordinal to its switch case index.
public abstract class CallTypeOrdinals {
    public static final int[] $SwitchMap$com$priretia$bluetoothlive$model$CallType;

    static {
        int[] mapping = new int[CallType.values().length];
        // Each entry sits in its own try, so a constant missing at run time skips only that entry
        // and the table is still built.
        try {
            mapping[CallType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[CallType.VOICE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$priretia$bluetoothlive$model$CallType = mapping;
    }
}
