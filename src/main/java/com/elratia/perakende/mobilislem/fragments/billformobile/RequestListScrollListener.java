/*
 * Loads the request list page by page. When the user scrolls down or holds still and the last
 * loaded row becomes visible, the listener raises the fragment's page counter and requests that
 * page. The fragment's hasMore flag stops it at the end, and its loading flag prevents a second
 * request while one is running.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

final class RequestListScrollListener extends RecyclerView.OnScrollListener {

    final BillForMobileRequestListFragment fragment;
    final LinearLayoutManager layoutManager;

    RequestListScrollListener(BillForMobileRequestListFragment fragment,LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // For example, with 20 rows loaded, the next page is requested when row index 19 is the
        // last visible one.
        if (dy >= 0 && this.fragment.hasMore
                && (this.layoutManager.findLastVisibleItemPosition() ==
                (this.fragment.requests.size() - 1))
                && !this.fragment.loading
        ) {
            this.fragment.page = this.fragment.page + 1;
            this.fragment.requestPage(this.fragment.page);
        }

    }
}
