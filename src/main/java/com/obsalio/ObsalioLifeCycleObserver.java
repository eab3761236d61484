/*
 * Forwards lifecycle start and stop events to ObsalioCallbacks, so the SDK's foreground flag and
 * foreground work follow the observed owner.
 */
package com.obsalio;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observes the process lifecycle: the app is in the foreground from its first started activity
 * to its last stopped one.
 */
class ObsalioLifeCycleObserver implements DefaultLifecycleObserver {

    private final ObsalioCallbacks callbacks;

    ObsalioLifeCycleObserver(ObsalioCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Runs on every start, and each one resends the stored requests through the callbacks.
        callbacks.onAppForeground();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        callbacks.onAppBackground();
    }
}
