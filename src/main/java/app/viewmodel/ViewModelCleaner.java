/*
 * Notifies retained-lifecycle listeners that their owner has been cleared. It may be called only
 * on the main thread.
 */
package app.viewmodel;

import android.os.Looper;

import androidx.lifecycle.i0_2;

import com.bumptech.glide.c_2;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

import java.util.HashSet;
import java.util.Iterator;

public final class ViewModelCleaner {
    /**
     * Listeners notified by clear. clear does not empty this set, so calling clear again notifies
     * the same listeners again.
     */
    public final HashSet pending = new HashSet();

    public final void clear() {
        // Caches the main looper's thread in c_2.e on first use. Later calls compare against the
        // cached thread.
        if (c_2.e == null) {
            c_2.e = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != c_2.e) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // HashSet iteration order is unspecified, so listeners must not depend on the order of
        // onCleared calls.
        Iterator iterator = pending.iterator();
        while (iterator.hasNext()) {
            ((RetainedLifecycle.OnClearedListener) iterator.next()).onCleared();
        }
    }
}
