/*
 * A single-method callback that receives an integer item index on selection.
 */
package com.elratia.perakende.mobilislem.utils.datepicker;

/**
 * Told the index of the item a LoopView now shows as selected.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
