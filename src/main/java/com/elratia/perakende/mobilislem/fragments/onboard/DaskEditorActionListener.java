/*
 * When the editor action is 6 (EditorInfo.IME_ACTION_DONE), clears focus from daskFrame. It
 * returns false in both branches, so the action is never reported as consumed.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.KeyEvent;
import android.widget.TextView;

final class DaskEditorActionListener implements TextView.OnEditorActionListener {
  final OnboardCustomerData onboardData;

  DaskEditorActionListener(OnboardCustomerData onboardData) {
    this.onboardData = onboardData;
  }

  @Override
  public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    if (i == 6) {
      this.onboardData.daskFrame.clearFocus();
      return false;
    }
    return false;
  }
}
