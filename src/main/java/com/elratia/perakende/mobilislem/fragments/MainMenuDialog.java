/*
 * Builds the app's main menu dialog and hides the account-only entries when the session has no
 * user. Each tapped entry becomes a fragment navigation on the hosting MainActivity. The session
 * and activity are passed in at construction and kept for the click handlers.
 * MainMenuDialog_ViewBinding wires those handlers to the layout's views.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.constants.SessionStore;
import com.elratia.perakende.mobilislem.fragments.applications.ApplicationsLoggedInFragment;
import com.elratia.perakende.mobilislem.fragments.applications.ApplicationsNonLoggedInFragment;
import com.elratia.perakende.mobilislem.fragments.faq.FaqFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.MovingProcessFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutagesSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PayBillBillsFragment;

/**
 * Navigation menu shown over MainActivity. Each entry closes the dialog and opens its screen
 * through activity.navigateTo, and every entry uses the same tag string.
 */
public class MainMenuDialog extends LayoutDialog {
    /**
     * These button fields are filled in by MainMenuDialog_ViewBinding, which also sends their
     * clicks to the matching click methods below.
     */
    @BindView(R.id.btnOutages)
    View btnOutages;
    @BindView(R.id.btnPayBill)
    View btnPayBill;
    @BindView(R.id.btnApplications)
    View btnApplications;
    @BindView(R.id.btnMove)
    View btnMove;
    @BindView(R.id.btnMyAccount)
    View btnMyAccount;
    @BindView(R.id.btnFAQ)
    View btnFAQ;
    /**
     * Each separator line belongs to one of the three login-only entries and is hidden or shown
     * together with it.
     */
    @BindView(R.id.lineAccount)
    View lineAccount;
    @BindView(R.id.lineOutages)
    View lineOutages;
    @BindView(R.id.lineBill)
    View lineBill;

    /**
     * The session is read in the constructor and again on each applications click, so the
     * applications screen follows the login state at tap time, not the state when the menu was
     * built.
     */
    private SessionStore userSession;

    /**
     * Every navigation request goes through this activity; the dialog never handles fragments
     * itself.
     */
    private MainActivity activity;

    public MainMenuDialog(Context context, MainActivity activity, SessionStore userSession) {
        super(context);
        this.userSession = userSession;
        this.activity = activity;

        //gizle/göster
        int show = View.VISIBLE;
        //login değilse gizle
        if(userSession.getUser() == null){
            show = View.GONE;
        }
        // These fields must already be bound when the constructor runs, because they are used
        // right after super(context) returns.
        btnMyAccount.setVisibility(show);
        lineAccount.setVisibility(show);
        btnPayBill.setVisibility(show);
        lineBill.setVisibility(show);
        btnOutages.setVisibility(show);
        lineOutages.setVisibility(show);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_menu_dialog;
    }

    @OnClick(R.id.ivCloseDialog)
    public void clickClose() {
        // The close icon only dismisses the dialog; no navigation follows.
        dismiss();
    }

    @OnClick(R.id.btnOutages)
    public void clickOutages() {
        // Each handler dismisses the dialog first, so the menu is gone before the new screen is
        // shown.
        dismiss();
        activity.navigateTo(new OutagesSelectionFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    @OnClick(R.id.btnPayBill)
    public void clickPayBill() {
        dismiss();
        activity.navigateTo(new PayBillBillsFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    @OnClick(R.id.btnApplications)
    public void clickApplication() {
        dismiss();
        // This is the same login test as in the constructor, run again at click time. A null user
        // opens ApplicationsNonLoggedInFragment; any other value opens
        // ApplicationsLoggedInFragment.
        if(userSession.getUser() == null){
            activity.navigateTo(new ApplicationsNonLoggedInFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }else {
            activity.navigateTo(new ApplicationsLoggedInFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }

    @OnClick(R.id.btnMove)
    public void clickMove() {
        dismiss();
        activity.navigateTo(new MovingProcessFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    @OnClick(R.id.btnMyAccount)
    public void clickMyAccount() {
        dismiss();
        activity.navigateTo(new MyAccountFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    @OnClick(R.id.btnFAQ)
    public void clickFaq() {
        dismiss();
        activity.navigateTo(new FaqFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }
}
