/*
 * Infinite-scroll trigger for the free-consumer request list. On each downward or zero-distance
 * scroll it checks that more pages exist, that the last loaded item is visible and that no load is
 * running. When all three hold, it advances the fragment's page by one and requests that page.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

final class RequestListScrollListener extends RecyclerView.OnScrollListener {

    LinearLayoutManager layoutManager;

    FreeConsumerRequestListFragment requestListFragment;


    RequestListScrollListener(FreeConsumerRequestListFragment fragment, LinearLayoutManager manager) {
        requestListFragment = fragment;
        layoutManager = manager;
    }


    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy >= 0) {
            //check for scroll down
            if (FreeConsumerRequestListFragment.canLoadMore(requestListFragment)) {
                // Only the exact last position counts; with 20 items the last visible position
                // must be 19.
                if (layoutManager.findLastVisibleItemPosition() == FreeConsumerRequestListFragment.getItems(requestListFragment).size() - 1) {
                    if (!FreeConsumerRequestListFragment.isLoading(requestListFragment)) {
                        // The page is incremented first, so loadPage receives the new number, e.g.
                        // 3 after page 2.
                        FreeConsumerRequestListFragment.setPage(requestListFragment, FreeConsumerRequestListFragment.getPage(requestListFragment) + 1);
                        FreeConsumerRequestListFragment.loadPage(requestListFragment, FreeConsumerRequestListFragment.getPage(requestListFragment));
                    }
                }
            }
        }
    }
}
