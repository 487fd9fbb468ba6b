/*
 * Row holder that pairs an inflated device row binding with the item-click callback; the callback
 * must be non-null, and the binding's root becomes the holder's item view.
 */
package app.ui.support;

import androidx.recyclerview.widget.RecyclerView;

import bindings.DeviceItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public final DeviceItemBinding binding;
    public final Function1 onItemClick;

    public DeviceViewHolder(DeviceItemBinding binding, Function1 onClick) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding = binding;
        this.onItemClick = onClick;
    }
}
