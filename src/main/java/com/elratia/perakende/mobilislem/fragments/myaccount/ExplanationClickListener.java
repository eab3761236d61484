/*
 * Ties a click to a reload of one ExplanationOfPreferencesFragment; the clicked view is ignored,
 * and the fragment is fixed when the listener is built.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.view.View;

/**
 * Forwards the click to ExplanationOfPreferencesFragment.loadAccount, passing the stored
 * fragment.
 */
final class ExplanationClickListener implements View.OnClickListener {
  final ExplanationOfPreferencesFragment fragment;

  ExplanationClickListener(ExplanationOfPreferencesFragment fragment) {
    this.fragment = fragment;
  }

  public final void onClick(View view) {
    ExplanationOfPreferencesFragment.loadAccount(this.fragment);
  }
}
