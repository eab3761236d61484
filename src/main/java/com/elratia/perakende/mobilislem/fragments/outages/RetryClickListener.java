/*
 * Click handler that reloads the fragment's outage list through MyOutagesFragment.loadMyOutages,
 * whatever view was clicked.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final MyOutagesFragment fragment;

    RetryClickListener(MyOutagesFragment _outer_) {
        fragment = _outer_;

    }

    @Override
    public void onClick(View v) {
        MyOutagesFragment.loadMyOutages(fragment);
    }
}
