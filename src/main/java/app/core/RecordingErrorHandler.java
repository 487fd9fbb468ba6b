package app.core;

import android.util.Log;

import com.priretia.bluetoothlive.data.AudioRepository;

/**
 * Three-argument flow handler that logs and toggles recording, just like ToggleRecordingAction.
 */
public final class RecordingErrorHandler extends h6.g_2 implements o6.q_2 {
    public B6.i_2 collector;
    public final AudioRepository repository;

    public RecordingErrorHandler(AudioRepository repository, f6.d_2 completion) {
        this.repository = repository;
        super(3, completion);
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        B6.i_2 flowCollector = (B6.i_2) obj;
        // The second argument is ignored. A fresh instance per call keeps collector separate
        // between runs.
        RecordingErrorHandler handler = new RecordingErrorHandler(this.repository, (f6.d_2) obj3);
        handler.collector = flowCollector;
        b6.k unit = b6.k.a;
        handler.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        Log.i(com.bumptech.glide.c_2.n(this.collector), "toggleRecording");
        AudioRepository.toggleRecordingFrom(this.repository);
        return b6.k.a;
    }
}
