/*
 * Routes a debounced click on the change-installation control to the controller fragment, which
 * opens the installation menu dialog; the clicked view is not passed on.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ChangeInstallationClickListener extends DebouncingOnClickListener {
  final SelectInstallationControllerFragment fragment;

  ChangeInstallationClickListener(SelectInstallationControllerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.clickChangeInstallation();
  }
}
