package app.core;

import android.util.Log;

import com.priretia.bluetoothlive.data.AudioRepository;

/**
 * Flow action that toggles recording each time it runs. The received value is used only to derive
 * the log tag.
 */
public final class ToggleRecordingAction extends h6.g_2 implements o6.p_2 {

    public Object flowValue;
    public final AudioRepository repository;

    public ToggleRecordingAction(AudioRepository repository, f6.d_2 completion) {
        this.repository = repository;
        super(2, completion);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        B6.i_2 collector = (B6.i_2) obj;
        ToggleRecordingAction action = (ToggleRecordingAction) n((f6.d_2) obj2, collector);
        b6.k unit = b6.k.a;
        action.q(unit);
        return unit;
    }

    @Override
    public final f6.d_2 n(f6.d_2 completion, Object obj) {
        // Each run gets a fresh instance, so flowValue is never shared between runs.
        ToggleRecordingAction action = new ToggleRecordingAction(this.repository, completion);
        action.flowValue = obj;
        return action;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        Log.i(com.bumptech.glide.c_2.n((B6.i_2) this.flowValue), "toggleRecording");
        AudioRepository.toggleRecordingFrom(this.repository);
        return b6.k.a;
    }
}
