/*
 * Makes the suggestion list follow the query field's focus: visible while the field holds focus,
 * hidden once it loses it. The state comes from v.hasFocus(), not from the argument.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.ListView;

final class SearchFocusListener implements View.OnFocusChangeListener {
    final ListView listView;

    SearchFocusListener(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.hasFocus()) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }
}
