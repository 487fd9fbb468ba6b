/*
 * Adapts an animation listener so that only the end of an animation does anything: it invokes the
 * stored action. Start and repeat events are ignored.
 */
package app.ui;

import android.view.animation.Animation;

import functions.Action;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final Action listener;

    public AnimationEndListener(Action listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This runs on every end event, so an animation that is started again triggers the action
        // again.
        listener.invoke();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
