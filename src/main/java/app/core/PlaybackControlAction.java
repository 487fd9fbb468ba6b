/*
 * No-argument action that either starts or pauses the repository's playback engine, chosen by
 * mode, and logs which one it does. The dispatcher is used only to build the log tag.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;

import android.util.Log;

import com.priretia.bluetoothlive.data.AudioRepository;

public final class PlaybackControlAction extends Lambda<Unit> implements Function0<Unit> {
    public final int mode;
    public final CoroutineDispatcher scope;
    public final AudioRepository repository;

    public PlaybackControlAction(CoroutineDispatcher scope, AudioRepository repository, int i) {
        super(0);
        this.mode = i;
        this.scope = scope;
        this.repository = repository;
    }

    @Override
    public final Unit invoke() {
        // Only mode 0 starts; any other value, such as 1 or -1, pauses.
        switch (this.mode) {
            case 0:
                Log.i(com.bumptech.glide.LogTags.tagOf(this.scope), "startPlaybackEngine");
                // The log line is written before the engine call, so it appears even if that call
                // throws.
                AudioRepository.accessStartPlaybackEngine(this.repository);
                return Unit.INSTANCE;
            default:
                Log.i(com.bumptech.glide.LogTags.tagOf(this.scope), "pausePlaybackEngine");
                AudioRepository.accessPausePlaybackEngine(this.repository);
                return Unit.INSTANCE;
        }
    }
}
