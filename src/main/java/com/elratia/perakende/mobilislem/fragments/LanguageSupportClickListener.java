/*
 * Forwards each debounced click on its bound view to the fragment's clickLanguageSupportbtn, which
 * builds a new support dialog each time.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LanguageSupportClickListener extends DebouncingOnClickListener {
  private final Fragment_other_menu fragment;

  LanguageSupportClickListener(Fragment_other_menu fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.clickLanguageSupportbtn();
  }
}
