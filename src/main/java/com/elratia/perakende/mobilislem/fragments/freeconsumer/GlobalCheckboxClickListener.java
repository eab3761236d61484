/*
 * Click handler for the select-all checkbox of the installations list. It copies the checkbox's
 * new checked state onto every loaded installation, then re-derives the continue button and
 * redraws the list.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import android.view.View;
import android.widget.CheckBox;

import com.elratia.perakende.mobilislem.model.FreeConsumerInstallation;

import java.util.Iterator;

final class GlobalCheckboxClickListener implements View.OnClickListener {

    ListFreeConsumerInstallationsFragment installationsFragment;

    GlobalCheckboxClickListener(ListFreeConsumerInstallationsFragment installationsFragment) {
        this.installationsFragment = installationsFragment;
    }

    @Override
    public void onClick(View v) {
        CheckBox checkBox = (CheckBox) v;
        for (Iterator<FreeConsumerInstallation> iterator = ListFreeConsumerInstallationsFragment.getInstallationList(installationsFragment).iterator(); iterator.hasNext(); ) {
            FreeConsumerInstallation temp = iterator.next();

            temp.setSelected(checkBox.isChecked());
        }

        // The button is recomputed after the selection is applied, so it reflects the new state;
        // with an empty list it ends up disabled.
        ListFreeConsumerInstallationsFragment.syncContinueButton(installationsFragment);
        ListFreeConsumerInstallationsFragment.getInstallationsAdapter(installationsFragment).notifyDataSetChanged();
    }
}
