/*
 * Wraps a native audio library. The static block loads the library once per class, and the
 * constructor sets up playback and recording at 48 kHz, turns on the speakerphone and builds a
 * shared flow from helper classes. Those helpers reach the private native methods through the
 * static access methods at the bottom. Setup failures of type Exception are reported to
 * Crashlytics instead of being thrown, so an instance can exist with a playbackBufferSize of zero
 * or less.
 */
package com.priretia.bluetoothlive.data;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

import app.core.AudioRecordingLoop;
import app.core.RecordingErrorHandler;
import app.core.ToggleRecordingAction;

import app.timer.ObservedValueBinder;

import android.content.Context;
import android.media.AudioManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;


public final class AudioRepository {
    /**
     * Returns the buffer size that the constructor keeps. A value of zero or less is treated as
     * failed setup.
     */
    private final native int initPlaybackEngine(int sampleRate);

    private final native boolean startPlaybackEngine();

    private final native void initRecordingEngine(int sampleRate);

    private final native boolean startRecordingEngine();

    public final native void destroy();

    private final native short[] readAudio();

    private final native boolean toggleRecording();

    private final native void pausePlaybackEngine();

    private final native void playAudio(short[] data);

    /**
     * Set once when the class loads: TRUE if loadLibrary returned, FALSE if it threw and the
     * failure was sent to Crashlytics.
     */
    public static final Boolean libraryLoaded;

    /**
     * Hot flow produced by shareIn in the constructor. A collector receives only what the chain
     * emits after it starts collecting.
     */
    public final Flow audioState;

    /**
     * Holds whatever initPlaybackEngine returned, or 0 when no AudioManager was available.
     */
    public final int playbackBufferSize;

    /**
     * This class never assigns it, so it stays null until something outside sets it.
     */
    public ObservedValueBinder audioSession;

    public final ArrayList<short[]> pendingChunks = new ArrayList<>();

    static {
        Boolean nativeLoaded;
        try {
            System.loadLibrary("audio-engine");
            nativeLoaded = Boolean.TRUE;
        } catch (Exception | UnsatisfiedLinkError e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            nativeLoaded = Boolean.FALSE;
        }
        libraryLoaded = nativeLoaded;
    }

    public AudioRepository(final Context context) {
        int bufferSize = 0;
        try {
            // getSystemService may return null, so the instanceof check leaves audioManager null
            // in that case and engine setup is skipped.
            final Object systemService = context.getSystemService(Context.AUDIO_SERVICE);
            final AudioManager audioManager;
            if (systemService instanceof AudioManager) {
                audioManager = (AudioManager) systemService;
            } else {
                audioManager = null;
            }
            if (audioManager != null) {
                // Both engines get the same 48000 Hz rate. Recording is started right away, while
                // playback is only initialised here.
                final int nativeSampleRate = 48000;
                bufferSize = initPlaybackEngine(nativeSampleRate);
                initRecordingEngine(nativeSampleRate);
                startRecordingEngine();
                audioManager.setSpeakerphoneOn(true);
            }

            // Covers both a missing AudioManager (bufferSize still 0) and an engine that reported
            // no buffer. The thrown exception goes straight to the catch below, which only records
            // it, so construction carries on.
            if (bufferSize <= 0) {
                throw new Exception("playbackBufferSize == 0");
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Assigned after the try, so the final field gets exactly one value on every path.
        playbackBufferSize = bufferSize;

        // The flow chain is built even when engine setup failed. Each step wraps the one before
        // it, and the result is shared on GlobalScope while anyone collects it.
        final Flow recordingFlow = FlowKt.flow(new AudioRecordingLoop(this));
        final Flow startedFlow = FlowKt.onStart(recordingFlow, new ToggleRecordingAction(this, null));
        final Flow errorState = FlowKt.onCompletion(startedFlow, new RecordingErrorHandler(this, null));

        // WhileSubscribed(0, Long.MAX_VALUE) starts the upstream chain, and with it the onStart
        // action, when the first collector arrives. It cancels the chain, which runs the
        // onCompletion action, as soon as the last collector leaves. A replay of 0 means a new
        // collector sees only values emitted after it joins.
        audioState = FlowKt.shareIn(errorState, GlobalScope.INSTANCE, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0);
    }

    // Give the recording flow lambdas access to the private native engine calls.
    public static final void accessPausePlaybackEngine(AudioRepository repository) {
        repository.pausePlaybackEngine();
    }

    public static final void accessPlayAudio(AudioRepository repository, short[] data) {
        repository.playAudio(data);
    }

    public static final short[] accessReadAudio(AudioRepository repository) {
        return repository.readAudio();
    }

    /**
     * The boolean returned by startPlaybackEngine is dropped here.
     */
    public static final void accessStartPlaybackEngine(AudioRepository repository) {
        repository.startPlaybackEngine();
    }

    public static final void accessToggleRecording(AudioRepository repository) {
        repository.toggleRecording();
    }
}
