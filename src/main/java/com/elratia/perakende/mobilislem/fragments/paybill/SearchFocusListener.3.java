/*
 * Shows the suggestion list while the search field has focus and hides it once focus leaves. It
 * checks view.hasFocus() rather than the passed flag.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.ListView;

final class SearchFocusListener implements View.OnFocusChangeListener
{
    final ListView listView;
    
    SearchFocusListener(final ListView listView) {
        this.listView = listView;
    }
    
    @Override
    public void onFocusChange(final View view, final boolean b) {
        if (view.hasFocus()) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }
}
