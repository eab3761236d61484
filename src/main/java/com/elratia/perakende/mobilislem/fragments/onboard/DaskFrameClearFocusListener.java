/*
 * Click listener that only clears focus from daskFrame on OnboardCustomerData, whatever view it is
 * attached to.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;

final class DaskFrameClearFocusListener implements View.OnClickListener {
  final OnboardCustomerData onboardData;

  DaskFrameClearFocusListener(OnboardCustomerData onboardData) {
    this.onboardData = onboardData;
  }

  @Override
  public void onClick(View view) {
    this.onboardData.daskFrame.clearFocus();
  }
}
