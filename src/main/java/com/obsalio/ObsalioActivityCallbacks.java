/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body and stores
 * none of its constructor arguments, so registering it has no effect on activities.
 */
package com.obsalio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The activity callbacks the SDK registers with the application (NMInitializer). The foreground
 * state comes from ObsalioLifeCycleObserver; the app has no per-screen tracking, so the callbacks
 * keep nothing.
 */
class ObsalioActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    ObsalioActivityCallbacks(ObsalioStateManager stateManager, ObsalioRequestSender requestSender, ObsalioCallbacks callbacks) {
    }

    /**
     * The interface requires all seven overrides; adding any tracking means filling in these
     * bodies and storing the constructor's collaborators.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
