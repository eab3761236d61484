/*
 * Search-view close handler that hides the suggestion list and clears the query.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

final class SearchCloseListener implements SearchView.OnCloseListener {

    final ListView lv;
    final SearchView searchView;

    SearchCloseListener(ListView listView, SearchView searchView) {
        this.lv = listView;
        this.searchView = searchView;
    }

    @Override
    public boolean onClose() {
        // The query is cleared without submitting; returning false keeps the SearchView's default
        // close behavior.
        lv.setVisibility(View.GONE);
        String query = "";
        searchView.setQuery(query, false);
        searchView.clearFocus();
        return false;
    }
}
