/*
 * Forwards each debounced click on its bound view to the fragment's clickSettingbtn, ignoring
 * which view was clicked.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SettingClickListener extends DebouncingOnClickListener {
  private final Fragment_other_menu fragment;

  SettingClickListener(Fragment_other_menu fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.clickSettingbtn();
  }
}
