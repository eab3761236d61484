/*
 * Shows the location suggestion list while the watched view has focus and hides it otherwise. It
 * checks the view's current focus rather than the isFocused argument.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.ListView;

final class SearchFocusListener implements View.OnFocusChangeListener {
    final ListView listView;

    SearchFocusListener(ListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onFocusChange(View v, boolean isFocused) {
        if (v.hasFocus()) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }
}
