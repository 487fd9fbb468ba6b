/*
 * Shows Wi-Fi Direct peers in a RecyclerView, one row per WifiP2pDevice. Each list submitted to
 * the ListAdapter is diffed with DIFF_CALLBACK. Each row is inflated into a DeviceItemBinding and
 * wrapped in a DeviceViewHolder that carries the shared click callback. Binding a row fills in the
 * device name and attaches a click listener built from the holder and its device.
 */
package app.ui.support;

import android.net.wifi.p2p.WifiP2pDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ClickActionListenerKt;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import androidx.viewbinding.ViewBindings;
import bindings.DeviceItemBinding;
import errors.ErrorReporter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DeviceListAdapter extends ListAdapter<WifiP2pDevice, DeviceViewHolder> {
    /** Rows are the same device when their addresses match, and unchanged while name and status are. */
    public static final DiffUtil.ItemCallback<WifiP2pDevice> DIFF_CALLBACK = new DiffUtil.ItemCallback<WifiP2pDevice>() {
        @Override
        public boolean areItemsTheSame(WifiP2pDevice oldItem, WifiP2pDevice newItem) {
            return Intrinsics.areEqual(oldItem.deviceAddress, newItem.deviceAddress);
        }

        @Override
        public boolean areContentsTheSame(WifiP2pDevice oldItem, WifiP2pDevice newItem) {
            return Intrinsics.areEqual(oldItem.deviceName, newItem.deviceName) && oldItem.status == newItem.status;
        }
    };
    /**
     * Click callback handed to every holder created here; the adapter itself never calls it.
     */
    public final Function1 onItemClick;

    public DeviceListAdapter(Function1 onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    /**
     * Counts the most recently submitted list, so this is zero until a list is submitted.
     */
    @Override
    public final int getItemCount() {
        return getCurrentList().size();
    }

    /**
     * Only the device name is shown; status takes part in the diff but is not displayed. The click
     * listener is rebuilt on every bind, so a recycled holder acts on the device now at its
     * position rather than the one it showed before.
     */
    @Override
    public final void onBindViewHolder(DeviceViewHolder holder, int position) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        Object obj = getItem(position);
        Intrinsics.checkNotNullExpressionValue(obj, "getItem(...)");
        WifiP2pDevice wifiP2pDevice = (WifiP2pDevice) obj;
        DeviceItemBinding binding = deviceViewHolder.binding;
        binding.textDeviceName.setText(wifiP2pDevice.deviceName);
        View.OnClickListener clickActionListener = ClickActionListenerKt.ClickActionListener(deviceViewHolder, wifiP2pDevice);
        ErrorReporter.setOnClick(binding.root, clickActionListener);
    }

    /**
     * Inflates the row without attaching it, because RecyclerView attaches it later, and requires
     * the row's name TextView; if that child is absent it throws NullPointerException naming the
     * missing resource.
     */
    @Override
    public final DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View from = LayoutInflater.from(parent.getContext()).inflate(2131427398, parent, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(from, 2131231299);
        if (textView != null) {
            return new DeviceViewHolder(new DeviceItemBinding((LinearLayout) from, textView), this.onItemClick);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(from.getResources().getResourceName(2131231299)));
    }
}
