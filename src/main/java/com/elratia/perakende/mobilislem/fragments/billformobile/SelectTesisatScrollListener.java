/*
 * Loads the installation list page by page under the same scroll rule, but keeps two counters.
 * page is used for the unfiltered list, which is requested with an empty query. searchPage is used
 * for results of the current filter text, and the filtered flag picks the mode.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

final class SelectTesisatScrollListener extends RecyclerView.OnScrollListener {

    final BillForMobileSelectTesisat tesisat;
    final LinearLayoutManager layoutManager;

    SelectTesisatScrollListener(BillForMobileSelectTesisat tesisat, LinearLayoutManager layoutManager) {
        this.tesisat = tesisat;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // For example, with 10 items, position 9 being visible while hasMore is true and loading
        // is false fetches the next page.
        if (dy >= 0 && this.tesisat.hasMore
                && (this.layoutManager.findLastVisibleItemPosition() ==
                (this.tesisat.installationItems.size() - 1))
                && !this.tesisat.loading
        ) {
            // Each mode raises only its own counter, so paging through search results leaves page
            // untouched.
            if (!this.tesisat.filtered) {
                this.tesisat.page = this.tesisat.page + 1;
                this.tesisat.fetchInstallations(this.tesisat.page, "");
            } else {
                this.tesisat.searchPage = this.tesisat.searchPage + 1;
                this.tesisat.fetchInstallations(this.tesisat.searchPage, this.tesisat.filterInstallations.getText().toString());
            }

        }

    }
}
