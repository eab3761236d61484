/*
 * Runs the app's main menu screen. It shows either the signed-in entries (invoice info) or the
 * signed-out ones (payment channels plus login and sign-up buttons), depending on whether a
 * web-service token is stored, and each tap opens another screen and sends a menu analytics event.
 * On start it may load the user's contracts and store the first one as the current account
 * selection. It also hosts a multi-page customer survey dialog: answers collect in public fields,
 * submitSurvey sends them through the discharge service, and showSurveyCompleted confirms.
 * Lifecycle order matters: onCreate builds the progress dialog, onCreateView binds views, and
 * onActivityCreated injects services before wiring listeners.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapters.ContractClickListener;
import app.network.ProgressCallback;
import app.network.RequestCallback;
import app.prefs.AppDataStore;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCreateFragment;
import com.elratia.perakende.mobilislem.fragments.customeranket.AnketRequestModel;
import com.elratia.perakende.mobilislem.fragments.customeranket.MultiLineText;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DCMembershipSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentTypesFragment;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingInitialFragment;
import com.elratia.perakende.mobilislem.helper.CDrag.DraggableImageView;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRAccountAndContract;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.BillForMobileService;
import com.elratia.perakende.mobilislem.rest.services.DischargeService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.google.android.gms.analytics.HitBuilders;

import survey.SurveyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainMenuFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_abonelik_islemleri)
    LinearLayout btnAbonelik;
    @BindView(R.id.btn_invoice_info)
    View mViewInvoiceInfo;
    @BindView(R.id.btn_payment_channels)
    View mViewPaymentChannel;
    @BindView(R.id.btnOther)
    View btnOther;
    @BindView(R.id.fab_customer_survey)
    public DraggableImageView fab_customer_survey;
    /**
     * Survey channel label, set in onActivityCreated from the login state and copied into the
     * survey request on submit.
     */
    public String channel = "";
    /**
     * Multi-choice answers as one string; submitSurvey drops its last character, so it is expected
     * to end with a one-character separator.
     */
    public String selectedAnswers = "";
    public int answer1, answer2, answer3;
    public String freeTextAnswer = "";
    public int reservedCounter1;
    public int reservedCounter2;
    public static final  int DEFAULT_POSITION = 0;
    Dialog surveyDialog;
    AnketRequestModel surveyRequest = new AnketRequestModel();
    private ArrayList<TRAccountAndContract> contracts = new ArrayList<>();
    /**
     * Loads the user's contracts; isActive ties delivery to the fragment still being attached.
     */
    private RequestCallback<ResponseModel<List<TRAccountAndContract>>> contractsCallback = new RequestCallback<ResponseModel<List<TRAccountAndContract>>>() {

        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onRequestStart() {
            progressDialog.show();
        }

        @Override
        public void onRequestFinish() {
            progressDialog.hide();
        }

        @Override
        public void onResult(ResponseModel<List<TRAccountAndContract>> response) {
            // Copies the result list, so later changes to the response do not affect the stored
            // contracts.
            contracts = new ArrayList<>(response.getResult());
            // Marks the user as having contracts even when the list is empty; the start-up guard
            // then stops asking again.
            userSession.setUserContract(true);
            if (!contracts.isEmpty()) {
                // Only the first contract becomes the saved account selection; with none, the
                // previous selection is left as it is.
                TRAccountAndContract a = contracts.get(0);
                userSession.saveAccountSelection(userSession.getCustomerNumber(), a.getContractAccountNumber(),
                        String.valueOf(a.getDept()), a.getProvider(), a.getAccountTitle(), a.getAddress(),
                        a.getIlAdi(), a.getAccountNumber(), a.getInvoiceType(), a.getContractNumber(),
                        a.getInstallanNumber(), a.getAccountType(), a.getContractCompantyName(), a.getMahalleAdi());
            }
        }

        @Override
        public void onErrorResult(ResponseModel<List<TRAccountAndContract>> response) {
            DialogUtils.showMessage(context, response.getErrorMessage(), getString(R.string.action_ok));
        }

        @Override
        public void onError(Throwable t) {
            // A network failure clears the flag, so the next onActivityCreated meets the guard
            // again and retries the request.
            userSession.setUserContract(false);
        }
    };

    private LinearLayout layoutButton;
    private Button btnLogin, btnSignUp;
    public boolean isContractsLoaded = false;

    @Inject
    AppDataStore userSession;
    @Inject
    Context context;
    @Inject
    DischargeService dischargeService;
    @Inject
    BillForMobileService billForMobileService;
    @Inject
    AccountService accountService;
    private ProgressDialog progressDialog;
    public boolean isSurveyRequested = false;
    public boolean isInvoiceVisible = false;
    public boolean isPaymentVisible = false;
    private AlertDialog cancelledDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_menu, container, false);
        View rootView = view;
        ButterKnife.bind(this, rootView);
        // Builds the cancelled-appointment dialog once per view; onActivityCreated shows it when
        // the arguments ask for it.
        AlertDialog.Builder rDialogb = new AlertDialog.Builder(requireContext());
        View vRegionDialog = inflater.inflate(R.layout.dialog_appointment_cancelled, null);
        rDialogb.setView(vRegionDialog);

        Button buttonDismiss = vRegionDialog.findViewById(R.id.gpdr_reject);
        buttonDismiss.setOnClickListener(v -> {
            if (cancelledDialog != null && cancelledDialog.isShowing()) {
                cancelledDialog.dismiss();
            }
        });
        cancelledDialog = rDialogb.create();
        Log.e("frt", "onCreateView");

        // Kept for onActivityCreated, which looks up the remaining views through this root after
        // injection.
        this.rootView = rootView;
        return rootView;
    }

    public void hideKeyboard(View v) {
        InputMethodManager mgr = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("frt", "onViewCreated");
    }

    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("frt", "onCreate");
        // Created here, before any request can start, because both request callbacks show and hide
        // this dialog.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("İşleminiz yapılıyor...");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);
        if (getActivity() != null) {
            MyApplication application = (MyApplication) getActivity().getApplication();
            application.getTracker().setScreenName("Menu");
            application.getTracker().send(new HitBuilders.ScreenViewBuilder().build());
        }
        View rootView = this.rootView;

        btnOther.setOnClickListener(this);
        btnAbonelik.setOnClickListener(this);
        rootView.findViewById(R.id.btn_save_energy).setOnClickListener(this);
        rootView.findViewById(R.id.btn_customer_care_center).setOnClickListener(this);
        layoutButton = rootView.findViewById(R.id.layoutButton);

        btnLogin = (Button) rootView.findViewById(R.id.btnLogin);
        btnLogin.setTypeface(mActivity.semiboldTypeface);
        btnLogin.setOnClickListener(this);
        btnSignUp = (Button) rootView.findViewById(R.id.btnSignUp);
        btnSignUp.setTypeface(mActivity.semiboldTypeface);
        btnSignUp.setOnClickListener(this);

        mViewInvoiceInfo.setVisibility(View.GONE);
        mViewPaymentChannel.setVisibility(View.GONE);
        // A non-empty web-service token means signed in: the invoice entry is shown and the login
        // and sign-up row is hidden. Otherwise the payment-channel entry and that row appear
        // instead.
        if (userSession != null && !MobileAppUtils.isNullOrEmpty(userSession.getWsToken())) {
            channel = "Mobil Login Sonrası";
            mViewInvoiceInfo.setVisibility(View.VISIBLE);
            mViewInvoiceInfo.setOnClickListener(this);
            layoutButton.setVisibility(View.GONE);
            Bundle bundle = getArguments();
            if (bundle == null || !bundle.containsKey("fromDashboard") || !bundle.getBoolean("fromDashboard", false)) {
                this.rootView.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

        } else {
            channel = "Mobil Login Öncesi";
            layoutButton.setVisibility(View.VISIBLE);
            mViewPaymentChannel.setVisibility(View.VISIBLE);
            mViewPaymentChannel.setOnClickListener(this);
        }
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing, so only an explicit 1 shows the
            // cancelled-appointment dialog.
            int openMessage = getArguments().getInt("ARGUMENTS");

            if (openMessage == 1) {
                if (cancelledDialog != null && !cancelledDialog.isShowing()) {
                    cancelledDialog.show();
                }
                // Removing the key stops the dialog from showing again when the view is recreated
                // with the same arguments.
                getArguments().remove("ARGUMENTS");
            }
        }

        Log.e("frt", "initButton");
        final ViewTreeObserver observer = btnAbonelik.getViewTreeObserver();

        final ViewTreeObserver observer2 = btnOther.getViewTreeObserver();

        // After the first layout pass the tile gets a minimum height equal to its width, so it is
        // at least square. The listener removes itself so this runs once; for example, a
        // 300px-wide tile becomes at least 300px tall.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                btnAbonelik.setMinimumHeight(btnAbonelik.getWidth());
                btnAbonelik.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        observer2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                btnOther.setMinimumHeight(btnOther.getWidth());
                btnOther.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        fab_customer_survey.setOnClickListener(new ContractClickListener(this, 1));

        // Contracts are fetched only for a known customer who has no stored contracts and no
        // contract flag set. This stops repeat requests after a success.
        if ((userSession.getCustomerNumber() != null ? true : false) && !MobileAppUtils.hasContracts(userSession) && !userSession.isUserContract()) {
            accountService.contracts(contractsCallback);
        }
    }

    /**
     * Fills the survey request from the answers stored on the fragment and sends it with
     * surveySubmitCallback. Installation, district, contract and name fields are reset to empty
     * first. Customer number and name are then filled only when an account result is stored.
     */
    public static void submitSurvey(MainMenuFragment customerSurveyDialog, MultiLineText freeText) {
        customerSurveyDialog.surveyRequest.setInstallationNumber("");
        customerSurveyDialog.surveyRequest.setInstallationDistrict("");
        customerSurveyDialog.surveyRequest.setRecipe("");
        customerSurveyDialog.surveyRequest.setContractNumber("");
        customerSurveyDialog.surveyRequest.setCustomerName("");
        customerSurveyDialog.freeTextAnswer = freeText.getText().toString();
        customerSurveyDialog.surveyRequest.setChannel(customerSurveyDialog.channel);
        customerSurveyDialog.surveyRequest.setAnswer1(customerSurveyDialog.answer1);
        customerSurveyDialog.surveyRequest.setAnswer2(customerSurveyDialog.answer2);
        customerSurveyDialog.surveyRequest.setAnswer3(customerSurveyDialog.answer3);
        // selectedAnswers must hold at least one character here, since substring(0, length-1)
        // needs a non-negative end. For example, "2,5," is sent as "2,5".
        customerSurveyDialog.surveyRequest.setAnswer4(customerSurveyDialog.selectedAnswers.substring(0, customerSurveyDialog.selectedAnswers.length()-1));
        customerSurveyDialog.surveyRequest.setAnswer5(customerSurveyDialog.freeTextAnswer);

        if (customerSurveyDialog.userSession.getAccountResult() != null && customerSurveyDialog.userSession.getAccountResult().getResult() != null) {
            AccountResultModel model = customerSurveyDialog.userSession.getAccountResult().getResult();
            customerSurveyDialog.surveyRequest.setCustomerNumber(model.getCustomer().getCustomerNumber());
            customerSurveyDialog.surveyRequest.setCustomerName(model.getCustomer().getFullName());
        }
        customerSurveyDialog.dischargeService.completeCustomerSurvey(customerSurveyDialog.surveyRequest, customerSurveyDialog.surveySubmitCallback);
        // The survey date is recorded as soon as the request is issued, before its result arrives.
        customerSurveyDialog.userSession.saveSurveyDate("LAST_SURVEY_DATE_HOME_PAGE");
    }

    /**
     * If a survey date is already stored, shows the completion dialog with a notice and returns.
     * Otherwise it builds a full-screen, untitled survey dialog around a ViewPager whose close,
     * back and next buttons and page-change listener all act on this fragment.
     */
    public static void showSurveyDialog(MainMenuFragment fragment) {
        if (fragment.userSession.isSurveyAnswered("LAST_SURVEY_DATE_HOME_PAGE")) {
            fragment.showSurveyCompleted("Anketimizi daha önce cevapladığınız için yeniden katılımınızı gerçekleştiremiyoruz. Anketimize katılımınız için teşekkür ederiz.");
            return;
        }

        fragment.surveyDialog = new Dialog(fragment.getContext(), R.style.DialogStyle);

        fragment.surveyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fragment.surveyDialog.setContentView(R.layout.customer_survey_2);
        fragment.surveyDialog.setCanceledOnTouchOutside(false);
        fragment.surveyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button btnGeri, btnNext, btnClose;
        TextView tvTitle;
        ProgressBar progressBar;


        btnGeri = (Button) fragment.surveyDialog.findViewById(R.id.btnGeri);
        btnNext = (Button) fragment.surveyDialog.findViewById(R.id.btnNext);
        btnClose = (Button) fragment.surveyDialog.findViewById(R.id.buttonKapat);

        tvTitle = (TextView) fragment.surveyDialog.findViewById(R.id.textView2);
        progressBar = (ProgressBar) fragment.surveyDialog.findViewById(R.id.progressBar);
        SurveyPagerAdapter adapter = new SurveyPagerAdapter(fragment.getActivity(), 0);
        ViewPager viewPager = fragment.surveyDialog.findViewById(R.id.viewpager);
        // Keeps up to three pages on each side alive, so answers typed on nearby pages are not
        // lost while paging.
        viewPager.setOffscreenPageLimit(3);
        btnClose.setOnClickListener(new MainMenuCloseClickListener(fragment));

        // Hidden on the first page; the page-change listener receives this button to update it as
        // pages change.
        btnGeri.setVisibility(View.INVISIBLE);
        btnGeri.setOnClickListener(new MainMenuPrevPageClickListener(fragment, viewPager));

        btnNext.setOnClickListener(new MainMenuNextPageClickListener(fragment, viewPager));
        viewPager.addOnPageChangeListener(new PagerChangeListener(fragment, viewPager, btnGeri, btnNext, tvTitle, progressBar));
        viewPager.setAdapter(adapter);


        fragment.surveyDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Pan mode keeps the focused free-text field visible above the keyboard.
        fragment.surveyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        fragment.surveyDialog.show();

    }

    /**
     * The progress dialog is hidden in each outcome method rather than in onRequestFinish. On
     * success the survey dialog closes and the default completion message is shown.
     */
    private RequestCallback surveySubmitCallback = new RequestCallback() {

        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onRequestStart() {
            progressDialog.show();
        }

        @Override
        public void onRequestFinish() {
        }

        @Override
        public void onResult(Object result) {
            progressDialog.hide();
            surveyDialog.dismiss();
            showSurveyCompleted(null);
        }

        @Override
        public void onErrorResult(Object result) {
            progressDialog.hide();
            // Error results are assumed to wrap a ResultModel; with no model, nothing is shown
            // beyond hiding the progress dialog.
            ResponseModel<ResultModel> responseModel = (ResponseModel<ResultModel>) result;
            ResultModel model = responseModel.getResult();
            if (model != null) {
                String message = model.getMessage();
                DialogUtils.showMessage(getContext(), message, getString(R.string.action_close));

            }
        }

        @Override
        public void onError(Throwable t) {
            progressDialog.hide();
        }
    };


    /**
     * A null or empty message keeps the description text from the layout; otherwise it is
     * replaced.
     */
    public final void showSurveyCompleted(String message) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.customer_survey_completed);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView tvTitle = dialog.findViewById(R.id.tv_survey_completed_title);
        TextView tvMessage = dialog.findViewById(R.id.tv_survey_completed_description);

        if (message != null && !message.isEmpty()) {
            tvMessage.setText(message);
        }

        ImageView ivClose = dialog.findViewById(R.id.closeBtn);
        ivClose.setOnClickListener(new DialogDismissListener(dialog, 0));
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_half);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Dispatches on the view id. Every branch except sign-up opens a fragment and sends a menu
     * analytics event.
     */
    @Override
    public void onClick(View v) {
        MyApplication application = (MyApplication) mActivity.getApplication();
        if (v.getId() == R.id.btn_abonelik_islemleri)
        {
            mActivity.navigateTo(new SubscriptionProcessFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            application.sendMenuEvent(mActivity.getString(R.string.abonelik_islemleri));
        }
        else if (v.getId() == R.id.btn_customer_care_center) {//Randevu Oluştur
            mActivity.navigateTo(new AppointmentCreateFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            application.sendMenuEvent(mActivity.getString(R.string.main_menu_appointment));

        } else if (v.getId() == R.id.btn_save_energy) {
            SavingInitialFragment fragment = new SavingInitialFragment();
            mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            application.sendMenuEvent(mActivity.getString(R.string.main_menu_protect_energy));
        } else if (v.getId() == R.id.btn_invoice_info) {
            if (MobileAppUtils.checkContractOrWarn(userSession, context)) {
                mActivity.navigateTo(InstallationSelectionFragment.newInstance(false),
                        "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            }

            // The analytics event is sent even when the contract check fails and no screen opens.
            application.sendMenuEvent(mActivity.getString(R.string.main_menu_billing_info));
        } else if (v.getId() == R.id.btn_payment_channels) {//Ödeme Kanalları
            mActivity.navigateTo(new PaymentTypesFragment(), "MAIN", true);
            application.sendMenuEvent(mActivity.getString(R.string.main_menu_payment_channels_btn));
        } else if (v.getId() == R.id.btnLogin) {
            mActivity.navigateTo(new LoginFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            application.sendMenuEvent(mActivity.getString(R.string.action_login_in));

        } else if (v.getId() == R.id.btnSignUp) {
            Fragment signupFragment = new DCMembershipSelectionFragment();
            mActivity.navigateTo(signupFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (v.getId() == R.id.btnOther) {
            // With a known customer number, the service is asked whether the mobile-bill entry
            // should appear. Its boolean becomes VISIBLE or GONE under BILL_FOR_MOBILE for the
            // other-menu screen, and without a customer number it is always GONE.
            boolean isVisibleActive = userSession.getCustomerNumber() != null ? true : false;
            if (isVisibleActive == true) {
                ProgressCallback<ResponseModel<Boolean>> menuVisibleCallback = new ProgressCallback<ResponseModel<Boolean>>(getContext()) {
                    @Override
                    public boolean isActive() {
                        return true;
                    }

                    @Override
                    public void onResult(ResponseModel<Boolean> responseModel) {
                        Fragment fragment = new Fragment_other_menu();
                        Bundle args = new Bundle();
                        boolean result = (boolean) responseModel.getResult();
                        args.putInt("BILL_FOR_MOBILE", result == true ? View.VISIBLE : View.GONE);
                        fragment.setArguments(args);
                        mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);

                    }
                };
                billForMobileService.getMenuVisible(menuVisibleCallback);
            } else {
                Fragment fragment = new Fragment_other_menu();
                Bundle args = new Bundle();
                args.putInt("BILL_FOR_MOBILE", View.GONE);
                fragment.setArguments(args);
                mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            }
            application.sendMenuEvent(mActivity.getString(R.string.main_menu_pay_bill_btn));
        }


    }

    /**
     * Closes the cancelled-appointment dialog only when it exists and is showing, so calling it at
     * any time has no effect otherwise.
     */
    static void dismissCancelledDialog(MainMenuFragment customerSurveyDialog) {
        if (customerSurveyDialog.cancelledDialog != null && customerSurveyDialog.cancelledDialog.isShowing()) {
            customerSurveyDialog.cancelledDialog.dismiss();
        }
    }
}
