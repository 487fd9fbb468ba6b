package callbacks;

import android.content.Intent;
import android.os.Bundle;

import com.priretia.bluetoothlive.ui.MainActivity;
import com.priretia.bluetoothlive.ui.WebActivity;
import com.priretia.bluetoothlive.service.WalkieTalkieHostService;

import app.audio.HostGroupInfoCoroutineKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callbacks of the app's screens and services; the kind selects the job and the
 * owner's type. Kind 5: MainActivity's view-model factory.
 */
public final class ActivityProducer implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public ActivityProducer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 4:
                // The host's createGroup succeeded: go on with the group's details.
                HostGroupInfoCoroutineKt.requestGroupInfo((WalkieTalkieHostService) this.owner);
                return Unit.INSTANCE;
            case 5:
                return ((MainActivity) this.owner).getDefaultViewModelProviderFactory();
            case 6: {
                // WebActivity's navigation arguments: the extras of the intent that started it.
                WebActivity activity = (WebActivity) this.owner;
                Intent intent = activity.getIntent();
                if (intent == null) {
                    throw new IllegalStateException("Activity " + activity + " has a null Intent");
                }
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    throw new IllegalStateException("Activity " + activity + " has null extras in " + intent);
                }
                return extras;
            }
            default:
                throw new AssertionError(this.kind);
        }
    }
}
