/*
 * The clear icon lives in the right-hand compound-drawable slot. A TextWatcher adds it while the
 * text is non-empty and removes it when the text is empty. onTouchEvent treats a finger lifted in
 * the strip at the right edge as a tap on the icon.
 */
package com.cydenex.utility;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear control at its end, shown while it holds text. Touching the control
 * empties the field and calls the OnClearTouchListener.
 */
public class ClearableEditText extends EditText {

    public interface OnClearTouchListener {
        void onClear();
    }

    private final Drawable clearDrawable;
    private OnClearTouchListener onClearTouchListener;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        // setCompoundDrawables draws a drawable at its own bounds, so without this line the icon
        // would have zero size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        showClear(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also runs for the setText("") in onTouchEvent, which hides the icon again.
                showClear(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnClearTouchListener(OnClearTouchListener listener) {
        onClearTouchListener = listener;
    }

    private void showClear(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only index 2 (right) changes; the left, top and bottom drawables are passed back as they
        // were.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon must be showing and the event must be ACTION_UP. The hit strip starts at width
        // minus right padding minus the icon's width; for example 400 - 16 - 48 gives x >= 336.
        // Other events and touches elsewhere go to EditText as usual.
        if (getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            setText("");
            if (onClearTouchListener != null) {
                onClearTouchListener.onClear();
            }
            // Consuming the event here keeps super from handling the tap, so the cursor is not
            // moved.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
