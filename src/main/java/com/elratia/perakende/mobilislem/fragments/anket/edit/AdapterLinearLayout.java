/*
 * Vertical LinearLayout that creates one child view per adapter item, with no recycling, and
 * rebuilds every child whenever the adapter reports a change. setAdapter registers an observer
 * whose onChanged repopulates the layout, and detaching from the window unregisters it.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

public class AdapterLinearLayout extends LinearLayout {

    private Adapter adapter;
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            AdapterLinearLayout.this.refreshFromObserver();
        }
    };

    public AdapterLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Removes all children first so a rebuild never duplicates rows; a null adapter leaves the
     * layout empty. getView is given null as convertView, so every rebuild creates fresh views,
     * and null results are skipped.
     */
    private void populateViews() {
        this.removeAllViews();
        if (this.adapter == null) {
            return;
        }
        int count = this.adapter.getCount();
        for (int i = 0; i < count; i++) {
            View view = this.adapter.getView(i, null, this);
            if (view != null) {
                this.addView(view);
            }
        }
        this.requestLayout();
    }

    public void setAdapter(Adapter newAdapter) {
        // Passing the same adapter again returns early, so the observer is not registered twice
        // and the children are not rebuilt.
        if (this.adapter == newAdapter) {
            return;
        }

        this.adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.registerDataSetObserver(dataSetObserver);
        }
        populateViews();
    }

    private void refreshFromObserver() {
        this.populateViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
    }
}
