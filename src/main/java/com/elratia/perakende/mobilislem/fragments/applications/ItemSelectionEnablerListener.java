package com.elratia.perakende.mobilislem.fragments.applications;

import android.view.View;
import android.widget.AdapterView;

/**
 * Enables the chooser fragment's continue button once any item other than the first is selected.
 */
final class ItemSelectionEnablerListener implements AdapterView.OnItemSelectedListener {

    final ApplicationTypeChooserFragment fragment;

    ItemSelectionEnablerListener(ApplicationTypeChooserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is treated as the prompt. Choosing it again does not disable the button, so
        // an earlier enable stays in effect.
        if (i != 0) {
            fragment.getContinueButton().setEnabled(true);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
