/*
 * Two-argument coroutine body that logs and then calls the repository's recording toggle. create
 * stores the first argument in a new instance, and invoke builds that bound instance, runs it at
 * once and returns Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.util.Log;

import com.priretia.bluetoothlive.data.AudioRepository;

public final class ToggleRecordingAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The received value only supplies the log tag; its content does not change what happens.
     */
    public Object flowValue;
    public final AudioRepository repository;

    public ToggleRecordingAction(AudioRepository repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToggleRecordingAction action = (ToggleRecordingAction) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ToggleRecordingAction action = new ToggleRecordingAction(this.repository, completion);
        action.flowValue = obj;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Log.i(com.bumptech.glide.LogTags.tagOf(this.flowValue), "toggleRecording");
        // The toggle runs once per invocation, whatever value triggered it.
        AudioRepository.accessToggleRecording(this.repository);
        return Unit.INSTANCE;
    }
}
