/*
 * Turns the outage type map from the service into the type spinner of
 * ReportOutageForCustomerAdress. Each map entry becomes a row, and a "-1" prompt is placed first.
 * Every label is then upper-cased with Turkish rules, and the row matching a fixed label is
 * preselected.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.content.Context;

import app.adapters.LocationAdapter;
import app.network.ProgressCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.TRLocationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

final class OutageTypeCallback extends ProgressCallback {
    final ReportOutageForCustomerAdress fragment;

    OutageTypeCallback(ReportOutageForCustomerAdress _outer_, Context context) {
        super(context);
        fragment = _outer_;
    }

    @Override
    public boolean isActive() {
        return fragment.isAdded();
    }

    @Override
    public void onResult(Object o) {
        ResponseModel<HashMap<String, String>> responseModel = (ResponseModel<HashMap<String, String>>) o;
        HashMap<String, String> map = responseModel.getResult();
        List<TRLocationModel> locationModelList = new ArrayList<>();
        for (String key : map.keySet()
                ) {
            // Each map key becomes the shown value and its mapped value becomes the row key; the
            // order of rows follows HashMap iteration.
            locationModelList.add(new TRLocationModel(map.get(key), key));
        }

        locationModelList.add(0, new TRLocationModel("-1", fragment.getString(R.string.prompt_outage_type)));
        for (TRLocationModel loc :
                locationModelList) {
            // The Turkish locale maps i to İ, so "evimde" becomes "EVİMDE" and can match the label
            // below; the prompt row is upper-cased as well.
            loc.setValue(loc.getValue().toUpperCase(new Locale("tr")));
        }
        LocationAdapter adapter = new LocationAdapter(getContext(), locationModelList);
        fragment.mSpinnerOutageType.setAdapter(adapter);
        fragment.mSpinnerOutageType.setOnItemSelectedListener(new DistrictSelectionListener(this));

        // The loop does not stop at a match, so if several rows match, the last one is selected;
        // with no match, the prompt at index 0 stays selected.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getLocation(i).getValue().equalsIgnoreCase("EVİMDE ELEKTRİK YOK")) {
                fragment.mSpinnerOutageType.setSelection(i);
            }
        }
    }
}
