/*
 * Builds an ACTION_SEND intent from the builder's values and starts it. A file image is first
 * turned into a FileProvider URI, and the intent goes to the chosen network's app when that app
 * can handle it. Otherwise it goes through a chooser. The builder is the only way to create an
 * instance, and each instance shares once per share() call.
 */
package com.elratia.perakende.mobilislem.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares an image with a message and a link, to the chosen network's app (1 Facebook, 2 Twitter)
 * or, where that app is not installed, through the system's share sheet.
 */
public final class ShareHelper {

    /**
     * The authority must match the FileProvider declared in the app manifest, or getUriForFile
     * throws.
     */
    private static final String FILE_PROVIDER = "com.elratia.perakende.mobilislem.android.fileprovider";

    private final Context context;
    private final Uri imageUri;
    private final String message;
    private final String url;
    private final int platform;

    private ShareHelper(ShareBuilder builder) {
        context = builder.context;
        imageUri = builder.imageUri;
        message = builder.message;
        url = builder.url;
        platform = builder.platform;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // For example, the message "Hello" with the url "x" gives "Hello x"; without a url only
        // the message is sent.
        intent.putExtra(Intent.EXTRA_TEXT, url == null ? message : message + " " + url);
        if (imageUri == null) {
            intent.setType("text/plain");
        } else {
            // Other apps may read a file only through the app's FileProvider.
            Uri stream = "file".equals(imageUri.getScheme())
                    ? FileProvider.getUriForFile(context, FILE_PROVIDER, new File(imageUri.getPath()))
                    : imageUri;
            intent.putExtra(Intent.EXTRA_STREAM, stream);
            intent.setType("image/png");
            // Without this flag the receiving app could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Any platform other than 1 or 2, including the builder's default of 0, targets no app and
        // goes straight to the chooser.
        String networkApp = platform == 1 ? "com.facebook.katana" : platform == 2 ? "com.twitter.android" : null;
        if (networkApp != null) {
            intent.setPackage(networkApp);
            // If the app is not installed, nothing resolves the intent, so the package is cleared
            // and the intent falls back to the chooser.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent.setPackage(null);
            }
        }
        // The chooser's title is null, so the system shows its default one.
        Intent start = intent.getPackage() == null ? Intent.createChooser(intent, null) : intent;
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity requires a new task.
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(start);
    }

    public static final class ShareBuilder {
        private final Context context;
        private Uri imageUri;
        private String message;
        private String url;
        private int platform;

        public ShareBuilder(Context context) {
            this.context = context;
        }

        public ShareBuilder setImageUri(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public ShareBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ShareBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * 1: Facebook, 2: Twitter.
         */
        public ShareBuilder setPlatform(int platform) {
            this.platform = platform;
            return this;
        }

        public ShareHelper build() {
            return new ShareHelper(this);
        }
    }
}
