/*
 * Shows the suggestion list while the search view has focus and hides it when focus leaves.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.ListView;

final class SearchFocusListener implements View.OnFocusChangeListener {

    final ListView lv;

    SearchFocusListener(ListView list) {
        this.lv = list;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The view's own focus is read, which matches hasFocus when the view itself reports the
        // change.
        if (v.hasFocus()) {
            lv.setVisibility(View.VISIBLE);
        }
        else {
            lv.setVisibility(View.GONE);
        }
    }
}
