/*
 * Splash screen that decides whether the app may continue and then opens MainActivity. A rooted
 * device first gets a continue-or-close alert; otherwise the app version is fetched on a
 * background thread and compared with a fixed minimum, showing an update dialog when needed. init
 * then sends a pre-login request and starts a two-second timer. MainActivity opens only after both
 * have finished, using the requestFinished and timerFinished flags, or at once on a maintenance
 * event. The static helpers give classes in the package, such as the dialog listeners, access to
 * the private dialog and steps.
 */
package com.elratia.perakende.mobilislem.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.utils.AppVersion;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import app.migration.ApiRequests;
import events.MaintenanceEvent;
import io.fabric.sdk.android.services.common.CommonUtils;
import network.ResponseCallback;
import network.ServiceRequestTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends AppCompatActivity {

    /**
     * The two flags are set on the main thread by the request callback and the timer; whichever
     * finishes second opens MainActivity.
     */
    private boolean requestFinished;
    private boolean timerFinished;
    /**
     * Remembers whether the pending update is major, so the return from the store leaves the
     * dialog up instead of continuing.
     */
    private boolean majorUpdate;
    private Dialog updateDialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

            boolean rootEnabled = CommonUtils.isRooted(this);
        if (rootEnabled) {
            updateDialog = DialogUtils.createAlertDialog(this, getString(R.string.rooted_alert), "Devam", "Kapat",
                    new SplashDismissAndProceedClickListener(this), new SplashCloseClickListener(this));
            updateDialog.show();
        } else {
            fetchAppVersion();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Maintenance events are received only while the splash is in the foreground, between
        // onResume and onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("CheckResult")
    private void fetchAppVersion() {
        // The fetch runs on a new thread and its result is delivered on the main thread, so
        // checkVersion and init can touch the UI. A failed fetch is logged and the app proceeds as
        // if no update were needed.
        Observable.fromCallable(new AppVersionCallable())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::checkVersion,
                        e -> {
                            Crashlytics.logException(e);
                            init();
                        });
    }

    private void checkVersion(AppVersion appVersion) {
        String version, minVersion;
        version = appVersion.getVersion();
        minVersion = "3.3.3";
        String verArr[], minVerArr[];
        minVerArr = minVersion.split("\\.");
        verArr = version.split("\\.");

        int length = minVerArr.length;
        int i;
        for (i = 0; i < length && i < verArr.length; i++) {
            if (!minVerArr[i].equals(verArr[i]))
                break;
        }
        // When the loop stopped at a differing part, those numeric parts decide. When one version
        // ran out, the longer one counts as greater.
        if (i < minVerArr.length && i < verArr.length) {
            int diff = Integer.valueOf(minVerArr[i]).compareTo(Integer.valueOf(verArr[i]));
            length = Integer.signum(diff);
        } else {
            int signum = Integer.signum(minVerArr.length - verArr.length);
            length = signum;
        }
        final int minVersionCompareResult = length;
        if (minVersionCompareResult == -1) {
            // Any increment other than "major", compared case-insensitively, gets a dialog with a
            // second button and listener. A major update gets only the update button.
            majorUpdate = appVersion.getIncrement().equalsIgnoreCase("major");
            if (majorUpdate) {
                getString(R.string.device_update);
                updateDialog = DialogUtils.createAlertDialog(this, getString(R.string.ddevice_update_text),
                        getString(R.string.update), null, new SplashContinueClickListener(this), null);
            } else {
                getString(R.string.device_update);
                updateDialog = DialogUtils.createAlertDialog(this, getString(R.string.ddevice_update_text),
                        getString(R.string.update), null, new SplashContinueAltClickListener(this), new SplashOkClickListener(this));
            }

            updateDialog.show();
        } else {
            init();
        }
    }

    private void init() {
        AsyncTask<Object, String, String> task = new ServiceRequestTask(SplashActivity.this, requestCallback, false);
        // Sends the pre-login validation with empty customer number and phone. Any response,
        // whatever its content, marks the request finished.
        String url = ApiRequests.buildApiUrl(SplashActivity.this, "prelogin/preLoginValidation");
        JSONObject request = new JSONObject();
        try {
            request.put("CustomerNumber", "");
            request.put("Phone", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        task.execute(url, "POST", request.toString());
        // The timer keeps the splash visible for at least two seconds even when the request
        // returns sooner.
        new SplashCountDownTimer().start();
    }

    ResponseCallback requestCallback = new ResponseCallback() {
        @Override
        public void onResponse(Message msg) {
            requestFinished = true;
            if (timerFinished) {
                openMainActivity(false);
            }
        }
    };

    public final class SplashCountDownTimer extends CountDownTimer {
        public SplashCountDownTimer() {
            super(2000, 100);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Do nothing
        }

        @Override
        public void onFinish() {
            // Opens MainActivity only if the request has already answered; otherwise the request
            // callback does it.
            timerFinished = true;
            if (requestFinished) {
                openMainActivity(false);
            }
        }
    }

    private void openMainActivity(boolean isMaint) {
        // Opens it once: after a maintenance reply the request and the timer still finish.
        if (isFinishing()) {
            return;
        }
        Intent i = new Intent(this, MainActivity.class);
        // Clearing the task leaves MainActivity as the only activity, so Back cannot return to the
        // splash.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("MAINTENANCE", isMaint);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Subscribe
    public void inMaintanence(MaintenanceEvent event){
        openMainActivity(true);
    }

    static Dialog getUpdateDialog(SplashActivity activity) {
        return activity.updateDialog;
    }

    static void retryFetchAppVersion(SplashActivity activity) {
        activity.fetchAppVersion();
    }

    static void proceedToInit(SplashActivity activity) {
        activity.init();
    }

    static void openPlayStore(SplashActivity activity) {
        final String appPackageName = "com.example.energyapp";

        try {
            // The market scheme opens a store app. If no app handles it, the web store page opens
            // instead. Request code 1 is what onActivityResult checks on return.
            activity.startActivityForResult(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)), 1);
        } catch (ActivityNotFoundException notFound) {
            activity.startActivityForResult(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from the store, a non-major update dismisses its dialog and continues
        // startup, while a major update keeps the dialog showing.
        if (requestCode == 1) {
            if (!majorUpdate && updateDialog != null) {
                updateDialog.dismiss();
                init();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from staying attached to the destroyed activity.
        if (updateDialog != null) {
            updateDialog.dismiss();
        }

        super.onDestroy();
        System.gc();
    }
}
