/*
 * Forwards spinner selection changes to the dropdown renderer's static selectAnswerAt. A cleared
 * selection is passed as position -1000.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import android.view.View;
import android.widget.AdapterView;

final class DropDownItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final DropDownSingleSelectEditRenderer renderer;

    DropDownItemSelectedListener(DropDownSingleSelectEditRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        DropDownSingleSelectEditRenderer.selectAnswerAt(renderer, position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // When nothing is selected, the renderer receives the fixed position -1000 instead of an
        // adapter index.
        DropDownSingleSelectEditRenderer.selectAnswerAt(renderer, -1000);
    }
}
