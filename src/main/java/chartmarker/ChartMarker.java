/*
 * Builds a popup info bubble from ChartMarkerBuilder settings and places it around an anchor view.
 * The constructor puts the content and an optional pointer into a LinearLayout and wraps that
 * layout in a PopupWindow. show() then measures the layout and offsets the window from the anchor
 * according to gravity. The anchor, gravity and offset copied from the builder are kept for
 * show(), so the anchor must be set before show() is called. Nothing appears until show(), and
 * each build() makes a new window.
 */
package chartmarker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.elratia.perakende.mobilislem.R;

/**
 * Info bubble shown beside an anchor view, in a popup window. Its content is the given view (or a
 * plain text view); the text goes into the content's R.id.text (or the text view named with the
 * content). A tap on the bubble closes it.
 */
public class ChartMarker {

    private final PopupWindow window;
    private final View anchor;
    private final int gravity;
    private final int offset;

    private ChartMarker(final ChartMarkerBuilder builder) {
        anchor = builder.anchor;
        gravity = builder.gravity;
        offset = builder.offset;
        final Context context = builder.context;
        // Turns density-independent sizes into pixels: with density 2, the 8 dp corner becomes 16
        // px and the 10 dp pointer becomes 20 by 20 px.
        final float density = context.getResources().getDisplayMetrics().density;

        View content = builder.content;
        // Without a content view, a plain TextView is made and given R.id.text, the default
        // textViewId, so the text lookup below still finds it.
        if (content == null) {
            content = new TextView(context);
            content.setId(R.id.text);
        }
        // A string resource wins over plain text, and 0 means no resource. If the view under
        // textViewId is missing or is not a TextView, the text is dropped without error.
        if (builder.textRes != 0 && content.findViewById(builder.textViewId) instanceof TextView) {
            ((TextView) content.findViewById(builder.textViewId)).setText(builder.textRes);
        } else if (builder.text != null && content.findViewById(builder.textViewId) instanceof TextView) {
            ((TextView) content.findViewById(builder.textViewId)).setText(builder.text);
        }
        final GradientDrawable background = new GradientDrawable();
        // backgroundColor defaults to 0, which is fully transparent, so the bubble needs a colour
        // to be visible; the pointer is painted in the same colour.
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.roundCorners ? 8 * density : 0);
        content.setBackground(background);

        // TOP and BOTTOM stack the pointer and the content in a column; every other gravity puts
        // them in a row.
        final boolean vertical = gravity == Gravity.TOP || gravity == Gravity.BOTTOM;
        final LinearLayout bubble = new LinearLayout(context);
        bubble.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        bubble.setGravity(Gravity.CENTER);
        View pointer = null;
        // A leader line alone also creates a pointer, and the pointer is drawn as a line whenever
        // leaderLine is set, even if the arrow is also on.
        if (builder.arrow || builder.leaderLine) {
            pointer = new Pointer(context, builder.backgroundColor, gravity, builder.leaderLine);
            pointer.setLayoutParams(new LinearLayout.LayoutParams((int) (10 * density), (int) (10 * density)));
        }
        // The pointer sits on the side facing the anchor.
        final boolean pointerFirst = gravity != Gravity.TOP && gravity != Gravity.START && gravity != Gravity.LEFT;
        // With BOTTOM, END, RIGHT or any other gravity, the pointer goes before the content (above
        // it or to its left); with TOP, START or LEFT it goes after the content.
        if (pointer != null && pointerFirst) bubble.addView(pointer);
        bubble.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (pointer != null && !pointerFirst) bubble.addView(pointer);

        window = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window's own background is transparent, so only the content's background and the
        // pointer are seen.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // An overlay takes the touches outside and closes; dismissOnOutsideTouch closes and lets
        // them through to the screen below.
        window.setFocusable(builder.overlay);
        window.setOutsideTouchable(builder.overlay || builder.dismissOnOutsideTouch);
        // A style of 0 turns off the window's enter and exit animation.
        window.setAnimationStyle(builder.animated ? android.R.style.Animation_Dialog : 0);
        // The tap closes the bubble whatever the overlay and outside-touch settings are.
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Places the bubble on the builder's side of the anchor: END/START beside it, vertically
     * centred; TOP above and BOTTOM below it, horizontally centred.
     */
    public void show() {
        final View content = window.getContentView();
        // Measuring with an unspecified spec gives the bubble's natural size, which is needed
        // because the window has not been laid out yet.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int width = content.getMeasuredWidth();
        final int height = content.getMeasuredHeight();
        // The offsets are measured from the anchor's bottom-left corner, where showAsDropDown puts
        // the window's top-left corner. Take an anchor of 100 by 40, a bubble of 60 by 30 and an
        // offset of 8. END gives x 108 and y -35, so the bubble spans -35 to -5 and its centre
        // meets the anchor's centre at -20. TOP gives x 20 and y -78, which leaves 8 px above the
        // anchor's top at -40.
        int x;
        int y;
        if (gravity == Gravity.END || gravity == Gravity.RIGHT) {
            x = anchor.getWidth() + offset;
            y = -(anchor.getHeight() + height) / 2;
        } else if (gravity == Gravity.START || gravity == Gravity.LEFT) {
            x = -(width + offset);
            y = -(anchor.getHeight() + height) / 2;
        } else if (gravity == Gravity.TOP) {
            x = (anchor.getWidth() - width) / 2;
            y = -(anchor.getHeight() + height + offset);
        } else {
            x = (anchor.getWidth() - width) / 2;
            y = offset;
        }
        window.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        window.dismiss();
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /**
     * Triangle (arrow) or line (leader line) from the bubble towards the anchor.
     */
    private static final class Pointer extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int gravity;
        private final boolean line;

        Pointer(Context context, int color, int gravity, boolean line) {
            super(context);
            this.gravity = gravity;
            this.line = line;
            paint.setColor(color);
            // The stroke width only affects the leader line; the arrow is drawn as a filled path.
            paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            final float w = getWidth();
            final float h = getHeight();
            final boolean vertical = gravity == Gravity.TOP || gravity == Gravity.BOTTOM;
            // The line runs through the middle of the view, along the axis that points towards the
            // anchor.
            if (line) {
                if (vertical) {
                    canvas.drawLine(w / 2, 0, w / 2, h, paint);
                } else {
                    canvas.drawLine(0, h / 2, w, h / 2, paint);
                }
                return;
            }
            final Path path = new Path();
            // The tip points at the anchor. TOP puts the base on the top edge and the tip at the
            // bottom centre. START or LEFT points right, BOTTOM points up, and END, RIGHT and
            // other gravities point left.
            if (gravity == Gravity.TOP) {
                path.moveTo(0, 0); path.lineTo(w, 0); path.lineTo(w / 2, h);
            } else if (gravity == Gravity.START || gravity == Gravity.LEFT) {
                path.moveTo(0, 0); path.lineTo(0, h); path.lineTo(w, h / 2);
            } else if (vertical) {
                path.moveTo(0, h); path.lineTo(w, h); path.lineTo(w / 2, 0);
            } else {
                path.moveTo(w, 0); path.lineTo(w, h); path.lineTo(0, h / 2);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Collects the bubble's settings; build() makes the marker, show() puts it on screen.
     */
    public static class ChartMarkerBuilder {
        private final Context context;
        private View anchor;
        private View content;
        private int backgroundColor;
        /**
         * BOTTOM by default, so a marker built without a gravity appears under its anchor.
         */
        private int gravity = Gravity.BOTTOM;
        /**
         * 0 by default, so the bubble sits right against the anchor unless an offset is given.
         */
        private int offset;
        @StringRes
        private int textRes;
        private String text;
        /**
         * The same default id is given to the TextView made when no content view is set.
         */
        private int textViewId = R.id.text;
        private boolean roundCorners;
        private boolean arrow;
        private boolean leaderLine;
        private boolean animated;
        private boolean overlay;
        private boolean dismissOnOutsideTouch;

        public ChartMarkerBuilder(Context context) {
            this.context = context;
        }

        public ChartMarkerBuilder anchorView(View view) {
            anchor = view;
            return this;
        }

        public ChartMarkerBuilder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public ChartMarkerBuilder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Distance in pixels between the anchor and the bubble.
         */
        public ChartMarkerBuilder offset(int offset) {
            this.offset = offset;
            return this;
        }

        public ChartMarkerBuilder text(@StringRes int text) {
            textRes = text;
            return this;
        }

        public ChartMarkerBuilder text(String text) {
            this.text = text;
            return this;
        }

        /**
         * Keeps the textViewId set earlier, which is R.id.text unless it was changed.
         */
        public ChartMarkerBuilder contentView(View view) {
            content = view;
            return this;
        }

        /**
         * The content, with the id of its text view that takes the text.
         */
        public ChartMarkerBuilder contentView(View view, int textViewId) {
            content = view;
            this.textViewId = textViewId;
            return this;
        }

        public ChartMarkerBuilder roundCorners() {
            roundCorners = true;
            return this;
        }

        public ChartMarkerBuilder showArrow() {
            arrow = true;
            return this;
        }

        /**
         * Turning the arrow off still leaves a leader line drawn, if one was set.
         */
        public ChartMarkerBuilder showArrow(boolean show) {
            arrow = show;
            return this;
        }

        public ChartMarkerBuilder leaderLine() {
            leaderLine = true;
            return this;
        }

        public ChartMarkerBuilder animated() {
            animated = true;
            return this;
        }

        /**
         * Makes the window focusable, and the constructor also lets outside touches close it.
         */
        public ChartMarkerBuilder transparentOverlay() {
            overlay = true;
            return this;
        }

        public ChartMarkerBuilder dismissOnOutsideTouch() {
            dismissOnOutsideTouch = true;
            return this;
        }

        public ChartMarkerBuilder dismissOnOutsideTouch(boolean dismiss) {
            dismissOnOutsideTouch = dismiss;
            return this;
        }

        /**
         * Round corners and an arrow.
         */
        public ChartMarkerBuilder applyDefaultStyle() {
            // The background colour stays at 0 after this, so a colour still has to be set
            // separately.
            return roundCorners().showArrow();
        }

        /**
         * Animated, and closed by a touch outside.
         */
        public ChartMarkerBuilder applyDefaultBehavior() {
            return animated().dismissOnOutsideTouch();
        }

        public ChartMarker build() {
            // Can be called again to make a second, independent marker from the same settings,
            // since the constructor only reads the builder.
            return new ChartMarker(this);
        }
    }
}
