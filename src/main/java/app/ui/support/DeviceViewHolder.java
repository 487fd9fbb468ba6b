package app.ui.support;

import android.widget.LinearLayout;

import com.google.android.gms.internal.measurement.K1_2;

import functions.Function1;
import intrinsics.BillingPreconditions;
import recycler.ViewHolder;

public final class DeviceViewHolder extends ViewHolder {
    public final K1_2 binding;
    public final Function1 onItemClick;

    /**
     * The binding's root layout becomes the item view. onClick must be non-null or construction
     * throws.
     */
    public DeviceViewHolder(K1_2 binding, Function1 onClick) {
        super((LinearLayout) binding.w);
        BillingPreconditions.checkNotNullParameter("onClick", onClick);
        this.binding = binding;
        this.onItemClick = onClick;
    }
}
