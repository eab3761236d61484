package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on its bound view to clickElratiaPositive and ignores the clicked
 * view.
 */
final class ElratiaPositiveClickListener extends DebouncingOnClickListener {
  private final Fragment_other_menu fragment;

  ElratiaPositiveClickListener(Fragment_other_menu fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.clickElratiaPositive();
  }
}
