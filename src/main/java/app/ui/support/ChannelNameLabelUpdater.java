package app.ui.support;

import android.widget.Button;

import app.databinding.ChannelJoinersBinding;

import com.priretia.bluetoothlive.ui.walkietalkie.ChannelJoinersFragment;

/**
 * Coroutine step that writes each received channel name into the channel button label.
 */
public final class ChannelNameLabelUpdater extends h6.g_2 implements o6.p_2 {
    public Object channelName;
    public final ChannelJoinersFragment fragment;

    public ChannelNameLabelUpdater(ChannelJoinersFragment channelJoinersFragment, f6.d_2 continuation) {
        super(2, continuation);
        this.fragment = channelJoinersFragment;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // Builds a fresh instance bound to the incoming name and runs its body at once.
        return ((ChannelNameLabelUpdater) n((f6.d_2) obj2, (String) obj)).q(b6.k.a);
    }

    @Override
    public final f6.d_2 n(f6.d_2 continuation, Object obj) {
        // Each call gets its own instance, so a captured name is never shared between runs.
        ChannelNameLabelUpdater channelNameLabelUpdater = new ChannelNameLabelUpdater(this.fragment, continuation);
        channelNameLabelUpdater.channelName = obj;
        return channelNameLabelUpdater;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 coroutineSingletons = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        // The name is formatted into a string resource and set as the button text.
        String name = (String) this.channelName;
        ChannelJoinersFragment channelJoinersFragment = this.fragment;
        ChannelJoinersBinding binding = channelJoinersFragment.binding;
        p6.h_2.b(binding);
        ((Button) binding.channelButton).setText(channelJoinersFragment.getString(2131820606, name));
        return b6.k.a;
    }
}
