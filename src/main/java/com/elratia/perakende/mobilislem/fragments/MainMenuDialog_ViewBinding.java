/*
 * Connects MainMenuDialog to its inflated layout. The constructor looks up each required view in
 * source, stores it in the dialog's fields, and attaches click listeners that call the dialog's
 * handlers; unbind undoes all of this. The private View copies let unbind remove the listeners
 * even after the dialog's fields are set to null. A binding can be unbound only once.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratia.perakende.mobilislem.R;

public class MainMenuDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private MainMenuDialog target;

    private View outagesView;
    private View payBillView;
    private View applicationsView;
    private View moveView;
    private View myAccountView;
    private View faqView;
    private View closeView;

    /**
     * Utils.findRequiredView throws if an id is missing from source, so every id here must exist
     * in the dialog's layout. The description string passed with each id appears in that error.
     */
    public MainMenuDialog_ViewBinding(MainMenuDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnOutages, "field 'btnOutages' and method 'clickOutages'");
        target.btnOutages = view;
        outagesView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a fast double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOutages();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPayBill, "field 'btnPayBill' and method 'clickPayBill'");
        target.btnPayBill = view;
        payBillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPayBill();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnApplications, "field 'btnApplications' and method 'clickApplication'");
        target.btnApplications = view;
        applicationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickApplication();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMove, "field 'btnMove' and method 'clickMove'");
        target.btnMove = view;
        moveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMove();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMyAccount, "field 'btnMyAccount' and method 'clickMyAccount'");
        target.btnMyAccount = view;
        myAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMyAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFAQ, "field 'btnFAQ' and method 'clickFaq'");
        target.btnFAQ = view;
        faqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFaq();
            }
        });
        // The separator lines are bound as fields only and get no listener.
        target.lineAccount = Utils.findRequiredView(source, R.id.lineAccount, "field 'lineAccount'");
        target.lineOutages = Utils.findRequiredView(source, R.id.lineOutages, "field 'lineOutages'");
        target.lineBill = Utils.findRequiredView(source, R.id.lineBill, "field 'lineBill'");
        // The close icon gets a listener but has no field on the dialog, so closeView is the only
        // reference kept to it.
        view = Utils.findRequiredView(source, R.id.ivCloseDialog, "method 'clickClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClose();
            }
        });
    }

    @Override
    public void unbind() {
        MainMenuDialog target = this.target;
        // A second call to unbind fails here instead of reaching the views that were already
        // cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOutages = null;
        target.btnPayBill = null;
        target.btnApplications = null;
        target.btnMove = null;
        target.btnMyAccount = null;
        target.btnFAQ = null;
        target.lineAccount = null;
        target.lineOutages = null;
        target.lineBill = null;

        // Listeners are removed from the views themselves because each anonymous listener holds
        // the dialog through the captured target. Removing them means the views no longer keep the
        // dialog reachable.
        outagesView.setOnClickListener(null);
        outagesView = null;
        payBillView.setOnClickListener(null);
        payBillView = null;
        applicationsView.setOnClickListener(null);
        applicationsView = null;
        moveView.setOnClickListener(null);
        moveView = null;
        myAccountView.setOnClickListener(null);
        myAccountView = null;
        faqView.setOnClickListener(null);
        faqView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
