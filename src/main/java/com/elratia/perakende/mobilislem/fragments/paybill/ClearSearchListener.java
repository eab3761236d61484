/*
 * Handles closing the search view by hiding the suggestion list, emptying the query without
 * submitting it, and dropping focus.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

final class ClearSearchListener implements SearchView.OnCloseListener {
    final ListView listView;
    final SearchView searchView;

    ClearSearchListener(ListView listView, SearchView searchView) {
        this.listView = listView;
        this.searchView = searchView;
    }

    @Override
    public boolean onClose() {
        listView.setVisibility(View.GONE);
        searchView.setQuery("", false);
        searchView.clearFocus();

        // Returning false lets SearchView still carry out its default close behaviour.
        return false;
    }
}
