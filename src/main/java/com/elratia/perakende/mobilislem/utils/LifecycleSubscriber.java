/*
 * Wraps an RxJava Subscriber so that each callback first checks the owner's lifecycle state. When
 * the owner has reached DESTROYED the subscriber unsubscribes and drops the event. Otherwise the
 * event goes down a chain of methods that each call the next one, so a subclass overrides
 * handleNext, handleError or handleCompleted to replace a whole path, or overrides onResult,
 * onFailure, onComplete or onFinished to add to its end.
 */
package com.elratia.perakende.mobilislem.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import rx.Subscriber;

/**
 * Subscriber tied to a screen's lifecycle: once the screen is destroyed it unsubscribes and
 * passes nothing on. Items go to handleNext, then onResult; errors to handleError, then
 * onFailure; completion to handleCompleted, then onComplete and onFinished. A subclass overrides
 * the level it needs.
 */
public abstract class LifecycleSubscriber<T> extends Subscriber<T> {

    private final LifecycleOwner lifecycleOwner;

    public LifecycleSubscriber(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Only DESTROYED counts as dead, so events still arrive while the owner is stopped or paused.
     * The check is made on every event rather than once at subscribe time.
     */
    private boolean isOwnerAlive() {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            // Unsubscribing stops further delivery to this subscriber, so later events no longer
            // reach these checks.
            unsubscribe();
            return false;
        }
        return true;
    }

    @Override
    public void onNext(T t) {
        if (isOwnerAlive()) {
            handleNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (isOwnerAlive()) {
            handleError(e);
        }
    }

    @Override
    public void onCompleted() {
        if (isOwnerAlive()) {
            handleCompleted();
        }
    }

    public void handleNext(T t) {
        onResult(t);
    }

    public void handleError(Throwable e) {
        onFailure(e);
    }

    public void handleCompleted() {
        onComplete();
    }

    /**
     * onFinished is reached only through completion; an error ends in onFailure and does not call
     * onFinished.
     */
    public void onComplete() {
        onFinished();
    }

    public void onResult(T t) {
    }

    public void onFailure(Throwable e) {
    }

    public void onFinished() {
    }
}
