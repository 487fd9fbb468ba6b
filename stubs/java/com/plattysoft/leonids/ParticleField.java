/*
 * Stand-in for the Leonids particle library (com.plattysoft.leonids), which no registry serves:
 * the view that ParticleSystem lays over the activity's content view to draw its live particles.
 */
package com.plattysoft.leonids;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

/**
 * Draws each particle of the list shared with ParticleSystem at its start point plus speed times
 * age, rotated about itself; ParticleSystem sets now before each invalidate.
 */
class ParticleField extends View {
    private final List<Particle> particles;
    private final Drawable drawable;
    private final int halfWidth;
    private final int halfHeight;
    long now;

    ParticleField(Context context, List<Particle> particles, Drawable drawable) {
        super(context);
        this.particles = particles;
        this.drawable = drawable;
        int fallback = (int) (16 * context.getResources().getDisplayMetrics().density);
        int w = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : fallback;
        int h = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : fallback;
        halfWidth = w / 2;
        halfHeight = h / 2;
        setClickable(false);
        setFocusable(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable == null) {
            return;
        }
        for (Particle particle : particles) {
            long age = Math.max(0L, now - particle.startTime);
            float x = particle.x + particle.speedX * age;
            float y = particle.y + particle.speedY * age;
            int save = canvas.save();
            canvas.rotate(particle.rotation, x, y);
            drawable.setBounds((int) x - halfWidth, (int) y - halfHeight, (int) x + halfWidth, (int) y + halfHeight);
            drawable.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
