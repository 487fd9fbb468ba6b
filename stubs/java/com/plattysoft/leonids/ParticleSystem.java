/*
 * Stand-in for the Leonids particle library's ParticleSystem (com.plattysoft.leonids), which no
 * registry serves. Written from the app's one use, the confetti on the Home screen:
 * a system of at most maxParticles copies of one drawable, each living timeToLive ms, given a
 * speed range (dp per ms, optionally within an angle range), an initial rotation range, and then
 * emit(x, y, particlesPerSecond) from one point given in screen coordinates. The particles are
 * drawn by a view (ParticleField) added over the activity's content view; emission goes on, about
 * 30 frames a second on the main looper, until that view leaves the window.
 * Angles are in degrees, clockwise from the positive x axis (screen coordinates, y down).
 */
package com.plattysoft.leonids;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ParticleSystem {
    private static final long FRAME_MS = 33L;

    private final ViewGroup parentView;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final float dpToPixels;
    private final Random random = new Random();
    private final List<Particle> particles = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private float speedMin;
    private float speedMax;
    private int speedAngleMin = 0;
    private int speedAngleMax = 360;
    private int rotationMin;
    private int rotationMax;

    private ParticleField field;
    private float emitterX;
    private float emitterY;
    private float particlesPerMillisecond;
    private long emitStart;
    private long emitted;
    private boolean running;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this(activity, maxParticles, activity.getDrawable(drawableResId), timeToLive);
    }

    public ParticleSystem(Activity activity, int maxParticles, Drawable drawable, long timeToLive) {
        this.parentView = activity.findViewById(android.R.id.content);
        this.maxParticles = maxParticles;
        this.drawable = drawable;
        this.timeToLive = timeToLive;
        this.dpToPixels = activity.getResources().getDisplayMetrics().density;
    }

    /** Speed of each particle, picked between the bounds (dp per ms), in any direction. */
    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        return setSpeedModuleAndAngleRange(speedMin, speedMax, 0, 360);
    }

    /** Speed (dp per ms) and direction (degrees) of each particle, each picked between its bounds. */
    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin * dpToPixels;
        this.speedMax = speedMax * dpToPixels;
        this.speedAngleMin = minAngle;
        this.speedAngleMax = maxAngle;
        return this;
    }

    /** Rotation (degrees) each particle's drawable starts with, picked between the bounds. */
    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        this.rotationMin = minAngle;
        this.rotationMax = maxAngle;
        return this;
    }

    /**
     * Starts emitting particlesPerSecond particles a second from the screen point (emitterX,
     * emitterY). Emission goes on while the particle view stays in the window.
     */
    public void emit(int emitterX, int emitterY, int particlesPerSecond) {
        int[] location = new int[2];
        parentView.getLocationOnScreen(location);
        this.emitterX = emitterX - location[0];
        this.emitterY = emitterY - location[1];
        this.particlesPerMillisecond = particlesPerSecond / 1000f;
        this.emitStart = SystemClock.uptimeMillis();
        this.emitted = 0;
        if (field == null) {
            field = new ParticleField(parentView.getContext(), particles, drawable);
            field.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    stop();
                }
            });
            parentView.addView(field, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (!running) {
            running = true;
            handler.post(frame);
        }
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            onFrame(SystemClock.uptimeMillis());
            handler.postDelayed(this, FRAME_MS);
        }
    };

    private void onFrame(long now) {
        for (Iterator<Particle> it = particles.iterator(); it.hasNext(); ) {
            Particle particle = it.next();
            if (now - particle.startTime > timeToLive) {
                it.remove();
            }
        }
        // One particle at the start, then one per 1/particlesPerSecond seconds, while the pool allows.
        long due = 1 + (long) ((now - emitStart) * particlesPerMillisecond);
        while (emitted < due) {
            emitted++;
            if (particles.size() < maxParticles) {
                particles.add(newParticle(now));
            }
        }
        field.now = now;
        field.invalidate();
    }

    private Particle newParticle(long now) {
        float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
        double angle = Math.toRadians(between(speedAngleMin, speedAngleMax));
        return new Particle(emitterX, emitterY,
                (float) (speed * Math.cos(angle)), (float) (speed * Math.sin(angle)),
                between(rotationMin, rotationMax), now);
    }

    private int between(int min, int max) {
        return max <= min ? min : min + random.nextInt(max - min + 1);
    }

    private void stop() {
        running = false;
        handler.removeCallbacks(frame);
        particles.clear();
    }
}
