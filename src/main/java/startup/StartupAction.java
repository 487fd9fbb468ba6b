package startup;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Work that the application starts on a background thread at launch. Kind 1 initializes the mobile
 * ads SDK, which must not run on the main thread.
 */
public final class StartupAction implements Function0<Unit> {
    public final Application application;
    public final int kind;

    public StartupAction(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 1:
                MobileAds.initialize(this.application);
                return Unit.INSTANCE;
            default:
                throw new AssertionError(this.kind);
        }
    }
}
