package app.ui.support;

import android.net.wifi.p2p.WifiP2pDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ClickActionListener;

import com.google.android.gms.internal.measurement.K1_2;

import devices.DeviceSelectionHandler;
import domain.CheckInternetUseCase;
import functions.Function1;
import helpers.ErrorReporter;
import intrinsics.BillingPreconditions;
import recycler.Adapter;
import recycler.AdapterListListener;
import recycler.AsyncListDiffer;
import recycler.DiffExecutors;
import recycler.ViewHolder;
import viewbinding.ViewBindings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Adapter whose items are WifiP2pDevice objects, diffed through the shared executor. Each row
 * shows the device name.
 */
public final class DeviceListAdapter extends Adapter {
    public final AsyncListDiffer differ;
    public final Function1 onItemClick;

    public DeviceListAdapter(DeviceSelectionHandler onItemClick) {
        AdapterListListener listListener = new AdapterListListener(this);
        Object mainThreadExecutor = AsyncListDiffer.mainThreadExecutor;
        CheckInternetUseCase itemCallback = new CheckInternetUseCase(this, 2);
        // Lazily create the shared background executor used for list diffing
        synchronized (DiffExecutors.lock) {
            // The pool is created once and shared by every adapter. The lock keeps two adapters
            // built at the same time from each creating a two-thread pool.
            if (DiffExecutors.diffExecutor == null) {
                DiffExecutors.diffExecutor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService diffExecutor = DiffExecutors.diffExecutor;
        K1_2 config = new K1_2(diffExecutor);
        this.differ = new AsyncListDiffer(itemCallback, config);
        // Without this listener, lists published by the differ would not reach the adapter.
        this.differ.listeners.add(listListener);
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        // Counts the differ's current list, which is the same list onBindViewHolder reads, so
        // positions stay in range.
        return this.differ.currentList.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        Object obj = this.differ.currentList.get(position);
        BillingPreconditions.checkNotNullExpressionValue("getItem(...)", obj);
        // Every list item must be a WifiP2pDevice or this cast throws.
        WifiP2pDevice wifiP2pDevice = (WifiP2pDevice) obj;
        K1_2 binding = deviceViewHolder.binding;
        ((TextView) binding.x_3).setText(wifiP2pDevice.deviceName);
        // A new listener on each bind keeps a recycled holder tied to the device now at this
        // position.
        ClickActionListener clickActionListener = new ClickActionListener(deviceViewHolder, 2, wifiP2pDevice);
        ErrorReporter.setClickListener((LinearLayout) binding.w, clickActionListener);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        BillingPreconditions.checkNotNullParameter("parent", parent);
        View from = LayoutInflater.from(parent.getContext()).inflate(2131427398, parent, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(from, 2131231299);
        if (textView != null) {
            return new DeviceViewHolder(new K1_2((LinearLayout) from, 11, textView), this.onItemClick);
        }
        // Reached only when the inflated layout lacks the name view. The message carries that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(from.getResources().getResourceName(2131231299)));
    }
}
