/*
 * Wraps NumberPicker so it takes a list of texts: the values run from 0 to size - 1, each one
 * shows the text at that index, and the value is reported as the selected index.
 */
package com.elratia.perakende.mobilislem.utils.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Wheel for picking one of a list of texts. With loop on, the wheel runs on past the last item to
 * the first. An initial position given before the items is kept until they arrive.
 */
public class LoopView extends NumberPicker {

    /**
     * This is kept because setValue clamps to the current range. A position set before the items
     * exist would otherwise be lost, so it is applied again in setItems.
     */
    private int initPosition;

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<String> items) {
        // The old texts are cleared first so they are never indexed with the new range while min
        // and max change.
        setDisplayedValues(null);
        setMinValue(0);
        // Three items give the range 0 to 2. An empty list still gives a range of 0 to 0.
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.toArray(new String[0]));
        setValue(initPosition);
    }

    public void setDataList(List<String> items) {
        setItems(items);
    }

    public void setLoop(boolean loop) {
        // NumberPicker wraps only when there are more values than the wheel shows at once, so
        // short lists never loop.
        setWrapSelectorWheel(loop);
    }

    public void setInitPosition(int position) {
        initPosition = position;
        setValue(position);
    }

    public void setListener(final OnItemSelectedListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal is the index into the list given to setItems; the previous index is not
                // passed on.
                listener.onItemSelected(newVal);
            }
        });
    }
}
