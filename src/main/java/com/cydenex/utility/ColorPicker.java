/*
 * onDraw paints a left-to-right gradient through HUES over the whole view. A touch maps its x
 * position to a hue from 0 to 360 at full saturation and value, stores and redraws the colour,
 * then notifies the listener.
 */
package com.cydenex.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A hue bar: touching it picks that hue as the colour and tells the listener. */
public class ColorPicker extends View {
    public interface OnColorChangeListener {
        void onColorChange(int color);
    }

    /**
     * Seven evenly spaced stops, 60 degrees apart, match the HSV hue circle; red at both ends
     * closes the circle.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint paint = new Paint();
    private int color = Color.RED;
    private OnColorChangeListener listener;

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shader is rebuilt on every draw so it follows the current width.
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        // Example: with width 300, x = 150 gives hue 180 (cyan) and x = 300 gives 360. A zero
        // width gives hue 0.
        float hue = getWidth() == 0 ? 0 : 360f * x / getWidth();
        // The modulo turns 360 at the right edge into 0, which is red again.
        setColor(Color.HSVToColor(new float[]{hue % 360f, 1f, 1f}));
        if (listener != null) {
            listener.onColorChange(color);
        }
        // Down, move and up are all consumed, so a drag keeps recolouring and calls the listener
        // for each event.
        return true;
    }
}
