/*
 * Reacts to an item picked in AppointmentCalculateDepositFragment's drop-down list. Position 0
 * clears actRecipeType and sets the confirm button to its disabled, inactive style. Any other
 * position stores a code through setKondigr and enables the button with the success background and
 * white text.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.AdapterView;

import com.elratia.perakende.mobilislem.R;

final class TooltipClickListener implements AdapterView.OnItemClickListener {

    final AppointmentCalculateDepositFragment fragment;

    TooltipClickListener(AppointmentCalculateDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 1 stores "0008" and every position from 2 upward stores "0002"; position 0
        // stores nothing, so a code picked earlier remains set.
        if (position == 0) {
            fragment.actRecipeType.setText("");
        } else if (position == 1) {
            AppointmentCalculateDepositFragment.setKondigr(fragment, "0008");
        } else {
            AppointmentCalculateDepositFragment.setKondigr(fragment, "0002");
        }

        // Position 0 is the only case that disables the button, so any real pick enables it.
        if (position != 0) {
            fragment.btnOkey.setEnabled(true);
            fragment.btnOkey.setBackgroundResource(R.drawable.appointment_success_button_background);
            fragment.btnOkey.setTextColor(fragment.getActivity().getResources().getColor(R.color.color_white));
        } else {
            fragment.btnOkey.setBackgroundResource(R.drawable.appointment_update_button);
            fragment.btnOkey.setTextColor(fragment.getActivity().getResources().getColor(R.color.appointment_text_color));
            fragment.btnOkey.setEnabled(false);
        }
    }
}
