/*
 * Callback that a list image fetch invokes once its whole list has been processed.
 */
package com.obsalio;

interface PushImageFetcher$AllCompletedListener {
    void onCompleted();
}
