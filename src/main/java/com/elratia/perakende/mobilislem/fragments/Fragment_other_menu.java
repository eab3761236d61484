/*
 * Shows an extra menu screen. Each button is wired through the binding class and its own small
 * listener, and its click handler sends a menu event through the application object and then opens
 * a target fragment under one shared tag, opens a dialog, or logs out. Setup runs in lifecycle
 * order: onCreate reads the bill-for-mobile visibility argument and builds the progress dialog,
 * onCreateView inflates and binds the views, and onActivityCreated injects dependencies, fetches
 * the application and hides account-only buttons when no customer number is stored. The survey
 * dialog and the shared request callback work as a pair: the callback shows progress when a
 * request starts and, on success, closes the survey dialog and shows a completion dialog.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.applications.ApplicationsLoggedInFragment;
import com.elratia.perakende.mobilislem.fragments.applications.ApplicationsNonLoggedInFragment;
import com.elratia.perakende.mobilislem.fragments.applications.HotlineInfoFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileFragment;
import com.elratia.perakende.mobilislem.fragments.customeranket.AnketRequestModel;
import com.elratia.perakende.mobilislem.fragments.faq.FaqFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutagesSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PayBillBillsFragment;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.DischargeService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import events.LogoutUserEvent;
import app.network.RequestCallback;
import app.prefs.AppDataStore;
import about.AboutFragment;
import survey.SurveyPagerAdapter;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class Fragment_other_menu extends BaseFragment {
    /**
     * Injected fields stay null until onActivityCreated runs the component's inject call, and the
     * click handlers rely on them being set by then.
     */
    @Inject
    AppDataStore session;
    @Inject
    Context appContext;
    @BindView(R.id.setting_btn)
    View setting_btn;
    @Inject
    Context activeContext;
    public int selectedPosition;
    public int visibilityState;
    public int surveyStep;
    public String referenceText = "";
    public String errorText = "";
    public String messageText = "";
    @Inject
    DischargeService dischargeService;
    AnketRequestModel anketRequest = new AnketRequestModel();
    @BindView(R.id.btnbillForMyMobile)
    View btnbillForMyMobile;
    /**
     * View visibility constant applied to the bill-for-mobile button; it stays GONE unless
     * onCreate reads a value from the fragment arguments.
     */
    int billForMobileVisibility = View.GONE;

    @BindView(R.id.menu_logout)
    View btnLogout;

    @BindView(R.id.btnOutages)
    View btnOutages;
    /**
     * Replaced on every clickCustomerSurvey and dismissed in the callback's onResult, so a survey
     * must have been opened before a request succeeds.
     */
    Dialog customerSurveyDialog;
    @BindView(R.id.btnPayBill)
    View btnPayBill;
    public boolean firstSurveyFlag = false;
    public boolean secondSurveyFlag = false;
    public boolean thirdSurveyFlag = false;
    public boolean fourthSurveyFlag = false;
    private MyApplication app;
    private ProgressDialog progressDialog;
    /**
     * Shared callback: it shows the progress dialog when a request starts and hides it on success,
     * error or error result, while onRequestFinish leaves the dialog alone.
     */
    private RequestCallback requestCallback = new RequestCallback() {
        @Override
        public void onRequestStart() {
            progressDialog.show();
        }

        @Override
        public void onRequestFinish() {
        }

        // On success the survey dialog closes and a completion dialog opens that ignores outside
        // touches and closes only through its close button.
        @Override
        public void onResult(Object result) {
            progressDialog.hide();
            customerSurveyDialog.dismiss();
            Dialog dialog = new Dialog(mActivity);
            ((ImageView) android.support.v4.media.a_2.layoutDialog(dialog, R.layout.customer_survey_completed, -1, -1,
                    R.id.closeBtn)).setOnClickListener(new DismissDialogClickListener(dialog));
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        // Reports the callback as active in every case, whatever state the fragment is in.
        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public void onError(Throwable e) {
            progressDialog.hide();
        }

        // Expects e to be a ResponseModel, and any other type fails the cast. A message dialog
        // appears only when the wrapped result is non-null; otherwise the error ends silently once
        // progress is hidden.
        @Override
        public void onErrorResult(Object e) {
            progressDialog.hide();
            ResultModel result = (ResultModel) ((ResponseModel) e).getResult();
            if (result != null) {
                String message = result.getMessage();
                DialogUtils.showMessage(mActivity, message, getString(R.string.action_close));
            }
        }
    };

    /**
     * Gives other classes in this package access to the private callback, and every caller
     * receives the same instance.
     */
    static RequestCallback getRequestCallback(Fragment_other_menu fragment) {
        return fragment.requestCallback;
    }

    @OnClick(R.id.btnAboutMenu)
    public void clickAboutMenu() {
        // Every navigation in this class passes the same tag and true as the third argument.
        app.sendMenuEvent(mActivity.getString(R.string.about_title));
        mActivity.navigateTo(new AboutFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    @OnClick(R.id.btnApplications)
    public void clickApplication() {
        app.sendMenuEvent(mActivity.getString(R.string.main_menu_applications_btn));

        // With no stored customer number the non-logged-in applications screen opens; any stored
        // number, even an empty one, opens the logged-in screen.
        if (session.getCustomerNumber() == null) {
            mActivity.navigateTo(new ApplicationsNonLoggedInFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else {
            mActivity.navigateTo(new ApplicationsLoggedInFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }

    @OnClick(R.id.btnbillForMyMobile)
    public void clickBillForMobile() {
        app.sendMenuEvent(mActivity.getString(R.string.read_sayac_faturala));
        mActivity.navigateTo(new BillForMobileFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    @OnClick(R.id.btnCustomerSurveyMenu)
    public void clickCustomerSurvey() {
        // Unlike the other handlers, this one sends no menu event. Each click builds a fresh
        // dialog, which replaces the previous one in the field.
        mActivity.setDialogOpen(true);
        customerSurveyDialog = new Dialog(getContext(), R.style.DialogStyle);
        customerSurveyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customerSurveyDialog.setContentView(R.layout.customer_survey_2);
        customerSurveyDialog.setCanceledOnTouchOutside(false);
        Window window = customerSurveyDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Button btnPrev = customerSurveyDialog.findViewById(R.id.btnGeri);
        Button btnNext = customerSurveyDialog.findViewById(R.id.btnNext);
        Button closeBtn = customerSurveyDialog.findViewById(R.id.buttonKapat);
        TextView textView2 = customerSurveyDialog.findViewById(R.id.textView2);
        ProgressBar pb = customerSurveyDialog.findViewById(R.id.progressBar);
        SurveyPagerAdapter adapter = new SurveyPagerAdapter(getActivity(), 0);
        ViewPager pager = customerSurveyDialog.findViewById(R.id.viewpager);
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // while the user pages.
        pager.setOffscreenPageLimit(3);

        closeBtn.setOnClickListener(new OtherMenuCloseClickListener(this));

        // The first page has no previous page, so the back button starts hidden but still takes
        // its layout space.
        btnPrev.setVisibility(View.INVISIBLE);

        btnPrev.setOnClickListener(new OtherMenuPrevPageClickListener(this, pager));

        btnNext.setOnClickListener(new OtherMenuNextPageClickListener(this, pager));

        // The page listener receives both buttons, the label and the progress bar so it can update
        // them on page changes. It is registered before the adapter is set.
        pager.addOnPageChangeListener(new SurveyPageChangeListener(this, pager, btnPrev, btnNext, textView2, pb));
        pager.setAdapter(adapter);


        // Makes the dialog fill the screen and pan, rather than resize, when the soft keyboard
        // opens.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        customerSurveyDialog.show();
    }

    @OnClick(R.id.btnElratiaPositive)
    public void clickElratiaPositive() {
        app.sendMenuEvent(mActivity.getString(R.string.elratia_pozitif));
        mActivity.navigateTo(new HotlineInfoFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    @OnClick(R.id.btnFAQ)
    public void clickFaq() {
        app.sendMenuEvent(mActivity.getString(R.string.main_menu_faq_btn));
        mActivity.navigateTo(new FaqFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    @OnClick(R.id.btnLanguageSupport)
    public void clickLanguageSupportbtn() {
        app.sendMenuEvent(mActivity.getString(R.string.header_language_support));
        Dialog dialog = new Dialog(getContext());
        // The view returned by the helper is used as the call button, and the other views are then
        // looked up in the same dialog.
        Button callCenterSupportBtn = (Button) android.support.v4.media.a_2.layoutDialog(dialog, R.layout.installation_alert_dialoge, -1, -1,
                R.id.buttonStart);
        TextView titleTextView = dialog.findViewById(R.id.txtAlertTitle);
        Button closeAlertBtn = dialog.findViewById(R.id.dialogClose);
        ImageView warningIconBackgroundView = dialog.findViewById(R.id.warningIcon);

        titleTextView.setText("For customer service support in\n English");
        callCenterSupportBtn.setText("Call 555 0 100");
        closeAlertBtn.setText("Continue in Turkish");
        warningIconBackgroundView.setImageResource(R.drawable.languagesupportpopupicon);
        // The call listener receives the dialog as well as the fragment.
        callCenterSupportBtn.setOnClickListener(new CallPhoneClickListener(this, dialog));

        closeAlertBtn.setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @OnClick(R.id.menu_logout)
    public void clickLogout() {
        app.sendMenuEvent(mActivity.getString(R.string.log_out_text));
        // The logout event is posted before the stored session data is cleared.
        EventBus.getDefault().post(new LogoutUserEvent(false));
        session.clearAll();
    }

    @OnClick(R.id.btnPayBill)
    public void clickPayBill() {
        // When the contract check fails, neither the menu event nor the navigation happens.
        if (MobileAppUtils.checkContractOrWarn(session, activeContext)) {
            app.sendMenuEvent(mActivity.getString(R.string.main_menu_pay_bill_btn));

            mActivity.navigateTo(new PayBillBillsFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }

    @OnClick(R.id.setting_btn)
    public void clickSettingbtn() {
        app.sendMenuEvent(mActivity.getString(R.string.general_profile_settings));
        mActivity.navigateTo(new SettingMenuFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    @OnClick(R.id.btnOutages)
    public void clickOutages() {
        app.sendMenuEvent(mActivity.getString(R.string.main_menu_outages_btn));

        mActivity.navigateTo(new OutagesSelectionFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hosting activity must implement AppComponent3 or this cast throws. Injection here
        // fills every @Inject field.
        AppComponent3 appComponent3 = (AppComponent3) getActivity();
        appComponent3.getAppComponent().inject(this);
        // Every click handler except the survey one sends menu events through app, so app must be
        // set before any click is handled.
        app = (MyApplication) mActivity.getApplication();
        app.sendMenuEvent(mActivity.getString(R.string.main_menu_my_account_btn));

        // Replaces the injected store with a new one built from this fragment's context. The new
        // store backs the check below and all later clicks.
        session = new AppDataStore(getContext());
        // account-only buttons are hidden while no customer is logged in
        int visibility = (session.getCustomerNumber() != null ? View.VISIBLE : View.GONE);

        // Example: with no customer number, pay bill, outages, logout and settings all get GONE
        // (8), while any stored number gives them VISIBLE (0).
        btnPayBill.setVisibility(visibility);
        btnOutages.setVisibility(visibility);
        btnLogout.setVisibility(visibility);
        setting_btn.setVisibility(visibility);

        // Login has no effect here; only the fragment arguments decide this button's visibility.
        btnbillForMyMobile.setVisibility(billForMobileVisibility);
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 for a missing key, so arguments without BILL_FOR_MOBILE give 0,
        // which is View.VISIBLE and not the GONE default. Without any arguments, GONE stays.
        if (getArguments() != null) {
            this.billForMobileVisibility = getArguments().getInt("BILL_FOR_MOBILE");
        }
        // Built once per fragment so the shared callback can show it, and it uses mActivity, which
        // must already be available in onCreate.
        progressDialog = new ProgressDialog(mActivity);
        // Not cancelable, so the user cannot dismiss it while a request runs. The result and error
        // callbacks hide it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("\u0130\u015fleminiz yap\u0131l\u0131yor...");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_menu, container, false);
        // Binding here fills the view fields before onActivityCreated sets their visibility.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Hides the soft keyboard for the window that holds v.
     */
    public void hideKeyboard(View v) {
        ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
