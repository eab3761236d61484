/*
 * Loads the city dropdown of the Huawei payment-points map fragment from a server reply. The
 * progress layout is shown when the request starts and hidden again in every error, result and
 * finish callback. A 200 reply fills fragment.cities and builds fragment.cityNames, a parallel
 * list with a leading placeholder, then binds the names to actCity. Other replies and error
 * results show a dialog with the server's message instead.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.ArrayAdapter;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.model.CitiesReponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class CityListCallback implements RequestCallback {

    final PaymentPointsListMapFragment_Huawei fragment;

    CityListCallback(final PaymentPointsListMapFragment_Huawei fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isActive() {
        // Tied to isAdded, so this callback reports itself active only while the fragment is
        // attached to its activity.
        return fragment.isAdded();
    }

    @Override
    public final void onError(final Throwable t) {
        // A thrown failure only hides the progress layout; no message is shown to the user.
        PaymentPointsListMapFragment_Huawei.hideProgress(fragment);
    }

    @Override
    public final void onErrorResult(final Object o) {
        // The payload is cast unchecked to ResponseModel, so the request layer must deliver that
        // type here.
        final ResponseModel<?> result = (ResponseModel<?>) o;
        PaymentPointsListMapFragment_Huawei.hideProgress(fragment);
        DialogUtils.showMessage(
            fragment.getContext(),
            result.getErrorMessage(),
            fragment.getString(R.string.action_close)
        );
    }

    @Override
    public final void onRequestFinish() {
        PaymentPointsListMapFragment_Huawei.hideProgress(fragment);
    }

    @Override
    public final void onRequestStart() {
        fragment.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResult(final Object o) {
        final ResponseModel<?> result = (ResponseModel<?>) o;
        PaymentPointsListMapFragment_Huawei.hideProgress(fragment);
        // Only status 200 rebuilds the lists; any other code leaves the previous cities, names and
        // adapter in place.
        if (result.getStatusCode() == 200) {
            fragment.cities = new ArrayList<>();
            // The same result object is read twice, once as a Collection for cities and once as a
            // List for names, so both lists come from one payload in the same order.
            fragment.cities.addAll(((ResultModel<Collection<CitiesReponseModel>>) result.getResult()).getResultObject());
            fragment.cityNames = new ArrayList<>();
            // Row 0 is a placeholder, so cityNames is one longer than cities: row 3 maps to
            // cities.get(2), which is why the selection listeners subtract 1.
            fragment.cityNames.add("Seçiniz");
            for (final CitiesReponseModel item : ((ResultModel<List<CitiesReponseModel>>) result.getResult()).getResultObject()) {
                fragment.cityNames.add(item.getCityName());
            }
            final ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(
                fragment.getContext(),
                android.R.layout.simple_dropdown_item_1line,
                fragment.cityNames
            );
            // A new adapter over cityNames replaces any earlier one each time a 200 reply arrives.
            fragment.actCity.setAdapter(cityAdapter);
        }
        else {
            // The non-200 message comes from the inner ResultModel, not from getErrorMessage as in
            // onErrorResult.
            DialogUtils.showMessage(
                fragment.getContext(),
                ((ResultModel<?>) result.getResult()).getMessage(),
                fragment.getString(R.string.action_ok)
            );
        }
    }

}
