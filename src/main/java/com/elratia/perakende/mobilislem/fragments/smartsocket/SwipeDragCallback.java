/*
 * Attached to a list through ItemTouchHelper. Each swipe is forwarded together with this
 * callback's fixed group index, and the listener decides whether the row really goes.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe handling of one timer list of the smart plug (groupIndex 0 power, 1 night light): a
 * swiped row is passed on for deletion; rows are not moved.
 */
public class SwipeDragCallback extends ItemTouchHelper.SimpleCallback {
    private final ItemActionListener listener;
    private final int groupIndex;

    public SwipeDragCallback(int dragDirs, int swipeDirs, ItemActionListener listener, int groupIndex) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
        this.groupIndex = groupIndex;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false rejects every drag target, so rows keep their order even if drag
        // directions are passed in.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be NO_POSITION (-1) if the row is already leaving the adapter.
        // The swiped view stays off screen until the listener restores or removes the row.
        listener.onDeleteRequested(viewHolder, groupIndex, viewHolder.getAdapterPosition());
    }
}
