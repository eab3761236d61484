/*
 * Adds fixed gaps around RecyclerView items. Each item gets a leading gap, and the closing gap on
 * the trailing side is added only for the last item, column or row, so inner gaps are 20 rather
 * than 40. The layoutType field picks the rules. With its starting value 0, the horizontal-list
 * rules apply.
 */
package com.elratia.perakende.mobilislem.activities;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Offsets are raw pixels, not converted from dp.
     */
    private final int spacing = 20;

    // 0 = horizontal list, 1 = vertical list, 2 = grid, -1 = detect from the layout manager
    private int layoutType = 0;


    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // For position -1 (no adapter position), the last-item checks match only when itemCount is
        // 0.
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // A value of -1 is resolved once on the first call and cached in the field. A grid manager
        // gives 2, a horizontally scrolling manager 0, and any other manager 1.
        if (layoutType == -1) {
            if (layoutManager instanceof GridLayoutManager) {
                layoutType = 2;
            } else layoutType = layoutManager.canScrollHorizontally() ? 0 : 1;
        }

        switch (layoutType) {
            case 0:
                outRect.left = spacing;
                // The right gap goes only on the last item; for 5 items, only position 4 gets
                // right = 20.
                outRect.right = position == itemCount - 1 ? spacing : 0;
                outRect.top = spacing;
                outRect.bottom = spacing;
                break;
            case 1:
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                outRect.bottom = position == itemCount - 1 ? spacing : 0;
                break;
            case 2:
                // When the manager isn't a GridLayoutManager, outRect keeps whatever it held.
                if (layoutManager instanceof GridLayoutManager) {
                    int column = position % ((GridLayoutManager) layoutManager).getSpanCount();
                    int row = position / ((GridLayoutManager) layoutManager).getSpanCount();
                    // This uses integer division. With span 3 and 7 items, totalRows is 2, so the
                    // bottom gap goes on row 1 (positions 3 to 5).
                    int totalRows = itemCount / ((GridLayoutManager) layoutManager).getSpanCount();
                    outRect.left = spacing;
                    outRect.right = column == ((GridLayoutManager) layoutManager).getSpanCount() - 1 ? spacing : 0;
                    outRect.top = spacing;
                    outRect.bottom = row == totalRows - 1 ? spacing : 0;
                    break;
                }
        }

    }
}
