/*
 * Compresses a bitmap to JPEG and returns the bytes as one line of Base64 text.
 */
package com.elratia.perakende.mobilislem.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Turns a photo into the Base64 text of its JPEG, as the meter-reading service takes it.
 */
public final class ImageBase64Encoder {

    private ImageBase64Encoder() {
    }

    public static String encode(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The quality is 90 out of 100. The whole image is held in memory before it is encoded.
        image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP leaves out the line breaks that Base64.DEFAULT would insert every 76 characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
