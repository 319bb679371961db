/*
 * Draws a vertical column of letters and turns touches on it into letter callbacks.
 * dispatchTouchEvent maps the touch height to an index, stores it in selectedIndex and informs the
 * AssortListener; onDraw reads selectedIndex to paint that letter in a highlight color. A press,
 * or a drag onto a new slot, reports the letter; lifting, cancelling or moving outside the column
 * reports a release and clears the highlight.
 */
package com.zenvara.android.allset.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.zenvara.android.allset.common.image.ScreenUtils;

public class AssortView extends Button {
    /**
     * Touch mapping and drawing both split the view height by this array's length, so editing it
     * changes the number of slots.
     */
    public String[] letters = {"A", "B", "C", "D", "E",
            "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z"};
    private Paint paint = new Paint();
    /**
     * -1 means no highlight; any other value indexes letters.
     */
    private int selectedIndex = -1;
    private AssortListener listener;

    public AssortView(Context context) {
        super(context);
    }

    public AssortView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssortView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAssortListener(AssortListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Example: height 520, y 130 gives 130 / 520 * 26 = 6.5, truncated to 6, so "G". A y at or
        // past the bottom edge gives 26 or more and is treated as outside.
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (index >= 0 && index < letters.length) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    selectedIndex = index;
                    if (null != listener) {
                        listener.onLetterSelected(letters[selectedIndex]);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Reports only when the finger crosses into another slot, so moving within one
                    // letter does not repeat the callback.
                    if (selectedIndex != index) {
                        selectedIndex = index;
                        if (null != listener) {
                            listener.onLetterSelected(letters[selectedIndex]);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (null != listener) {
                        listener.onLetterReleased();
                    }
                    selectedIndex = -1;
                    break;
            }
        }
        else {
            // Runs for every event outside the column, so a drag that stays outside sends
            // onLetterReleased repeatedly.
            selectedIndex = -1;
            if (null != listener) {
                listener.onLetterReleased();
            }
        }

        invalidate();
        // Consumes every event without calling super, so the Button's own touch handling does not
        // run.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: a height of 530 gives slots of 20 px.
        int singleHeight = height / letters.length;
        for (int i = 0, len = letters.length; i < len; i++) {
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.DEFAULT);
            if (i == selectedIndex) {
                paint.setColor(0xFFF0CA21);
                paint.setTextSize(ScreenUtils.dpToPx(10));
            }
            else {
                paint.setColor(Color.WHITE);
                paint.setTextSize(ScreenUtils.dpToPx(10));
            }

            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // Places the text baseline at the bottom of slot i, e.g. i = 0 with 20 px slots draws
            // at y 20.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // Clears all paint settings, which is why anti-alias and typeface are set again at the
            // top of each pass.
            paint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
