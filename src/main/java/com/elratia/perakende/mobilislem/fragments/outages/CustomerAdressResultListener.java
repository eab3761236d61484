/*
 * Progress callback tied to a ReportOutageAdressFragment. It reports itself active only while that
 * fragment is added. On a result it unwraps the response to a GetCustomerAdress and navigates to a
 * ReportOutageForCustomerAdress built from it.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.GetCustomerAdress;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

import app.network.ProgressCallback;

final class CustomerAdressResultListener extends ProgressCallback {
    final ReportOutageAdressFragment fragment;
    CustomerAdressResultListener(ReportOutageAdressFragment _fragment, Context context)
    {
        super(context);
        this.fragment = _fragment;
    }

    @Override
    public boolean isActive() {
        return fragment.isAdded();
    }

    @Override
    public void onResult(Object result)
    {
        ResponseModel responseModel = (ResponseModel) result;

        // Both casts are unchecked, so a result that is not a ResultModel holding a
        // GetCustomerAdress throws ClassCastException here.
        GetCustomerAdress customerAdress = (GetCustomerAdress) ((ResultModel)responseModel.getResult()).getResultObject();

        fragment.mActivity.navigateTo(ReportOutageForCustomerAdress.newInstance(customerAdress),
                "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }
}
