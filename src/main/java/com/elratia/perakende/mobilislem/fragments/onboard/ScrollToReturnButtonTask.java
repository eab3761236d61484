/*
 * Scrolls the fragment's scrollView vertically to the bottom edge of returnToPreviousStage, with x
 * fixed at 0. getBottom is read only when the task runs, so it is meaningful only after layout.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

final class ScrollToReturnButtonTask implements Runnable {
  final CustomerApprovalsFragment fragment;

  ScrollToReturnButtonTask(CustomerApprovalsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    this.fragment.scrollView.scrollTo(0, this.fragment.returnToPreviousStage.getBottom());
  }
}
