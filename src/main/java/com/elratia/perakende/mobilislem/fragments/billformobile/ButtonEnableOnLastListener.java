/*
 * Enables a button and gives it the success background once the PDF viewer reports its last page,
 * so the user has to page to the end first. Nothing in this listener disables it again.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.widget.Button;

import androidx.annotation.RequiresApi;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import com.elratia.perakende.mobilislem.R;

final class ButtonEnableOnLastListener implements OnPageChangeListener {

    final android.widget.Button button;

    ButtonEnableOnLastListener(Button button) {
        this.button = button;
    }

    @RequiresApi(
            api = 23
    )
    @Override
    public final void onPageChanged(int cPage, int TPage) {
        // Pages are counted from zero, so with 5 pages the button turns on at index 4.
        if (cPage == TPage - 1) {
            this.button.setBackgroundResource(R.drawable.appointment_success_button_background);
            this.button.setEnabled(true);

        }

    }
}
