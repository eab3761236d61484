/*
 * Listens to page changes of a PDFView and activates an approve button when the last page is
 * shown; showContractDialog uses it to gate contract approval.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.widget.Button;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.R;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

final class PdfPageRenderListener implements OnPageChangeListener {

    final Button button;

    PdfPageRenderListener(Button button) {
        this.button = button;
    }

    // Enables the approve button once the last page is shown
    @Override
    @RequiresApi(api = 23)
    public final void onPageChanged(int page, int pageCount) {
        // Page indices start at 0, so with pageCount 4 only page 3 passes. Once enabled, the
        // button stays enabled if the user scrolls back.
        if (page == pageCount - 1) {
            this.button.setBackgroundResource(R.drawable.appointment_success_button_background);
            this.button.setEnabled(true);
        }
    }
}
