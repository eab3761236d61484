// Stand-in for the QR scanner library's inactivity timer (the qrmodule library is not served):
// closes the scanning activity after five minutes without a scan.
package timer;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Finishes the activity five minutes after construction or the last onActivity call, unless
 * shutdown cancels it.
 */
public final class InactivityTimer {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        finisher = new Runnable() {
            @Override
            public void run() {
                InactivityTimer.this.activity.finish();
            }
        };
        onActivity();
    }

    /** A scan happened: the five minutes start again. */
    public void onActivity() {
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(finisher);
    }
}
