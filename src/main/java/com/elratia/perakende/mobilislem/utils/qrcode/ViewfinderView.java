/*
 * Draws the scanning overlay around the framing rectangle supplied by CameraManager: a mask
 * outside it, a two-pixel border, a pulsing horizontal laser line across its middle, a hint text
 * below it, and dots for candidate result points. Points arrive through addPossibleResultPoint
 * between frames. Each onDraw takes the collected set and draws it with large dots, then draws the
 * previous frame's set with small dots. onDraw schedules its own redraw of the frame area after
 * 100 ms, so the laser alpha keeps cycling while a framing rect exists.
 */
package com.elratia.perakende.mobilislem.utils.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

import me.ydcool.lib.qrmodule.camera.CameraManager;

public final class ViewfinderView extends View
{
    /**
     * One alpha per frame; the index advances on each draw, so the laser fades up and down over 8
     * frames, about 0.8 s at the 100 ms redraw interval.
     */
    private static final int[] scannerAlphas = new int[]{0, 64, 128, 192, 255, 192, 128, 64};

    private final Paint paint = new Paint();

    /**
     * Points drawn as large dots in the previous frame, or null if that frame had none.
     */
    private Collection<ResultPoint> lastPossibleResults;

    private final int laserColor;
    private final int frameColor;
    private final int maskColor;
    private final int resultPointColor;
    private String hintText;
    private int scannerAlphaIndex;
    /**
     * Points gathered since the last draw. onDraw replaces this set with a new one instead of
     * clearing it, because the old set is kept as lastPossibleResults.
     */
    private HashSet possibleResultPoints;

    public ViewfinderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        float density = context.getResources().getDisplayMetrics().scaledDensity;

        // Multiplying by scaledDensity makes 15 behave like sp, following the user's font scale.
        paint.setTextSize(density * 15f);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        maskColor = getContext().getResources().getColor(R.color.viewfinder_mask);
        getContext().getResources().getColor(R.color.result_view);
        frameColor = getContext().getResources().getColor(R.color.viewfinder_frame);
        laserColor = getContext().getResources().getColor(R.color.viewfinder_laser);
        resultPointColor = getContext().getResources().getColor(R.color.possible_result_points);

        hintText = context.getString(R.string.general_scan_hint);

        scannerAlphaIndex = 0;
        possibleResultPoints = new HashSet(5);
    }

    public void addPossibleResultPoint(ResultPoint resultPoint)
    {
        possibleResultPoints.add(resultPoint);
    }

    public void refreshFrame()
    {
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        Rect frame = CameraManager.get().getFramingRect();

        // With no framing rect, the method returns before postInvalidateDelayed, so nothing is
        // drawn and this method schedules no further redraw.
        if (frame == null) return;

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // darken the area outside the frame
        paint.setColor(maskColor);
        // Four strips cover everything outside the frame. The +1 offsets start the right and
        // bottom strips one pixel past frame.right and frame.bottom.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // boundary
        paint.setColor(frameColor);
        // Each border side is a 2-pixel-thick strip along one edge of the frame.
        canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + 2, paint);
        canvas.drawRect(frame.left, frame.top + 2, frame.left + 2, frame.bottom - 1, paint);
        canvas.drawRect(frame.right - 1, frame.top, frame.right + 1, frame.bottom - 1, paint);
        canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1, frame.bottom + 1, paint);

        // laser
        paint.setColor(laserColor);
        paint.setAlpha(scannerAlphas[scannerAlphaIndex]);
        // Wraps modulo 8, so after index 7 the next draw uses index 0.
        this.scannerAlphaIndex = (scannerAlphaIndex + 1) % scannerAlphas.length;
        // Example: top 100 and height 300 give middle 250, so the laser spans y 249 to 252, 3
        // pixels tall.
        int middle = frame.height() / 2 + frame.top;
        canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);

        //words
        paint.setColor(Color.WHITE);
        // The text is centered on the frame, with its baseline a quarter of the frame height below
        // the bottom edge.
        canvas.drawText(hintText, frame.centerX(), frame.bottom + frame.height() / 4, paint);

        Collection currentPossible = possibleResultPoints;
        Collection currentLast = lastPossibleResults;
        if (currentPossible.isEmpty())
        {
            lastPossibleResults = null;
        } else
        {
            possibleResultPoints = new HashSet(5);
            lastPossibleResults = currentPossible;
            paint.setAlpha(255);
            paint.setColor(resultPointColor);

            for (Object aCurrentPossible : currentPossible)
            {
                ResultPoint point = (ResultPoint) aCurrentPossible;
                // Point coordinates are offset by the frame's top-left, so they are taken as
                // relative to the frame.
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
            }
        }
        if (currentLast != null)
        {
            paint.setAlpha(127);
            paint.setColor(resultPointColor);

            for (Object aCurrentLast : currentLast)
            {
                ResultPoint point = (ResultPoint) aCurrentLast;
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
            }
        }

        // Only the frame region is invalidated, so the mask outside it is not redrawn by this
        // call.
        postInvalidateDelayed(100L, frame.left, frame.top, frame.right, frame.bottom);
    }
}
