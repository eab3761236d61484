// Stand-in for SimpleCropView's CropImageView (not served): shows the bitmap and crops it to the frame;
// in FREE mode the frame starts as the whole image. The drag handles are not rebuilt.
package com.mayank.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {

    public enum CropMode { FREE }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;
    private Rect frame;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        frame = bm == null ? null : new Rect(0, 0, bm.getWidth(), bm.getHeight());
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        if (bitmap != null) {
            frame = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
    }

    /**
     * The frame never moves from the whole image, so this returns a full copy, where the real view
     * returns the part the user framed.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
    }
}
