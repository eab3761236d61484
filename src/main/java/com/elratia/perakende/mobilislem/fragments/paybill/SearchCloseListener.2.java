/*
 * Hides the suggestion list, empties the query without submitting and drops focus when the
 * SearchView closes. Returning false keeps SearchView's default close behaviour.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.widget.ListView;
import android.widget.SearchView;

final class SearchCloseListener implements SearchView.OnCloseListener
{
    final ListView listView;
    final SearchView searchView;
    
    SearchCloseListener(final ListView listView, final SearchView searchView) {
        this.listView = listView;
        this.searchView = searchView;
    }
    
    @Override
    public boolean onClose() {
        listView.setVisibility(android.view.View.GONE);
        searchView.setQuery("", false);
        searchView.clearFocus();
        return false;
    }
}
