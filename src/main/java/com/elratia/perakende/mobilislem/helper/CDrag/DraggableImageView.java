/*
 * Tracks each gesture from down to up in its fields: the down position, the offset between finger
 * and view, and whether the finger has moved far enough to count as a drag. Moves place the view
 * at the finger position plus the offset, clamped inside the parent. Up fires a click only when
 * the touch was not a drag.
 */
package com.elratia.perakende.mobilislem.helper.CDrag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating image button that the user can drag around its parent. A touch that does not move
 * counts as a click.
 */
public class DraggableImageView extends AppCompatImageView {
    /**
     * Raw screen coordinates at touch down; they are the origin for the 10-pixel drag threshold.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Offset from finger to view. For example, a view at x 200 touched at raw x 250 gives -50, so
     * moving the finger to 300 puts the view at 250 without a jump.
     */
    private float offsetX;
    private float offsetY;
    private boolean dragged;

    public DraggableImageView(Context context) {
        super(context);
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                offsetX = getX() - downRawX;
                offsetY = getY() - downRawY;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once the finger moves more than 10 pixels on either axis, the gesture stays a
                // drag even if the finger returns.
                if (Math.abs(event.getRawX() - downRawX) > 10 || Math.abs(event.getRawY() - downRawY) > 10) {
                    dragged = true;
                }
                if (dragged) {
                    View parent = (View) getParent();
                    // Clamped to the range 0 to parent width minus own width. For example, with a
                    // parent 1080 wide and a view 150 wide, a wanted x of 1000 becomes 930.
                    float x = Math.max(0, Math.min(parent.getWidth() - getWidth(), event.getRawX() + offsetX));
                    float y = Math.max(0, Math.min(parent.getHeight() - getHeight(), event.getRawY() + offsetY));
                    setX(x);
                    setY(y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Only a touch that never passed the threshold clicks, so a drag never triggers
                // the click listener.
                if (!dragged) {
                    performClick();
                }
                return true;
            default:
                // Cancel and other actions get the default handling, so a cancelled gesture fires
                // no click.
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        // Delegates to the default, which runs the click listener; onTouchEvent calls it for a
        // tap.
        return super.performClick();
    }
}
