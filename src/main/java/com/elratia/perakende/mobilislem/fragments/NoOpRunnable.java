/*
 * Runnable whose run method does nothing, for callers that need a task.
 */
package com.elratia.perakende.mobilislem.fragments;

final class NoOpRunnable implements Runnable {
    NoOpRunnable() {
    }

    @Override
    public void run() {
    }
}
