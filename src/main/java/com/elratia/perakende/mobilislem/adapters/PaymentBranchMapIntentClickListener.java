/*
 * Opens a branch's coordinates in an external map app through a geo URI, with no check for Huawei
 * services.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elratia.perakende.mobilislem.model.BranchResponseModel;

final class PaymentBranchMapIntentClickListener implements View.OnClickListener {

    private final PaymentBranchListAdapter adapter;

    private final BranchResponseModel model;

    PaymentBranchMapIntentClickListener(PaymentBranchListAdapter adapter, BranchResponseModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The raw latitude and longitude strings form both the geo path and the URL-encoded query,
        // with zoom level 16.
        Uri gmmIntentUri = Uri.parse("geo:" + model.getLat() + "," + model.getLng() +
                "?q=" + Uri.encode(model.getLat() + "," + model.getLng()) + "&z=16");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Starts the intent only if some installed app resolves it, which avoids an exception when
        // no map app exists; otherwise the tap does nothing.
        if (mapIntent.resolveActivity(PaymentBranchListAdapter.contextOf(adapter).getPackageManager()) != null) {
            PaymentBranchListAdapter.contextOf(adapter).startActivity(mapIntent);
        }
    }
}
