/*
 * Resets the toolbar location search when it is closed: hides the suggestion list, empties the
 * query without submitting it and drops focus.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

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
    public final boolean onClose() {
        listView.setVisibility(View.GONE);
        searchView.setQuery("", false);
        searchView.clearFocus();
        // Returning false lets the SearchView's own close handling still run.
        return false;
    }
}
