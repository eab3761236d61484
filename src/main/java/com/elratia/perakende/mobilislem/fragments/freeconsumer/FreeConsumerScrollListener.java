/*
 * Pages more free-consumer installations into the list as the user scrolls. Every scroll callback
 * reads and updates paging state held in the fragment through its static accessors, then asks the
 * fragment to request the next page. The fragment keeps two page counters: one for the plain list
 * and one for filtered results. A filtered request also carries the filter text, so both sequences
 * feed the same requestInstallations call.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

final class FreeConsumerScrollListener extends RecyclerView.OnScrollListener {

    final LinearLayoutManager layoutManager;
    final ListFreeConsumerInstallationsFragment fragment;

    FreeConsumerScrollListener(ListFreeConsumerInstallationsFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // A negative dy means scrolling up, which never loads; a zero-delta callback can still
        // trigger a load. For example, with 20 items loaded, the check passes once position 19 is
        // the last visible one.
        if (dy >= 0) {
            // Load the next page once the last loaded item is visible and no request is running
            if (ListFreeConsumerInstallationsFragment.canLoadMore(this.fragment) && (layoutManager.findLastVisibleItemPosition() == ListFreeConsumerInstallationsFragment.getInstallationList(this.fragment).size() - 1) && !ListFreeConsumerInstallationsFragment.isLoading(this.fragment)) {
                // Unfiltered paging advances the current-page counter and sends an empty filter.
                // Filtered paging advances the separate request-page counter and sends the text
                // currently typed in filterInstallations.
                if (!ListFreeConsumerInstallationsFragment.isFiltering(this.fragment)) {
                    ListFreeConsumerInstallationsFragment.setCurrentPage(this.fragment, ListFreeConsumerInstallationsFragment.getCurrentPage(this.fragment) + 1);
                    ListFreeConsumerInstallationsFragment.requestInstallations(this.fragment, ListFreeConsumerInstallationsFragment.getCurrentPage(this.fragment), "");
                } else {
                    ListFreeConsumerInstallationsFragment.setRequestPage(this.fragment, ListFreeConsumerInstallationsFragment.getRequestPage(this.fragment) + 1);
                    ListFreeConsumerInstallationsFragment.requestInstallations(this.fragment, ListFreeConsumerInstallationsFragment.getRequestPage(this.fragment), this.fragment.filterInstallations.getText().toString());
                }
            }
        }
    }
}
