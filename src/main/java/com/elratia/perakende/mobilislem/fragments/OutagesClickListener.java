/*
 * Forwards each debounced click on its bound view to the fragment's clickOutages, ignoring which
 * view was clicked.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OutagesClickListener extends DebouncingOnClickListener {
  private final Fragment_other_menu fragment;

  OutagesClickListener(Fragment_other_menu fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.clickOutages();
  }
}
