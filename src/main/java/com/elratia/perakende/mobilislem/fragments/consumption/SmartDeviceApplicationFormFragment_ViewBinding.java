/*
 * Binds the form inputs, layout container and send button of SmartDeviceApplicationFormFragment to
 * its layout, on top of what BaseFragment_ViewBinding binds, and releases them in unbind. Each
 * lookup throws if its id is missing, and the debounced send listener calls send().
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment_ViewBinding;

public class SmartDeviceApplicationFormFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SmartDeviceApplicationFormFragment target;

    private View sendView;

    public SmartDeviceApplicationFormFragment_ViewBinding(SmartDeviceApplicationFormFragment target, View source) {
        // The base bindings are made first and super.unbind runs last, mirroring the construction
        // order.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType also checks the view's class, so these ids must refer to EditText
        // views.
        target.etNameSurname = Utils.findRequiredViewAsType(source, R.id.field_ad_soyad_unvan_value, "field 'etNameSurname'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.field_eposta_value, "field 'etEmail'", EditText.class);
        target.etIdentity = Utils.findRequiredViewAsType(source, R.id.field_tckn_vn_value, "field 'etIdentity'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.field_telefon_value, "field 'etPhone'", EditText.class);
        target.etFaturaTutarı = Utils.findRequiredViewAsType(source, R.id.field_fatura_tutar_value, "field 'etFaturaTutarı'", EditText.class);
        // The container is needed by the fragment's name-based field lookups, which search inside
        // it.
        target.mLayoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
        view = Utils.findRequiredView(source, R.id.btnSend, "method 'send'");
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send();
            }
        });
    }

    @Override
    public void unbind() {
        SmartDeviceApplicationFormFragment target = this.target;
        // A second call to unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNameSurname = null;
        target.etEmail = null;
        target.etIdentity = null;
        target.etPhone = null;
        target.etFaturaTutarı = null;
        target.mLayoutContainer = null;

        // Removing the listener drops its reference to the fragment, which it holds through the
        // captured target.
        sendView.setOnClickListener(null);
        sendView = null;

        super.unbind();
    }
}
