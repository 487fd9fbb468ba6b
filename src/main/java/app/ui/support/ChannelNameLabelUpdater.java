/*
 * Suspend lambda that takes a channel name and sets it as the text of the fragment's primary
 * button, formatted through the change_device_name string resource. invoke builds a fresh instance
 * through create, which stores the argument, and then runs invokeSuspend at once. The body never
 * suspends and returns Unit.
 */
package app.ui.support;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import viewbindings.ChannelJoinersBinding;

import com.priretia.bluetoothlive.R;

import com.priretia.bluetoothlive.ui.walkietalkie.ChannelJoinersFragment;

public final class ChannelNameLabelUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object channelName;
    public final ChannelJoinersFragment fragment;

    public ChannelNameLabelUpdater(ChannelJoinersFragment channelJoinersFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = channelJoinersFragment;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is cast to String here, so a non-String argument fails with ClassCastException
        // before create runs.
        return ((ChannelNameLabelUpdater) create((String) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChannelNameLabelUpdater channelNameLabelUpdater = new ChannelNameLabelUpdater(this.fragment, continuation);
        // The argument is kept untyped in channelName and is only cast to String when
        // invokeSuspend reads it.
        channelNameLabelUpdater.channelName = obj;
        return channelNameLabelUpdater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure; otherwise that result value is
        // ignored.
        ResultKt.throwOnFailure(result);
        String name = (String) this.channelName;
        ChannelJoinersFragment channelJoinersFragment = this.fragment;
        ChannelJoinersBinding binding = channelJoinersFragment.binding;
        // Throws NullPointerException when the fragment's binding is null, so this must only run
        // while the binding is set.
        Intrinsics.checkNotNull(binding);
        binding.primaryButton.setText(channelJoinersFragment.getString(R.string.change_device_name, name));
        return Unit.INSTANCE;
    }
}
