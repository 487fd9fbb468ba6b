package app.core;

import android.util.Log;

import com.priretia.bluetoothlive.data.AudioRepository;

/**
 * Mode 0 starts the playback engine and any other mode pauses it. Each call logs before acting.
 */
public final class PlaybackControlAction extends p6.i_2 implements o6.a_2 {
    public final int mode;
    public final y6.u_2 scope;
    public final AudioRepository repository;

    public PlaybackControlAction(y6.u_2 scope, AudioRepository repository, int i) {
        this.mode = i;
        this.scope = scope;
        this.repository = repository;
        super(0);
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                Log.i(com.bumptech.glide.c_2.n(this.scope), "startPlaybackEngine");
                AudioRepository.startPlaybackFrom(this.repository);
                return b6.k.a;
            default:
                Log.i(com.bumptech.glide.c_2.n(this.scope), "pausePlaybackEngine");
                AudioRepository.pauseEngine(this.repository);
                return b6.k.a;
        }
    }
}
