/*
 * Closes the DASK info panel: hides daskInfo with GONE, which also frees its layout space, and
 * resets daskImage to the info_3x drawable.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;

import com.elratia.perakende.mobilislem.R;

final class DaskInfoCloseListener implements View.OnClickListener {
  final OnboardCustomerData onboardData;

  DaskInfoCloseListener(OnboardCustomerData onboardData) {
    this.onboardData = onboardData;
  }

  @Override
  public void onClick(View view) {
    this.onboardData.daskInfo.setVisibility(View.GONE);
    this.onboardData.daskImage.setImageResource(R.drawable.info_3x);
  }
}
