package com.elratia.perakende.mobilislem.fragments;

import android.widget.Button;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.R;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

// Enables the button and sets its background once the last page is reached
final class LastPageButtonEnabler implements OnPageChangeListener {
    final Button button;

    LastPageButtonEnabler(Button button) {
        this.button = button;
    }

    @Override
    @RequiresApi(api = 23)
    public final void onPageChanged(int page, int pageCount) {
        // Fires when page equals pageCount - 1, e.g. page = 3 with pageCount = 4. The button is never disabled again
        // here.
        if (page == pageCount - 1) {
            this.button.setBackgroundResource(R.drawable.appointment_success_button_background);
            this.button.setEnabled(true);
        }
    }
}
