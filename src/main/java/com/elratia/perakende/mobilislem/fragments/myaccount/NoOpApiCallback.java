/*
 * Request callback that only prints a thrown error. isActive always returns false, and results are
 * just cast to ResponseModel and dropped.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;

final class NoOpApiCallback implements RequestCallback {
  public final void onError(Throwable e) {
    e.printStackTrace();
  }

  public final void onErrorResult(Object result) {
    ResponseModel model = (ResponseModel) result;
  }

  public final void onRequestFinish() {
  }

  public final void onRequestStart() {
  }

  public final void onResult(Object result) {
    ResponseModel model = (ResponseModel) result;
  }

  public final boolean isActive() {
    return false;
  }
}
