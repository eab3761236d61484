/*
 * Opens a branch's coordinates in an external map app; which kind of link is built depends on
 * whether Huawei services are available.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elratia.perakende.mobilislem.model.BranchResponseModel;
import com.elratia.perakende.mobilislem.utils.HuaweiServicesUtils;

import java.util.Locale;

final class PaymentBranchHuaweiMapClickListener implements View.OnClickListener {

    private final PaymentBranchListAdapter_Huawei adapter;

    private final BranchResponseModel model;

    PaymentBranchHuaweiMapClickListener(PaymentBranchListAdapter_Huawei adapter, BranchResponseModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The context is read from the adapter at tap time and is used both for the services check
        // and for starting the activity.
        if (HuaweiServicesUtils.isHuaweiServicesAvailable(PaymentBranchListAdapter_Huawei.contextOf(adapter))){

            // Locale.ENGLISH keeps the decimal separator a dot, and %f gives six decimals, so a
            // latitude of "41.5" is written as "41.500000"; parseDouble throws on null or
            // non-numeric coordinates.
            String mapURL = String.format(Locale.ENGLISH,
                    "http://maps.google.com/maps?q=loc:%f,%f",
                    Double.parseDouble(model.getLat()),
                    Double.parseDouble(model.getLng()));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(mapURL));
            // Started without checking for a handling app, unlike the other branch.
            PaymentBranchListAdapter_Huawei.contextOf(adapter).startActivity(mapIntent);

        }else{

            // The coordinates are used as the raw strings, both in the geo path and URL-encoded as
            // the query, with zoom level 16.
            Uri gmmIntentUri = Uri.parse("geo:" + model.getLat() + "," + model.getLng() +
                    "?q=" + Uri.encode(model.getLat() + "," + model.getLng()) + "&z=16");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Starts the intent only if some installed app resolves it; otherwise the tap does
            // nothing.
            if (mapIntent.resolveActivity(PaymentBranchListAdapter_Huawei.contextOf(adapter).getPackageManager()) != null) {
                PaymentBranchListAdapter_Huawei.contextOf(adapter).startActivity(mapIntent);
            }

        }
    }

}
