/*
 * Loads the next page of discharge installations when the list is scrolled down to its last row.
 * It reads and updates state kept on DischargeInstallationsFragment through static accessors. Two
 * page counters live there: currentPage for the plain list and page for a search, and each branch
 * below advances only its own.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

final class DischargeInstallationsScrollListener extends RecyclerView.OnScrollListener {
    final DischargeInstallationsFragment fragment;
    final LinearLayoutManager layoutManager;

    DischargeInstallationsScrollListener(DischargeInstallationsFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // A negative dy means an upward scroll, which never triggers a load.
        if (dy < 0) return;
        if (!DischargeInstallationsFragment.isHasMore(this.fragment)) return;
        // Fires only when the last visible position is the list's last index, e.g. position 19 of
        // 20 items.
        if (this.layoutManager.findLastVisibleItemPosition() != DischargeInstallationsFragment.getInstallations(this.fragment).size() - 1)
            return;
        if (DischargeInstallationsFragment.isLoading(this.fragment)) return;
        // Outside a search the next page is reloaded; during a search the next page of results is
        // fetched with the filter box's current text.
        if (!DischargeInstallationsFragment.isSearching(this.fragment)) {
            DischargeInstallationsFragment.setCurrentPage(this.fragment, DischargeInstallationsFragment.getCurrentPage(this.fragment) + 1);
            DischargeInstallationsFragment.reloadPage(this.fragment, DischargeInstallationsFragment.getCurrentPage(this.fragment));
        } else {
            DischargeInstallationsFragment.setPage(this.fragment, DischargeInstallationsFragment.getPage(this.fragment) + 1);
            DischargeInstallationsFragment.searchInstallations(this.fragment, DischargeInstallationsFragment.getPage(this.fragment), fragment.filterInstallations.getText().toString());
        }
    }
}
