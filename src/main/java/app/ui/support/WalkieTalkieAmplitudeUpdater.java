/*
 * Pushes a single amplitude update onto the fragment's wave views, with index choosing the
 * direction. Index 0 treats state as OutgoingAmplitude and sets the own wave. Any other index
 * treats state as Incoming, sets the other speakers' wave and writes the speaker name. invoke
 * builds a fresh copy bound to the given continuation, runs its body at once and returns Unit.
 */
package app.ui.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.aghajari.waveanimation.AXWaveView;
import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;

import databinding.DialingBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class WalkieTalkieAmplitudeUpdater extends SuspendLambda implements Function1<Object, Object> {

    public final int index;
    public final WalkieTalkieFragment fragment;
    /**
     * invokeSuspend casts this to the type implied by index, so a mismatched pair throws
     * ClassCastException.
     */
    public final AmplitudeState state;

    public WalkieTalkieAmplitudeUpdater(WalkieTalkieFragment fragment, AmplitudeState state, Continuation continuation, int index) {
        super(1, continuation);
        this.index = index;
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        switch (index) {
            case 0: {
                // Each call gets a new instance tied to the caller's continuation, and because the
                // body has no suspension points it finishes within this call.
                WalkieTalkieAmplitudeUpdater updater = new WalkieTalkieAmplitudeUpdater(this.fragment, this.state, continuation, 0);
                Unit unit = Unit.INSTANCE;

                updater.invokeSuspend(unit);
                return unit;
            }

            default: {
                WalkieTalkieAmplitudeUpdater updater = new WalkieTalkieAmplitudeUpdater(this.fragment, this.state, continuation, 1);
                Unit unit = Unit.INSTANCE;

                updater.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;

        switch (index) {
            case 0: {
                CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
                // This rethrows if result holds a failure, and with the Unit passed from invoke it
                // does nothing.
                ResultKt.throwOnFailure(result);

                DialingBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);

                AXWaveView waveSelf = binding.waveSelf;
                float amplitude = ((OutgoingAmplitude) this.state).amplitude;
                waveSelf.setAmplitude(amplitude);
                break;
            }

            default: {
                CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);

                // A null binding makes checkNotNull throw before any view is touched.
                DialingBinding binding3 = this.fragment.binding;
                Intrinsics.checkNotNull(binding3);

                AXWaveView waveOthers = binding3.waveOthers;
                float amplitude = ((Incoming) this.state).amplitude;
                waveOthers.setAmplitude(amplitude);
                DialingBinding binding4 = this.fragment.binding;
                Intrinsics.checkNotNull(binding4);

                // Every incoming update rewrites the speaker label with that update's name, even
                // when the name has not changed.
                String name = ((Incoming) this.state).name;
                binding4.textSpeakerName.setText(name);
                break;
            }
        }
        return unit;
    }
}
