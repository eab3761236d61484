/*
 * Runs a dialog-showing callback through AsyncTask. The empty background step makes the callback
 * wait for a later turn of the main thread. The activity is checked at that point, not when the
 * task is created.
 */
package com.elratia.perakende.mobilislem.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;

/**
 * Shows a dialog once the current work on the main thread is done: the background step does
 * nothing, and the callback runs on the main thread afterwards, unless the activity is finishing
 * by then.
 */
public class DialogLoadTask extends AsyncTask<Void, Void, Void> {

    /**
     * Shows the dialog; the caller decides what else happens with it.
     */
    public interface DialogCallback {
        void show();
    }

    private final Activity activity;
    private final DialogCallback callback;

    /**
     * The dialog is the one the callback shows; the callback reads it itself, since the caller
     * may replace it before the task runs.
     */
    public DialogLoadTask(Activity activity, Dialog dialog, DialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The background step does no work, so the task exists only to get the onPostExecute call
        // on the main thread.
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // By the time this runs the activity may be finishing, and showing a dialog then is
        // skipped. A null activity or a null callback also skips it.
        if (activity != null && !activity.isFinishing() && callback != null) {
            callback.show();
        }
    }
}
