/*
 * Dismisses the deposit dialog and opens the guarantee fee inquiry web page with an ACTION_VIEW
 * intent started from MainActivity.
 */
package com.elratia.perakende.mobilislem.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class GuaranteeFeeLinkClickListener implements View.OnClickListener {

        // Click listener for the security deposit dialog
        // GO TO GUARANTEE FEE LINK
        final MainActivity activity;
        final Dialog dialog;

        GuaranteeFeeLinkClickListener(MainActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            // The dialog is dismissed before the browser starts, so it isn't still showing when
            // the user returns.
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The address is fixed; no customer data is added to it.
            intent.setData(Uri.parse("https://m.utility.example/tr/musteri-islemleri/sorgulama/guvence-bedeli-sorgulama"));

            activity.startActivity(intent);
        }
    }
