/*
 * When the field loses focus, hides the soft keyboard and, if the length check on daskFrame
 * passes, sends a DASK check request built from the field text. The response is handled by
 * DaskCheckCallback on the same OnboardCustomerData.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elratia.perakende.mobilislem.model.DaskCheckRequestModel;

final class DaskFieldFocusListener implements View.OnFocusChangeListener {
  final OnboardCustomerData onboardData;

  DaskFieldFocusListener(OnboardCustomerData onboardData) {
    this.onboardData = onboardData;
  }

  @Override
  public void onFocusChange(View view, boolean z) {
    // z is the new focus state; gaining focus does nothing.
    if (!z) {
      ((InputMethodManager) this.onboardData.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
      // Both bounds are inclusive: a value of 7 or 10 sends a request, 6 or 11 sends nothing and
      // leaves the screen as it is.
      if (android.support.v4.media.c_2.length(this.onboardData.daskFrame) >= 7 && android.support.v4.media.c_2.length(this.onboardData.daskFrame) <= 10) {
        OnboardCustomerData onboardData = this.onboardData;
        String daskNo = onboardData.daskFrame.getText().toString();
        DaskCheckRequestModel _daskCheckRequestModel = new DaskCheckRequestModel();
        _daskCheckRequestModel.daskNo = daskNo;
        onboardData.appointmentService.getDaskCheck(_daskCheckRequestModel, new DaskCheckCallback(onboardData));
      }
    }
  }
}
