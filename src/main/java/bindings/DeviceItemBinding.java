package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one row of the join dialog's device list (layout item_device): the row and the device
 * name.
 */
public final class DeviceItemBinding {
    public final LinearLayout root;
    public final TextView textDeviceName;

    public DeviceItemBinding(LinearLayout root, TextView textDeviceName) {
        this.root = root;
        this.textDeviceName = textDeviceName;
    }
}
