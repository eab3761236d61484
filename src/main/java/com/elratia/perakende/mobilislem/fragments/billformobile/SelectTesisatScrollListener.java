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
        // The same trigger as the request list: dy >= 0, more pages, last item visible, not
        // loading.
        if (dy >= 0 && BillForMobileSelectTesisat.isHasMore(this.tesisat)
                && (this.layoutManager.findLastVisibleItemPosition() ==
                ((BillForMobileSelectTesisat.getInstallationItems(this.tesisat)).size() - 1))
                && !(BillForMobileSelectTesisat.isLoading(this.tesisat))
        ) {
            // Plain and search results page independently. The plain list uses page with an empty
            // filter; the search uses searchPage and the current filter text. Each counter is
            // incremented before the fetch.
            if (!BillForMobileSelectTesisat.isFiltered(this.tesisat)) {
                BillForMobileSelectTesisat.setPage(this.tesisat, (BillForMobileSelectTesisat.getPage(tesisat)) + 1);
                BillForMobileSelectTesisat.fetchInstallationsFor(this.tesisat, (BillForMobileSelectTesisat.getPage(tesisat)), "");
            } else {
                BillForMobileSelectTesisat.setSearchPage(this.tesisat, (BillForMobileSelectTesisat.getSearchPage(tesisat)) + 1);
                BillForMobileSelectTesisat.fetchInstallationsFor(this.tesisat, (BillForMobileSelectTesisat.getSearchPage(tesisat)), this.tesisat.filterInstallations.getText().toString());
            }

        }

    }
}
