/*
 * On click, records an analytics event and sends a KVKK log record with a fixed menu name through
 * the fragment's appointmentService. A successful result dismisses the dialog, clears the
 * session's KVKK-info flag and opens AccountInfoFragment. An error response only dismisses the
 * dialog, and a thrown error or a failed result only writes a log line, leaving the dialog open.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.fragments.onboard.KvkkLogRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

final class KvkkConfirmClickListener implements View.OnClickListener {
  final MyAccountFragment fragment;
  final Dialog dialog;

  KvkkConfirmClickListener(MyAccountFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  public final void onClick(View view) {
    MyAccountFragment.getMyApplication(this.fragment).logEvent("Hesabım Kvkk Okudum Onayladım");
    KvkkLogRequestModel model = new KvkkLogRequestModel();
    model.setMenuName("Bilgi Güncelleme");
    // The TCK/VKN field is sent as an empty string.
    model.setTckVkn("");
    this.fragment.appointmentService.insertKvkkLog(model, new RequestCallback() {
      public final boolean isActive() {
        return KvkkConfirmClickListener.this.fragment.isAdded();
      }

      public final void onError(Throwable e) {
        Log.e("logg", String.valueOf(e.getMessage()));
      }

      // Closes the dialog without navigating or resetting the session flag.
      public final void onErrorResult(Object result) {
        ResponseModel response = (ResponseModel) result;
        KvkkConfirmClickListener.this.dialog.dismiss();
      }

      public final void onResult(Object result) {
        // Only isSuccess on the ResultModel leads to navigation; otherwise the dialog stays open.
        if (((ResultModel) ((ResponseModel) result).getResult()).isSuccess()) {
          KvkkConfirmClickListener.this.dialog.dismiss();
          KvkkConfirmClickListener.this.fragment.userSession.setKvkkInfoButtonPressed(false);
          AccountInfoFragment accountInfoFragment = new AccountInfoFragment();
          KvkkConfirmClickListener.this.fragment.mActivity.navigateTo(accountInfoFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
          Log.e("logg", "başarılı");
        } else {
          Log.e("logg", "başarısız");
        }
      }

      public final void onRequestFinish() {
      }

      public final void onRequestStart() {
      }
    });
  }
}
