/*
 * Handles a successful ticket request from the address report form. It shows the returned string
 * inside the accepted message and then posts a BackPressedEvent on the default EventBus.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.content.Context;

import events.BackPressedEvent;
import app.network.ProgressCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;

final class TicketCreatedCallback extends ProgressCallback {
    final ReportOutageForCustomerAdress fragment;

    TicketCreatedCallback(ReportOutageForCustomerAdress _outer_, Context context) {
        super(context);
        this.fragment = _outer_;
    }

    @Override
    public boolean isActive() {
        // Liveness follows the fragment being added to its activity.
        return fragment.isAdded();
    }

    @Override
    public void onResult(Object o) {
        ResponseModel response = (ResponseModel) o;
        // The result object must be a String; anything else fails here with a ClassCastException
        // before any dialog is shown.
        String result = (String) ((ResultModel) response.getResult()).getResultObject();
        DialogUtils.showMessage(getContext(), fragment.getString(R.string.outages_accepted, result), fragment.getString(R.string.action_ok));
        // The event is posted right after the dialog is requested, without waiting for the OK
        // button.
        EventBus.getDefault().post(new BackPressedEvent());
    }
}
