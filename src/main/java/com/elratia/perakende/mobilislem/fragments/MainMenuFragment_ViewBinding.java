/*
 * Binds MainMenuFragment's annotated view fields to views found in the inflated layout, and clears
 * them again on unbind. A required view missing from the layout causes a failure at bind time.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.helper.CDrag.DraggableImageView;

public class MainMenuFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MainMenuFragment target;

    @UiThread
    public MainMenuFragment_ViewBinding(MainMenuFragment target, View source) {
        super(target, source);

        this.target = target;

        target.btnAbonelik = Utils.findRequiredViewAsType(source, R.id.btn_abonelik_islemleri, "field 'btnAbonelik'", LinearLayout.class);
        target.mViewPaymentChannel = Utils.findRequiredView(source, R.id.btn_payment_channels, "field 'mViewPaymentChannel'");
        target.mViewInvoiceInfo = Utils.findRequiredView(source, R.id.btn_invoice_info, "field 'mViewInvoiceInfo'");
        target.btnOther = Utils.findRequiredView(source, R.id.btnOther, "field 'btnOther'");
        // These lookups are not stored; they only require the views to exist with the given types.
        Utils.findRequiredViewAsType(source, R.id.ivPaymentChannel, "field 'ivPaymentChannel'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.tvPaymentChannel, "field 'tvPaymentChannel'", MyTextView.class);
        target.fab_customer_survey = Utils.findRequiredViewAsType(source, R.id.fab_customer_survey, "field 'fab_customer_survey'", DraggableImageView.class);
        Utils.findRequiredViewAsType(source, R.id.maaain, "field 'maa'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Throws if called twice, since the first call clears the target reference.
        MainMenuFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnAbonelik = null;
        target.mViewPaymentChannel = null;
        target.mViewInvoiceInfo = null;
        target.btnOther = null;
        target.fab_customer_survey = null;

        // The parent's bindings are released after this class's own fields.
        super.unbind();
    }
}
