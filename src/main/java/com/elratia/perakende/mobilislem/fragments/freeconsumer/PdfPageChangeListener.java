/*
 * Enables the confirm button of the contract dialog and switches it to the success background once
 * the reader reaches the last PDF page.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import android.widget.Button;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.R;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

final class PdfPageChangeListener implements OnPageChangeListener {
    final Button button;

    PdfPageChangeListener(Button button) {
        this.button = button;
    }

    @RequiresApi(api = 23)
    @Override
    public final void onPageChanged(int page, int pageCount) {
        // Pages are zero-based, so with pageCount 3 the button turns on at page 2; nothing here
        // disables it again when the reader scrolls back.
        if (page == pageCount - 1) {
            this.button.setBackgroundResource(R.drawable.appointment_success_button_background);
            this.button.setEnabled(true);
        }
    }
}
