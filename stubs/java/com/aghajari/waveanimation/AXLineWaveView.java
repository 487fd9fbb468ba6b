/*
 * Stand-in for the AXLineWaveView widget of the AXWaveAnimation library (com.aghajari.waveanimation),
 * which no registry serves. The app's view helpers hold this view in a field typed AXWaveView and
 * call setAmplitude(float) on it, so here it is an AXWaveView that draws the wave as a single
 * stroked line instead of a filled shape. Amplitude scale as in AXWaveView.
 */
package com.aghajari.waveanimation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class AXLineWaveView extends AXWaveView {

    public AXLineWaveView(Context context) {
        this(context, null);
    }

    public AXLineWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AXLineWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF2196F3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        float mid = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float h = waveHeight();
        float prevX = left;
        float prevY = mid - waveY(0, width, h);
        for (float x = 2f; x <= width; x += 2f) {
            float y = mid - waveY(x, width, h);
            canvas.drawLine(prevX, prevY, left + x, y, paint);
            prevX = left + x;
            prevY = y;
        }
    }
}
