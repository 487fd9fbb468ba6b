package core;

import androidx.activity.result.ActivityResultCallback;

import app.ui.support.JoinChannelInitializer;

import com.priretia.bluetoothlive.ui.walkietalkie.JoinChannelFragment;

import java.util.Map;

/**
 * Result callback of a permission request made with the fragment's own launcher; the kind selects
 * the owner. Kind 7: JoinChannelFragment, which sets up the device list when every permission was
 * granted and explains the refusal otherwise.
 */
public final class PermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final Object owner;
    public final int kind;

    public PermissionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        switch (this.kind) {
            case 7: {
                JoinChannelFragment fragment = (JoinChannelFragment) this.owner;
                boolean granted = !result.containsValue(Boolean.FALSE);
                new JoinChannelInitializer(fragment, granted ? 1 : 2).invoke();
                return;
            }
            default:
                throw new AssertionError(this.kind);
        }
    }
}
