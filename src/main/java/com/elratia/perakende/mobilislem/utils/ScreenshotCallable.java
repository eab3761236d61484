/*
 * Captures the current activity window as a Bitmap from the decor view's drawing cache, cropped to
 * leave out the status bar. The raw Callable returns Object, so callers cast the result to Bitmap.
 */
package com.elratia.perakende.mobilislem.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;

import java.util.concurrent.Callable;

final class ScreenshotCallable implements Callable {
    final Activity activity;

    ScreenshotCallable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() throws Exception {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The top of the visible display frame is taken as the status bar height; the crop starts
        // there and spans the display width and the remaining height.
        int statusBarHeight = rect.top;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        bitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight, size.x, size.y - statusBarHeight);
        view.destroyDrawingCache();
        return bitmap;
    }
}
