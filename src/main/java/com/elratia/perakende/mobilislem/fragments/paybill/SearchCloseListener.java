/*
 * Hides the suggestion list when the search view closes, empties the query without submitting it
 * and drops focus. Returning false lets the search view's default close behavior run.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

final class SearchCloseListener implements SearchView.OnCloseListener {
    final ListView listView;
    final SearchView searchView;

    SearchCloseListener(ListView listView, SearchView searchView) {
        this.listView = listView;
        this.searchView = searchView;
    }

    @Override
    public boolean onClose() {
        listView.setVisibility(View.GONE);
        searchView.setQuery("", false);
        searchView.clearFocus();
        return false;
    }
}
