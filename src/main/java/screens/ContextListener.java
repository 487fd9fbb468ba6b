/*
 * One listener class serves several callers through an integer kind: the switch casts the stored
 * owner to the type that kind expects. Only kind 0 is handled, and it runs member injection early
 * enough that the activity's fields are set when its onCreate body starts.
 */
package screens;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.ServiceBundleFactory;

import com.priretia.bluetoothlive.ui.MainActivity;

/**
 * Runs when an activity's context becomes available, before its onCreate body. Kind 0 injects
 * MainActivity's fields once from its activity component.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final Object owner;
    public final int kind;

    public ContextListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.owner;
                // The flag is set before injecting, so a second call on the same activity does
                // nothing.
                if (!activity.injected) {
                    activity.injected = true;
                    ((ServiceBundleFactory) activity.generatedComponent()).injectMainActivity(activity);
                }
                return;
            }
            default:
                // Any other kind throws at once rather than leaving the owner's fields unset.
                throw new AssertionError(this.kind);
        }
    }
}
