/*
 * Three-argument coroutine body that logs and then calls the repository's recording toggle each
 * time it runs. invoke builds a fresh instance with the first argument as its flow collector and
 * the third as its continuation, runs it at once and returns Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.util.Log;

import com.priretia.bluetoothlive.data.AudioRepository;

public final class RecordingErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public FlowCollector collector;
    public final AudioRepository repository;

    public RecordingErrorHandler(AudioRepository repository, Continuation completion) {
        super(3, completion);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        // The second argument is not used; only the collector and the continuation are kept.
        RecordingErrorHandler handler = new RecordingErrorHandler(this.repository, (Continuation) obj3);
        handler.collector = flowCollector;
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The collector serves only as the source of the log tag, and nothing is emitted to it.
        Log.i(com.bumptech.glide.LogTags.tagOf(this.collector), "toggleRecording");
        AudioRepository.accessToggleRecording(this.repository);
        return Unit.INSTANCE;
    }
}
