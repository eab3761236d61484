/*
 * Opens an installation summary dialog each time the view is clicked. Every click builds a fresh
 * Dialog on the fragment's context, lays out the summary with a continue button wired to dismiss
 * that same dialog, then shows it.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.elratia.perakende.mobilislem.R;

final class InstallationSummaryClickListener implements View.OnClickListener {
    final OnboardInstallationNumber installationNumberFragment;

    InstallationSummaryClickListener(OnboardInstallationNumber installationNumberFragment) {
        this.installationNumberFragment = installationNumberFragment;
    }

    @Override
    public final void onClick(View v) {
        OnboardInstallationNumber fragment = this.installationNumberFragment;
        int defaultValue = OnboardInstallationNumber.DEFAULT_VALUE;
        fragment.getClass();
        Dialog dialog = new Dialog(fragment.context);
        // Sets the content view, stretches the window and returns the continue button
        ((Button) android.support.v4.media.a_2.layoutDialog(dialog, R.layout.installation_summary_dialog_layout, -1, -1,
                R.id.buttonContinue)).setOnClickListener(new DialogDismissClickListener3(dialog));
        // Clears the window's default background so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Taps outside the window do not dismiss it, leaving the continue button as the visible
        // way to close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
