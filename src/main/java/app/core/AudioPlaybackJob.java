package app.core;

import android.util.Log;

import com.priretia.bluetoothlive.data.AudioRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Appends a batch of samples to the repository's pending buffer, then plays it in blocks of
 * playbackBufferSize.
 */
public final class AudioPlaybackJob extends h6.g_2 implements o6.l_2 {
    public final short[] samples;
    public final y6.u_2 scope;
    public final AudioRepository repository;

    public AudioPlaybackJob(AudioRepository repository, short[] samples, y6.u_2 scope, f6.d_2 completion) {
        this.repository = repository;
        this.samples = samples;
        this.scope = scope;
        super(1, completion);
    }

    @Override
    public final Object k(Object obj) {
        f6.d_2 completion = (f6.d_2) obj;
        AudioPlaybackJob job = new AudioPlaybackJob(this.repository, this.samples, this.scope, completion);
        b6.k unit = b6.k.a;
        job.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 suspended = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        List list2 = this.repository.pendingChunks;
        short[] sArr = this.samples;
        p6.h_2.e("<this>", sArr);
        int length = sArr.length;
        List list;
        // An empty batch adds nothing. Otherwise every sample is appended in order.
        if (length != 0) {
            if (length != 1) {
                ArrayList arrayList = new ArrayList(sArr.length);
                for (short s : sArr) {
                    arrayList.add(Short.valueOf(s));
                }
                list = arrayList;
            } else {
                list = V2.a_2.s(Short.valueOf(sArr[0]));
            }
        } else {
            list = c6.t_2.v;
        }
        list2.addAll(list);
        // plays buffered samples in chunks of the playback buffer size
        while (true) {
            // Samples fewer than one block stay queued for the next batch. Example: block 1024
            // with 2500 pending plays two blocks and leaves 452.
            if (this.repository.pendingChunks.size() < this.repository.playbackBufferSize) {
                return b6.k.a;
            }
            AudioRepository audioRepository = this.repository;
            // subList is a view, so clearing it below removes exactly the played samples from the
            // front of pendingChunks.
            List list3 = audioRepository.pendingChunks.subList(0, this.repository.playbackBufferSize);
            Log.d(com.bumptech.glide.c_2.n(this.scope), "play " + list3.size() + " / " + this.repository.pendingChunks.size());
            Collection collection = (Collection) list3;
            short[] sArr3 = new short[collection.size()];
            int i = 0;
            for (Object obj2 : collection) {
                sArr3[i] = ((Number) obj2).shortValue();
                i++;
            }
            AudioRepository.playAudioFrom(audioRepository, sArr3);
            list3.clear();
        }
    }
}
