/*
 * Draws a ring-shaped progress indicator: a full background circle, with an arc over it whose
 * sweep follows a percentage progress value and whose stroke is painted with a linear gradient
 * from startColor to endColor. The constructor reads initial values from XML attributes and builds
 * two stroke paints. onMeasure forces a square size and computes the arc bounds, onSizeChanged
 * rebuilds the gradient for the current size, and onDraw uses both. The color setters call
 * onSizeChanged directly so the gradient picks up new colors without a real size change.
 * animateProgress moves the value through setProgress with an ObjectAnimator.
 */
package com.elratia.perakende.mobilislem.utils.donutprogress;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.elratia.perakende.mobilislem.R;

public class CircularProgressBar extends View {

    private Paint backgroundPaint;
    private Paint progressPaint;

    /**
     * Percentage of the ring to fill. setProgress caps it at 100, but the value read from XML in
     * the constructor is not capped.
     */
    private float progress = 0;
    /**
     * Field initializers run after super() in the constructor, so getResources() is usable here.
     * These defaults stay in force when the XML omits the stroke attributes.
     */
    private float strokeWidth = getResources().getDimension(R.dimen.default_stroke_width);
    private float backgroundStrokeWidth = getResources().getDimension(R.dimen.default_background_stroke_width);

    private int startColor = Color.BLACK;
    private int endColor = Color.BLACK;
    private int backgroundColor = Color.GRAY;

    /**
     * Degrees where the arc begins. Canvas angles start at 3 o'clock and grow clockwise, so -90
     * starts the arc at the top.
     */
    private int startAngle = -90;

    /**
     * Filled only in onMeasure, so onDraw draws into an empty rect until the first measure pass.
     */
    private RectF arcBounds = new RectF();

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index below, so indices 0 to 5 must match the order of entries in
        // the CircularProgressBar styleable.
        final TypedArray attributesArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CircularProgressBar,
                0, 0);

        try {
            progress = attributesArray.getFloat(2, progress);
            strokeWidth = attributesArray.getDimension(5, strokeWidth);
            backgroundStrokeWidth = attributesArray.getDimension(1, backgroundStrokeWidth);
            startColor = attributesArray.getInt(4, startColor);
            endColor = attributesArray.getInt(3, endColor);
            backgroundColor = attributesArray.getInt(0, backgroundColor);
        } finally {
            attributesArray.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundStrokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // No color is set here because the gradient shader installed in onSizeChanged supplies the
        // stroke color.
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Values above 100 become 100; for example, 130 draws a full circle. ObjectAnimator in
     * animateProgress finds this setter by the name "progress", so renaming it breaks the
     * animation.
     */
    public void setProgress(final float progress) {
        this.progress =
                progress <= 100
                        ? progress
                        : 100;
        invalidate();
    }

    @Override
    public void setBackgroundColor(final int backgroundColor) {
        this.backgroundColor = backgroundColor;

        backgroundPaint.setColor(backgroundColor);
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());

        invalidate();
        requestLayout();
    }

    public void setStartColor(final int startColor) {
        this.startColor = startColor;

        progressPaint.setColor(startColor);
        // A shader on a Paint overrides its color when drawing, so setColor alone would not show.
        // Rebuilding the gradient through onSizeChanged is what makes the new start color appear.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());

        invalidate();
        requestLayout();
    }

    public void setEndColor(final int endColor) {
        this.endColor = endColor;

        progressPaint.setColor(endColor);
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());

        invalidate();
        requestLayout();
    }

    /**
     * Only the start angle is taken from the style. Since size is unaffected, a redraw without a
     * relayout is enough.
     */
    public void setStyle(final chart.DonutStyle style) {
        startAngle = style.getStartAngle();
        invalidate();
    }

    public void animateProgress(final float progress) {
        // With a single target value, the animator reads the start value through getProgress. It
        // then drives setProgress to the target over 1.5 s, slowing toward the end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", progress);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawOval(arcBounds, backgroundPaint);

        // Maps the percentage to sweep degrees: 25 gives 90, and 100 gives 360.
        float angle = 360 * progress / 100;
        // useCenter is false, so only the stroked arc is drawn, not a filled wedge to the center.
        canvas.drawArc(arcBounds, startAngle, angle, false, progressPaint);
    }

    @Override
    protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        // The gradient runs diagonally from startColor at the top-left to endColor at the
        // bottom-right of the view. CLAMP repeats the edge colors outside that line.
        final LinearGradient gradient = new LinearGradient(0, 0, width, height, startColor, endColor, Shader.TileMode.CLAMP);
        progressPaint.setShader(gradient);

        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int widthSize = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        // View should be centered, so we take the minimum value of width and height
        int size =
                widthSize < heightSize
                        ? widthSize
                        : heightSize;

        // Strokes are centered on the path, so the bounds are inset by half the thicker stroke to
        // keep either ring from being clipped.
        float max =
                strokeWidth > backgroundStrokeWidth
                        ? strokeWidth
                        : backgroundStrokeWidth;

        setMeasuredDimension(size, size);
        // Example: size 200 with strokes of 10 and 6 gives max 10, so the bounds run from 5 to 195
        // on both axes.
        arcBounds.set(
                0 + max / 2,
                0 + max / 2,
                size - max / 2,
                size - max / 2
        );
    }
}
