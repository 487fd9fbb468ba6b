/*
 * Stand-in for the AXWaveView widget of the AXWaveAnimation library (com.aghajari.waveanimation),
 * which no registry serves. Written from the app's calls only: the view is inflated from a layout
 * and given amplitudes with setAmplitude(float). It draws a filled wave across its width whose
 * height follows the last amplitude: 0 draws a flat line in the middle, 1 (or more) reaches the
 * top and bottom edges. Each new amplitude also moves the wave's phase a little, so a stream of
 * amplitudes looks like a moving wave.
 */
package com.aghajari.waveanimation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class AXWaveView extends View {
    /** Sine periods shown across the view's width. */
    private static final float PERIODS = 2f;
    /** Phase step (radians) per setAmplitude call. */
    private static final float PHASE_STEP = 0.6f;

    private float amplitude;
    private float phase;
    private final Path path = new Path();
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AXWaveView(Context context) {
        this(context, null);
    }

    public AXWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AXWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0x802196F3);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Sets the level to draw; negative values count as 0, values above 1 fill the height. */
    public void setAmplitude(float amplitude) {
        float a = Float.isNaN(amplitude) ? 0f : Math.max(0f, amplitude);
        if (a != this.amplitude) {
            phase += PHASE_STEP;
        }
        this.amplitude = a;
        invalidate();
    }

    public float getAmplitude() {
        return amplitude;
    }

    /** Half the wave's peak-to-peak height in pixels for the current amplitude. */
    final float waveHeight() {
        float usable = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        return Math.max(0f, usable) * Math.min(1f, amplitude);
    }

    /** The wave's y offset from the middle line at the given x. */
    final float waveY(float x, float width, float height) {
        return (float) (height * Math.sin(phase + 2 * Math.PI * PERIODS * x / Math.max(1f, width)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        float mid = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float h = waveHeight();
        // Upper edge follows the wave, lower edge mirrors it, so the area between them is filled.
        path.reset();
        path.moveTo(left, mid);
        for (float x = 0; x <= width; x += 2f) {
            path.lineTo(left + x, mid - Math.abs(waveY(x, width, h)));
        }
        for (float x = width; x >= 0; x -= 2f) {
            path.lineTo(left + x, mid + Math.abs(waveY(x, width, h)));
        }
        path.close();
        canvas.drawPath(path, paint);
        // A thin middle line keeps the view visible at amplitude 0.
        canvas.drawRect(left, mid - 1f, left + width, mid + 1f, paint);
    }
}
