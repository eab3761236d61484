/*
 * Clears isFirstLaunch on the shared OnboardCustomerData, then builds a two-entry list of option
 * labels from string resources and hands it to showSubscriptionPicker.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;

import com.elratia.perakende.mobilislem.R;

final class AlertSpinnerClickListener implements View.OnClickListener {
  final OnboardCustomerData onboardData;

  AlertSpinnerClickListener(OnboardCustomerData onboardData) {
    this.onboardData = onboardData;
  }

  @Override
  public void onClick(View view) {
    // isFirstLaunch is cleared before the picker opens.
    this.onboardData.isFirstLaunch = false;
    // The labels are looked up at click time, and the array order is the order the picker
    // receives.
    String[] itemList = new String[]{this.onboardData.getString(R.string.alert_spinner_item_1),
        this.onboardData.getString(R.string.alert_spinner_item_2)};
    this.onboardData.showSubscriptionPicker(itemList);
  }
}
