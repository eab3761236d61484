/*
 * Forwards a tap on one IBAN row to the adapter's listener, passing the row's IBAN model and its
 * position.
 */
package com.elratia.perakende.mobilislem.adapters;

import android.view.View;

import com.elratia.perakende.mobilislem.model.IbanModel;

final class DischargeIbanClickListener implements View.OnClickListener {

    private final DischargeIbanListAdapter adapter;

    private final IbanModel model;

    /**
     * Row index captured when the listener was made; it is passed on unchanged and is not
     * re-checked against the list.
     */
    private final int position;

    DischargeIbanClickListener(DischargeIbanListAdapter adapter, IbanModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DischargeIbanListAdapter.getListener(adapter).onIbanSelected(model, position);
    }
}
