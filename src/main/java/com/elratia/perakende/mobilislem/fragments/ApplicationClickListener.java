/*
 * Forwards each debounced click on its bound view to the fragment's clickApplication, ignoring
 * which view was actually clicked.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ApplicationClickListener extends DebouncingOnClickListener {
  private final Fragment_other_menu fragment;

  ApplicationClickListener(Fragment_other_menu fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.clickApplication();
  }
}
