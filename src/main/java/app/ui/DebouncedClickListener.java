/*
 * A click listener that forwards a click to the wrapped listener only when more than
 * intervalMillis have passed since the last forwarded click. The time of the last accepted click
 * is stored in a view tag under a fixed key, so listeners on the same view share one debounce
 * window. Every click is logged with its elapsed time, including clicks that are dropped.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {


    public final long intervalMillis;
    public final View.OnClickListener listener;
    public final View view;

    public DebouncedClickListener(View view, long intervalMillis, View.OnClickListener listener) {
        super();
        this.view = view;
        this.intervalMillis = intervalMillis;
        this.listener = listener;
    }

    @Override
    public void onClick(View clicked) {
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$this_singleClick");
        View.OnClickListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$onClickListener");
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = com.bumptech.glide.LogTags.tagOf(view);
        // The time of the last accepted click is kept as a tag on the view.
        Object tag = view.getTag(1766613342);
        Long lastClick = tag instanceof Long ? (Long) tag : null;
        Log.i(logTag, "singleClick " + (currentTimeMillis - (lastClick != null ? lastClick.longValue() : 0L)));
        Object currentTag = view.getTag(1766613342);
        Long lastAccepted = currentTag instanceof Long ? (Long) currentTag : null;
        // With no tag, the last time counts as 0, so the first click passes. Example: interval 500
        // and last click 1000. A click at 1400 gives 400, which is not above 500, so it is
        // dropped. A click at 1501 gives 501, so it passes.
        if (currentTimeMillis - (lastAccepted != null ? lastAccepted.longValue() : 0L) > intervalMillis) {
            view.setTag(1766613342, Long.valueOf(currentTimeMillis));
            // The stored view is passed on, not the clicked argument.
            listener.onClick(view);
        }
    }
}
