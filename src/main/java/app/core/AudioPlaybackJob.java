/*
 * Appends incoming 16-bit samples to the repository's shared pendingChunks list, then plays them
 * in blocks of exactly playbackBufferSize, leaving any shorter remainder queued. invoke binds a
 * fresh instance to the continuation it is given and runs invokeSuspend directly. invokeSuspend
 * never suspends, so the whole append-and-drain pass finishes inside that one call. The pending
 * list belongs to the repository, so a remainder left by one job is drained by a later one.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineDispatcher;

import android.util.Log;

import com.priretia.bluetoothlive.data.AudioRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AudioPlaybackJob extends SuspendLambda implements Function1<Object, Object> {
    public final short[] samples;
    /**
     * Used only to derive the log tag.
     */
    public final CoroutineDispatcher scope;
    public final AudioRepository repository;

    /** The form Kotlin callers use; run it as a `suspend () -> Unit`. */
    public AudioPlaybackJob(AudioRepository repository, short[] samples, CoroutineDispatcher scope) {
        this(repository, samples, scope, null);
    }

    public AudioPlaybackJob(AudioRepository repository, short[] samples, CoroutineDispatcher scope, Continuation completion) {
        super(1, completion);
        this.repository = repository;
        this.samples = samples;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation completion = (Continuation) obj;
        // Each invocation gets its own instance tied to the caller's continuation; this one only
        // carries the captured arguments.
        AudioPlaybackJob job = new AudioPlaybackJob(this.repository, this.samples, this.scope, completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list2 = this.repository.pendingChunks;
        short[] sArr = this.samples;
        Intrinsics.checkNotNullParameter(sArr, "<this>");
        int length = sArr.length;
        List list;
        // Empty input appends nothing and a single sample becomes a one-element list. Both cases
        // still reach the drain loop, so a backlog already at buffer size plays even when no new
        // samples arrive.
        if (length != 0) {
            if (length != 1) {
                ArrayList arrayList = new ArrayList(sArr.length);
                for (short s : sArr) {
                    arrayList.add(Short.valueOf(s));
                }
                list = arrayList;
            } else {
                list = CollectionsKt.listOf(Short.valueOf(sArr[0]));
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        list2.addAll(list);
        // plays buffered samples in chunks of the playback buffer size
        while (true) {
            // Worked case: with playbackBufferSize 1024 and 2500 samples pending, two blocks of
            // 1024 play and 452 stay queued for the next job.
            if (this.repository.pendingChunks.size() < this.repository.playbackBufferSize) {
                return Unit.INSTANCE;
            }
            AudioRepository audioRepository = this.repository;
            // subList is a view over the front of pendingChunks, so clearing it below removes
            // exactly the played samples from the shared list.
            List list3 = audioRepository.pendingChunks.subList(0, this.repository.playbackBufferSize);
            Log.d(com.bumptech.glide.LogTags.tagOf(this.scope), "play " + list3.size() + " / " + this.repository.pendingChunks.size());
            Collection collection = (Collection) list3;
            short[] sArr3 = new short[collection.size()];
            int i = 0;
            for (Object obj2 : collection) {
                sArr3[i] = ((Number) obj2).shortValue();
                i++;
            }
            AudioRepository.accessPlayAudio(audioRepository, sArr3);
            // Clearing happens only after the samples were copied into their own array and handed
            // off, so the played block is unaffected.
            list3.clear();
        }
    }
}
