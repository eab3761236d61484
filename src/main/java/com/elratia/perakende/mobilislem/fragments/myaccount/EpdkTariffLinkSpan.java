/*
 * Clickable text span that opens a fixed web address through an ACTION_VIEW intent started from
 * the owning TariffInstallationsFragment, and draws its text underlined.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.prefs.AppConstants;

final class EpdkTariffLinkSpan extends ClickableSpan {
    final TariffInstallationsFragment outer;

    EpdkTariffLinkSpan(TariffInstallationsFragment tariffInstallationsFragment) {
        this.outer = tariffInstallationsFragment;
    }

    @Override
    public final void onClick(@NonNull View view) {
        String constant = AppConstants.defaultValue;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://www.epdk.gov.tr/Detay/Icerik/3-1327/elektrik-faturalarina-esas-tarife-tablolari"));
        this.outer.startActivity(intent);
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint textPaint) {
        // Not calling super leaves the link colour to other spans; RecipeChangingDialogCallback
        // adds its own colour span over the same range.
        textPaint.setUnderlineText(true);
    }
}
