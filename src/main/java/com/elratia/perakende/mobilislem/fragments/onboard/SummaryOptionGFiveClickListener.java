/*
 * Click listener for one summary option. It stores 5 in answer2 of SubscriptionSummaryFragment,
 * sets answer7Set, and unchecks the four RadioButtons given to it.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;
import android.widget.RadioButton;

final class SummaryOptionGFiveClickListener implements
    View.OnClickListener {

  final SubscriptionSummaryFragment subscriptionFragment;
  /**
   * The four sibling options, fixed at construction, that are cleared on every click.
   */
  final RadioButton firstButton;
  final RadioButton secondButton;
  final RadioButton thirdButton;
  final RadioButton fourthButton;

  SummaryOptionGFiveClickListener(SubscriptionSummaryFragment subscriptionFragment, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, RadioButton fourthButton) {
    this.subscriptionFragment = subscriptionFragment;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
  }

  @Override
  public void onClick(View view) {
    this.subscriptionFragment.answer2 = 5;
    this.subscriptionFragment.answer7Set = true;
    // Only these four buttons are unchecked; the clicked view is not touched here, so it keeps its
    // own checked state.
    this.firstButton.setChecked(false);
    this.secondButton.setChecked(false);
    this.thirdButton.setChecked(false);
    this.fourthButton.setChecked(false);
  }
}
