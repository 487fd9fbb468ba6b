/*
 * Stand-in for the app's native audio engine, libaudio-engine.so (its source and binary are not in
 * the tree and no registry serves them). It implements the nine native methods that
 * com.priretia.bluetoothlive.data.AudioRepository declares, for a host with no audio device:
 *
 *   stand-in microphone: while recording is on, readAudio() returns the next 20 ms chunk
 *     (960 samples at 48 kHz) of 16-bit mono samples from the file named by the Java system
 *     property "audio.engine.mic.file", or else the environment variable AUDIO_ENGINE_MIC_FILE.
 *     The setting is read each time recording is turned on, and the file is read from its start.
 *     It holds raw signed 16-bit little-endian PCM at the recording rate (48 kHz mono), or a WAV
 *     file of that format (its header is skipped; its format is not converted). Chunks come out in
 *     real time: each call returns once the chunk's 20 ms would have been recorded. With recording
 *     off, no file set, a file that cannot be opened, or the file's end reached, readAudio() waits
 *     one chunk time and returns null (no samples).
 *   stand-in speaker: playAudio(samples) appends the samples as raw signed 16-bit little-endian PCM
 *     (48 kHz mono) to the file named by the Java system property "audio.engine.speaker.file", or
 *     else the environment variable AUDIO_ENGINE_SPEAKER_FILE (read at each call; none set: the
 *     samples are dropped). Like a paused output stream that keeps what is written, samples given
 *     while playback is paused are kept too (appended).
 *
 * Engine calls: initPlaybackEngine(rate) returns the playback block size (20 ms of samples);
 * startPlaybackEngine()/pausePlaybackEngine() start and pause playback; initRecordingEngine(rate)
 * and startRecordingEngine() set up the input (recording stays off); toggleRecording() turns
 * recording on or off and returns whether it is now on (false if the input is not started);
 * destroy() stops everything. There is one engine per process.
 */
#define _POSIX_C_SOURCE 200809L

#include <jni.h>

#include <errno.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define CHUNK_MS 20
#define MAX_RATE 384000

static pthread_mutex_t engine_lock = PTHREAD_MUTEX_INITIALIZER;
static int playback_rate;
static int playback_ready;
static int playing;
static int recording_rate;
static int recording_started;
static int recording;
static FILE *mic;
static struct timespec next_due;

/* The Java system property, else the environment variable; a new string or NULL. */
static char *setting(JNIEnv *env, const char *property, const char *variable) {
    char *result = NULL;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system != NULL && !(*env)->ExceptionCheck(env)) {
        jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                "(Ljava/lang/String;)Ljava/lang/String;");
        if (get != NULL && !(*env)->ExceptionCheck(env)) {
            jstring key = (*env)->NewStringUTF(env, property);
            if (key != NULL && !(*env)->ExceptionCheck(env)) {
                jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, key);
                if (value != NULL && !(*env)->ExceptionCheck(env)) {
                    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
                    if (chars != NULL) {
                        if (chars[0] != '\0') {
                            result = strdup(chars);
                        }
                        (*env)->ReleaseStringUTFChars(env, value, chars);
                    }
                }
                if (value != NULL) {
                    (*env)->DeleteLocalRef(env, value);
                }
                (*env)->DeleteLocalRef(env, key);
            }
        }
        (*env)->DeleteLocalRef(env, system);
    }
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
    }
    if (result == NULL) {
        const char *value = getenv(variable);
        if (value != NULL && value[0] != '\0') {
            result = strdup(value);
        }
    }
    return result;
}

static void add_ns(struct timespec *t, long long ns) {
    long long total = (long long) t->tv_nsec + ns;
    t->tv_sec += (time_t) (total / 1000000000LL);
    t->tv_nsec = (long) (total % 1000000000LL);
    if (t->tv_nsec < 0) {
        t->tv_nsec += 1000000000L;
        t->tv_sec -= 1;
    }
}

static long long diff_ns(const struct timespec *a, const struct timespec *b) {
    return (long long) (a->tv_sec - b->tv_sec) * 1000000000LL + (a->tv_nsec - b->tv_nsec);
}

static void sleep_until(const struct timespec *when) {
    while (clock_nanosleep(CLOCK_MONOTONIC, TIMER_ABSTIME, when, NULL) == EINTR) {
    }
}

static void sleep_one_chunk(void) {
    struct timespec when;
    clock_gettime(CLOCK_MONOTONIC, &when);
    add_ns(&when, CHUNK_MS * 1000000LL);
    sleep_until(&when);
}

/* Leaves the file at its samples: after a WAV header's "data" chunk header, else at its start. */
static void skip_wav_header(FILE *file) {
    unsigned char head[12];
    if (fread(head, 1, 12, file) == 12 && memcmp(head, "RIFF", 4) == 0 && memcmp(head + 8, "WAVE", 4) == 0) {
        unsigned char chunk[8];
        while (fread(chunk, 1, 8, file) == 8) {
            unsigned long size = chunk[4] | (chunk[5] << 8) | (chunk[6] << 16) | ((unsigned long) chunk[7] << 24);
            if (memcmp(chunk, "data", 4) == 0) {
                return;
            }
            if (fseek(file, (long) (size + (size & 1)), SEEK_CUR) != 0) {
                break;
            }
        }
    }
    rewind(file);
}

static void close_mic(void) {
    if (mic != NULL) {
        fclose(mic);
        mic = NULL;
    }
}

JNIEXPORT jint JNICALL
Java_com_priretia_bluetoothlive_data_AudioRepository_initPlaybackEngine(JNIEnv *env, jobject self, jint sample_rate) {
    (void) env;
    (void) self;
    if (sample_rate <= 0 || sample_rate > MAX_RATE) {
        return -1;
    }
    pthread_mutex_lock(&engine_lock);
    playback_rate = sample_rate;
    playback_ready = 1;
    playing = 0;
    pthread_mutex_unlock(&engine_lock);
    return sample_rate * CHUNK_MS / 1000;
}

JNIEXPORT jboolean JNICALL
Java_com_priretia_bluetoothlive_data_AudioRepository_startPlaybackEngine(JNIEnv *env, jobject self) {
    (void) env;
    (void) self;
    pthread_mutex_lock(&engine_lock);
    playing = playback_ready;
    jboolean started = playing ? JNI_TRUE : JNI_FALSE;
    pthread_mutex_unlock(&engine_lock);
    return started;
}

JNIEXPORT void JNICALL
Java_com_priretia_bluetoothlive_data_AudioRepository_pausePlaybackEngine(JNIEnv *env, jobject self) {
    (void) env;
    (void) self;
    pthread_mutex_lock(&engine_lock);
    playing = 0;
    pthread_mutex_unlock(&engine_lock);
}

JNIEXPORT void JNICALL
Java_com_priretia_bluetoothlive_data_AudioRepository_playAudio(JNIEnv *env, jobject self, jshortArray data) {
    (void) self;
    if (data == NULL) {
        return;
    }
    jsize count = (*env)->GetArrayLength(env, data);
    if (count <= 0) {
        return;
    }
    pthread_mutex_lock(&engine_lock);
    int ready = playback_ready;
    pthread_mutex_unlock(&engine_lock);
    if (!ready) {
        return;
    }
    char *path = setting(env, "audio.engine.speaker.file", "AUDIO_ENGINE_SPEAKER_FILE");
    if (path == NULL) {
        return;
    }
    jshort *samples = malloc((size_t) count * sizeof(jshort));
    unsigned char *bytes = malloc((size_t) count * 2);
    if (samples != NULL && bytes != NULL) {
        (*env)->GetShortArrayRegion(env, data, 0, count, samples);
        for (jsize i = 0; i < count; i++) {
            unsigned short s = (unsigned short) samples[i];
            bytes[2 * i] = (unsigned char) (s & 0xff);
            bytes[2 * i + 1] = (unsigned char) (s >> 8);
        }
        pthread_mutex_lock(&engine_lock);
        FILE *speaker = fopen(path, "ab");
        if (speaker != NULL) {
            fwrite(bytes, 1, (size_t) count * 2, speaker);
            fclose(speaker);
        }
        pthread_mutex_unlock(&engine_lock);
    }
    free(bytes);
    free(samples);
    free(path);
}

JNIEXPORT void JNICALL
Java_com_priretia_bluetoothlive_data_AudioRepository_initRecordingEngine(JNIEnv *env, jobject self, jint sample_rate) {
    (void) env;
    (void) self;
    pthread_mutex_lock(&engine_lock);
    if (sample_rate > 0 && sample_rate <= MAX_RATE) {
        recording_rate = sample_rate;
    }
    recording = 0;
    recording_started = 0;
    close_mic();
    pthread_mutex_unlock(&engine_lock);
}

JNIEXPORT jboolean JNICALL
Java_com_priretia_bluetoothlive_data_AudioRepository_startRecordingEngine(JNIEnv *env, jobject self) {
    (void) env;
    (void) self;
    pthread_mutex_lock(&engine_lock);
    recording_started = recording_rate > 0;
    jboolean started = recording_started ? JNI_TRUE : JNI_FALSE;
    pthread_mutex_unlock(&engine_lock);
    return started;
}

JNIEXPORT jboolean JNICALL
Java_com_priretia_bluetoothlive_data_AudioRepository_toggleRecording(JNIEnv *env, jobject self) {
    (void) self;
    char *path = setting(env, "audio.engine.mic.file", "AUDIO_ENGINE_MIC_FILE");
    pthread_mutex_lock(&engine_lock);
    if (recording_started) {
        recording = !recording;
    }
    close_mic();
    if (recording) {
        if (path != NULL) {
            mic = fopen(path, "rb");
            if (mic != NULL) {
                skip_wav_header(mic);
            }
        }
        clock_gettime(CLOCK_MONOTONIC, &next_due);
    }
    jboolean on = recording ? JNI_TRUE : JNI_FALSE;
    pthread_mutex_unlock(&engine_lock);
    free(path);
    return on;
}

JNIEXPORT jshortArray JNICALL
Java_com_priretia_bluetoothlive_data_AudioRepository_readAudio(JNIEnv *env, jobject self) {
    (void) self;
    pthread_mutex_lock(&engine_lock);
    if (!recording || mic == NULL) {
        pthread_mutex_unlock(&engine_lock);
        sleep_one_chunk();
        return NULL;
    }
    size_t wanted = (size_t) recording_rate * CHUNK_MS / 1000;
    unsigned char *bytes = malloc(wanted * 2);
    if (bytes == NULL) {
        pthread_mutex_unlock(&engine_lock);
        sleep_one_chunk();
        return NULL;
    }
    size_t got = fread(bytes, 2, wanted, mic);
    if (got == 0) {
        pthread_mutex_unlock(&engine_lock);
        free(bytes);
        sleep_one_chunk();
        return NULL;
    }
    /* The chunk is due once its samples would have been recorded; a reader more than a second
       behind starts counting again from now instead of catching up in a burst. */
    struct timespec now;
    clock_gettime(CLOCK_MONOTONIC, &now);
    if (diff_ns(&now, &next_due) > 1000000000LL) {
        next_due = now;
    }
    add_ns(&next_due, (long long) got * 1000000000LL / recording_rate);
    struct timespec due = next_due;
    pthread_mutex_unlock(&engine_lock);

    sleep_until(&due);
    jshortArray result = (*env)->NewShortArray(env, (jsize) got);
    if (result != NULL) {
        jshort *samples = malloc(got * sizeof(jshort));
        if (samples != NULL) {
            for (size_t i = 0; i < got; i++) {
                samples[i] = (jshort) (short) (bytes[2 * i] | (bytes[2 * i + 1] << 8));
            }
            (*env)->SetShortArrayRegion(env, result, 0, (jsize) got, samples);
            free(samples);
        }
    }
    free(bytes);
    return result;
}

JNIEXPORT void JNICALL
Java_com_priretia_bluetoothlive_data_AudioRepository_destroy(JNIEnv *env, jobject self) {
    (void) env;
    (void) self;
    pthread_mutex_lock(&engine_lock);
    recording = 0;
    recording_started = 0;
    close_mic();
    playing = 0;
    playback_ready = 0;
    pthread_mutex_unlock(&engine_lock);
}
