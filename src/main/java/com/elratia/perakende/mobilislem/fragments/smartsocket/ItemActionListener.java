/*
 * Implemented by the screen; SwipeDragCallback calls it with the swiped holder, the holder's timer
 * group and its adapter position.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A timer row of the smart plug's settings list was swiped away: its screen asks before deleting it.
 */
public interface ItemActionListener {
    void onDeleteRequested(RecyclerView.ViewHolder holder, int groupIndex, int itemIndex);
}
