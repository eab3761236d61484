/*
 * Shows a non-cancelable progress dialog with a loading message while a request runs, and reports
 * failures in message dialogs. Start and onError post their dialog work through
 * MobileAppUtils.runOnMainThread. Finish posts to a Handler on the context's main looper, and
 * onErrorResult acts on the calling thread. The progressEnabled flag gates every show and hide, so
 * turning it off keeps the dialog hidden while error messages are still shown.
 */
package app.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.StringRes;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

/**
 * A request callback to handle request with progressDialog.
 * Shows a loading message when a request is started.
 * Hides the message when the request is finished.
 * Error results and errors are shown in a message dialog.
 */
public abstract class ProgressCallback<T> implements RequestCallback<T> {
    private final ProgressDialog progressDialog;
    private final Context context;
    /**
     * Defaults to true and is read when each posted step runs, so a change also affects steps
     * already posted.
     */
    private boolean progressEnabled = true;

    public ProgressCallback(Context context) {
        this.progressDialog = new ProgressDialog(context);
        this.progressDialog.setMessage(context.getString(R.string.loading_str));
        // Not cancelable, so the back key cannot dismiss it; only the hide calls below remove it.
        this.progressDialog.setCancelable(false);
        this.context = context;
    }



    public final Context getContext() {
        return this.context;
    }

    /**
     * Replaces the loading text set in the constructor; i must be a string resource id.
     */
    public final void setMessageRes(@StringRes int i) {
        this.progressDialog.setMessage(this.context.getString(i));
    }

    public final void setProgressEnabled(boolean enabled) {
        this.progressEnabled = enabled;
    }



    @Override
    public void onRequestStart() {
        MobileAppUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                if (ProgressCallback.this.progressEnabled) {
                    ProgressCallback.this.progressDialog.show();
                }
            }
        });
    }



    @Override
    public void onRequestFinish() {
        // A fresh Handler on the context's main looper posts the hide, so finish can be called
        // from any thread.
        new Handler(this.context.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                if (ProgressCallback.this.progressEnabled) {
                    ProgressCallback.this.progressDialog.hide();
                }
            }
        });
    }


    @Override
    public final void onErrorResult(T t) {
        if (this.progressEnabled) {
            this.progressDialog.hide();
        }
        // Results that are not a ResponseModel get no dialog; only the progress dialog is hidden.
        if (t instanceof ResponseModel) {
            DialogUtils.showMessage(this.context, ((ResponseModel) t).getErrorMessage(), this.context.getString(R.string.action_ok));
        }
    }



    @Override
    public void onError(Throwable th) {
        MobileAppUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                if (ProgressCallback.this.progressEnabled) {
                    ProgressCallback.this.progressDialog.hide();
                }
                DialogUtils.showMessage(ProgressCallback.this.getContext(), ProgressCallback.this.getContext().getString(R.string.unexpected_error), ProgressCallback.this.getContext().getString(R.string.action_ok));
            }
        });
    }
}
