/*
 * Hosts the consumption dashboard for one contract, taking the contract number and installation
 * name from its arguments. Once the activity exists it injects its services and starts the
 * latest-invoice comparison and outage requests. The invoice result is cached as JSON and filtered
 * to the contract; with at least two records it feeds a four-page ViewPager whose pages all
 * receive the filtered list. The outage result is sorted into ongoing and upcoming outages, and
 * the header changes to match. When opened from login it also fetches the customer's contracts and
 * a data-collection status that may show a dialog handled by the two Kvkk listeners, which read
 * private state through the package-static accessors.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountFragment;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingInitialFragment;
import com.elratia.perakende.mobilislem.nmodel.DataCollectingRequest;
import com.elratia.perakende.mobilislem.nmodel.GetOutagesResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultContracts;
import com.elratia.perakende.mobilislem.nmodel.ResultKvkk;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRConsumptionModel;
import com.elratia.perakende.mobilislem.nmodel.TROutage;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.ConsumerService;
import com.elratia.perakende.mobilislem.rest.services.OutagesService;
import com.elratia.perakende.mobilislem.utils.DialogLoadTask;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.viewpagerindicator.CirclePageIndicator;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.network.RequestCallback;
import app.prefs.AppDataStore;
import app.prefs.ConsumptionPreferences;
import app.prefs.DashboardPreferences;

/**
 * The RequestCallback methods on this class handle the invoice request that onActivityCreated
 * passes this fragment to.
 */
public class ConsumptionIntroFragment extends BaseFragment implements View.OnClickListener, RequestCallback<ResponseModel<ResultModel<List<TRConsumptionModel>>>> {

    public static final int INITIAL_INDEX = 0;
    /**
     * Injected fields are filled only in onActivityCreated and stay null before that call.
     */
    @Inject
    ConsumerService consumerService;
    @Inject
    ObjectMapper objectMapper;
    @Inject
    AppDataStore customerSession;
    @Inject
    ConsumptionPreferences consumptionStore;
    @Inject
    AccountService accountService;
    private String contractNo;
    private String installationName;
    private TextView noConsumptionText;
    private TextView headerText;
    private View progressBar;
    private ViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    /**
     * allConsumptionList holds every invoice returned, while contractConsumptionList keeps only
     * those whose contract number equals contractNo; the pager pages receive the second list.
     */
    private ArrayList<TRConsumptionModel> allConsumptionList;
    private ArrayList<TRConsumptionModel> contractConsumptionList;
    private PagerAdapter pagerAdapter;
    @Inject
    OutagesService outagesService;
    @Inject
    DashboardPreferences viewCounter;
    private LinearLayout headerLayout;
    /**
     * Handles the outage request: it shows a loading text in the header on start, then replaces it
     * with an error, no-outage or outage header.
     */
    private RequestCallback<ResponseModel<ResultModel<GetOutagesResponseModel>>> outagesCallback = new RequestCallback<ResponseModel<ResultModel<GetOutagesResponseModel>>>() {
        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onRequestStart() {
            if (headerText != null) {
                headerText.setText(R.string.outages_getting_outages);
            }
        }

        @Override
        public void onRequestFinish() {

        }

        @Override
        public void onResult(ResponseModel<ResultModel<GetOutagesResponseModel>> result) {
            GetOutagesResponseModel outagesModel = result.getResult()
                    .getResultObject();
            // A non-empty list still changes the header text and background only if showOutages
            // finds an outage that is current or upcoming.
            if (outagesModel.getKesintiler().size() > 0) {
                showOutages(ConsumptionIntroFragment.this, outagesModel);
            } else {
                showNoOutages(ConsumptionIntroFragment.this);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            showOutagesError(ConsumptionIntroFragment.this);
        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<GetOutagesResponseModel>> errorResult) {
            showOutagesError(ConsumptionIntroFragment.this);
        }
    };
    /**
     * Replaced by every showProgressDialog call and shown later by progressCallback.
     */
    private Dialog loadingDialog;
    private boolean hasMiniSurveyForm = false;
    /**
     * Passed to DialogLoadTask; show() reads the field when it is called, hence the null check.
     */
    private DialogLoadTask.DialogCallback progressCallback = new DialogLoadTask.DialogCallback() {
        @Override
        public void show() {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
    };
    /**
     * Null until contractsCallback receives a result; the remind-later listener reads it to decide
     * whether to navigate.
     */
    private String[] contracts;
    private Boolean isFromLogin;
    /**
     * Only onResult changes state, storing the returned contract array; errors are logged or
     * ignored.
     */
    RequestCallback<ResponseModel<ResultContracts>> contractsCallback = new RequestCallback<ResponseModel<ResultContracts>>() {
        @Override
        public void onResult(ResponseModel<ResultContracts> contractsResponseModel) {
            String[] contractsArr = contractsResponseModel.getResult().getContracts();
            contracts = contractsArr;
        }

        @Override
        public void onError(Throwable throwable) {

        }

        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onRequestStart() {

        }

        @Override
        public void onErrorResult(ResponseModel<ResultContracts> errorResult) {
            Log.d("kvkk2", "kvkk2 error");
        }

        @Override
        public void onRequestFinish() {

        }
    };
    /**
     * Handles the data-collection status request, which is sent only when the fragment was opened
     * from login.
     */
    RequestCallback<ResponseModel<ResultKvkk>> kvkkCallback = new RequestCallback<ResponseModel<ResultKvkk>>() {
        @Override
        public void onResult(ResponseModel<ResultKvkk> resultKvkkResponseModel) {

            boolean isInformationRedirect = resultKvkkResponseModel.getResult().isInformationRedirect();
            boolean isAccountRedirect = resultKvkkResponseModel.getResult().isAccountRedirect();
            String[] contrac = resultKvkkResponseModel.getResult().getContracts();
            // The dialog appears only if the response asks for a popup, carries a contract array
            // and sets at least one redirect flag; for example popup true, contracts present,
            // account false and information true shows it.
            if (resultKvkkResponseModel.getResult().isPopup() && contrac != null && (isAccountRedirect || isInformationRedirect)) {
                // Both buttons dismiss this dialog themselves, and each passes the two redirect
                // flags on to the CollectDataKvkkFragment constructor.
                final Dialog dialog = new Dialog(getContext(), R.style.MyDialog);
                dialog.setContentView(R.layout.custom_alert_dialog);

                TextView text = (TextView) dialog.findViewById(R.id.txtAlertText);
                text.setText(getString(R.string.data_collection_info));

                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButton1);
                Button dialogButton2 = (Button) dialog.findViewById(R.id.dialogButton2);
                dialogButton.setText(getString(R.string.update_my_data));
                dialogButton2.setText(getString(R.string.remind_later));
                dialogButton2.setVisibility(View.VISIBLE);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new KvkkUpdateClickListener(ConsumptionIntroFragment.this, dialog, contrac, isAccountRedirect, isInformationRedirect));

                dialogButton2.setOnClickListener(new KvkkRemindLaterClickListener(ConsumptionIntroFragment.this, dialog, contrac, isAccountRedirect, isInformationRedirect));
                // Touches outside the dialog do not cancel it, so the user has to choose one of
                // the two buttons.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                if (getContracts2(ConsumptionIntroFragment.this) != null) {
                    int length = getContracts2(ConsumptionIntroFragment.this).length;
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }

        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onRequestStart() {

        }

        @Override
        public void onErrorResult(ResponseModel<ResultKvkk> errorResult) {

        }

        @Override
        public void onRequestFinish() {

        }
    };

    /**
     * These static accessors let the same-package listeners and the inner pager adapter read and
     * write private fields.
     */
    static String getContractNo2(final ConsumptionIntroFragment fragment) {
        return fragment.contractNo;
    }

    static String getInstallationName(final ConsumptionIntroFragment fragment) {
        return fragment.installationName;
    }

    static String[] getContracts2(final ConsumptionIntroFragment fragment) {
        return fragment.contracts;
    }

    static Dialog getProgressDialog(final ConsumptionIntroFragment fragment) {
        return fragment.loadingDialog;
    }

    static ArrayList<TRConsumptionModel> getConsumptionList(final ConsumptionIntroFragment fragment) {
        return fragment.contractConsumptionList;
    }

    static TextView getHeaderText(final ConsumptionIntroFragment fragment) {
        return fragment.headerText;
    }

    static void setContracts(final ConsumptionIntroFragment fragment, final String[] contracts) {
        fragment.contracts = contracts;
    }

    /**
     * These three header setters need headerText to be set, so the view must exist before the
     * outage response arrives.
     */
    static void showOutagesError(final ConsumptionIntroFragment fragment) {
        fragment.headerText.setText(R.string.outages_can_not_get);
    }

    static void showNoOutages(final ConsumptionIntroFragment fragment) {
        fragment.headerText.setText(R.string.outages_no_outage_header);
    }

    /**
     * Sorts outages into upcoming and ongoing lists, then colours the header and informs the
     * activity; if none fall into either list, only the text colour changes.
     */
    static void showOutages(final ConsumptionIntroFragment fragment, final GetOutagesResponseModel output) {
        fragment.headerText.setTextColor(fragment.getMainActivity()
                .getResources()
                .getColor(R.color.color_white));
        List<TROutage> outages = output.getKesintiler();
        DateFormat formatterDate = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss", new Locale("tr"));
        DateFormat formatterTime = new SimpleDateFormat("HH:mm", new Locale("tr"));
        List<TROutage> futureList = new ArrayList();
        List<TROutage> allReadyStartList = new ArrayList();

        int i;
        for (i = 0; i < outages.size(); ++i) {
            Date startDate = null;
            Date endDate = null;

            try {
                // Builds a full timestamp from date + "T" + time: the HH:mm time is parsed and
                // rendered again through java.sql.Time as HH:mm:ss, so 09:30 becomes 09:30:00 to
                // match the pattern.
                startDate = formatterDate.parse(((TROutage) outages.get(i)).getStartDate() + "T" + new Time(formatterTime.parse(((TROutage) outages.get(i))
                        .getStartTime())
                        .getTime()));
                endDate = formatterDate.parse(((TROutage) outages.get(i)).getEndDate() + "T" + new Time(formatterTime.parse(((TROutage) outages.get(i))
                        .getEndTime())
                        .getTime()));
            } catch (ParseException e) {
                // An outage with an unparseable date or time is skipped, and the rest of the list
                // is still processed.
                e.printStackTrace();
                continue;
            }

            // A start in the future makes the outage upcoming, and a current time strictly between
            // start and end makes it ongoing; ended outages, or a time exactly on a boundary, join
            // neither list.
            if (Calendar.getInstance()
                    .getTime()
                    .before(startDate)) {
                futureList.add(outages.get(i));
            } else if (Calendar.getInstance()
                    .getTime()
                    .after(startDate) && Calendar.getInstance()
                    .getTime()
                    .before(endDate)) {
                allReadyStartList.add(outages.get(i));
            }
        }

        // Ongoing outages take priority: red header and setupOutagesInfo(output, true); otherwise
        // upcoming ones give a blue header and false. Both branches pass the full response, not
        // the filtered lists.
        if (allReadyStartList.size() > 0) {
            fragment.headerLayout.setBackgroundDrawable(fragment.getMainActivity().getResources().getDrawable(R.drawable.header_with_arrow_red));
            fragment.mActivity.setupOutagesInfo(output, true);
            fragment.headerText.setText(R.string.outages_has_outage_now_header);
        } else if (futureList.size() > 0) {
            fragment.headerLayout.setBackgroundDrawable(fragment.getMainActivity().getResources().getDrawable(R.drawable.header_with_arrow_blue));
            fragment.mActivity.setupOutagesInfo(output, false);
            fragment.headerText.setText(R.string.outages_has_outage_header);
        }

    }

    /**
     * Assigns the new dialog to the field before starting DialogLoadTask, so
     * progressCallback.show() finds this dialog rather than an earlier one.
     */
    static void showProgressDialog(final ConsumptionIntroFragment fragment, final int title, final String message, final int image) {
        fragment.loadingDialog = DialogUtils.createIntroDialog(fragment.mActivity, title, message, image);
        (new DialogLoadTask(fragment.mActivity, fragment.loadingDialog, fragment.progressCallback)).execute(new Void[0]);
    }

    @Override
    public boolean isActive() {
        return this.isAdded();
    }

    /**
     * Injection has to run before the requests below because the services are injected fields, and
     * the host activity must implement AppComponent3 or the cast throws.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppComponent3 component = (AppComponent3) this.getActivity();
        component.getAppComponent()
                .inject(this);
        // Needs non-null arguments; an absent key yields a null string.
        this.contractNo = this.getArguments()
                .getString("ContractNo");
        this.installationName = this.getArguments()
                .getString("InstallationName");
        isFromLogin = getArguments().getBoolean("IS_FROM_LOGIN");
        this.consumerService.compareLatestInvoices(this);
        this.outagesService.getOutages(this.outagesCallback);
        // Only the presence of the key matters, not its value; when present, onResult opens the
        // pager on page 3.
        if (this.getArguments()
                .containsKey("MiniSurveyForm")) {
            this.hasMiniSurveyForm = true;
        } else {
            this.hasMiniSurveyForm = false;
        }

        // getBoolean returns false for an absent key, so this branch runs only when IS_FROM_LOGIN
        // was passed as true.
        if (isFromLogin != null && isFromLogin) {
            // Two separate requests carry the same customer number: the first fills contracts
            // through contractsCallback, the second may show the dialog through kvkkCallback.
            DataCollectingRequest l = new DataCollectingRequest();
            l.setCustomerNumber(customerSession.getCustomerNumber());
            accountService.sendCustomerKvkk(l, contractsCallback);

            DataCollectingRequest r = new DataCollectingRequest();
            r.setCustomerNumber(customerSession.getCustomerNumber());
            accountService.postDataCollecting(r, kvkkCallback);
        }
    }

    @Override
    public void onClick(View view) {
        // Routes by view id: main menu opens MainMenuFragment with fromDashboard set, either My
        // Account id opens MyAccountFragment, either saving-tips id opens SavingInitialFragment,
        // and any other id does nothing.
        if (view.getId() == R.id.btnMainMenu) {
            Fragment main = new MainMenuFragment();
            Bundle arg = new Bundle();
            arg.putBoolean("fromDashboard", true);
            main.setArguments(arg);
            this.mActivity.navigateTo(main, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (view.getId() != R.id.viewBtnMyAccount && view.getId() != R.id.btnMyAccount) {
            if (view.getId() == R.id.viewSavingsTips || view.getId() == R.id.btnSavingTips) {
                this.mActivity.navigateTo(new SavingInitialFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            }
        } else {
            this.mActivity.navigateTo(new MyAccountFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consumption_intro, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onError(Throwable throwable) {
        // The null check covers an error that arrives before onViewCreated has set the views.
        if (this.viewPager != null) {
            this.viewPager.setVisibility(View.GONE);
            this.noConsumptionText.setVisibility(View.VISIBLE);
        }

        Log.e(ConsumptionIntroFragment.class.getName(), "Error on request", throwable);
    }

    @Override
    public void onErrorResult(ResponseModel<ResultModel<List<TRConsumptionModel>>> errorResult) {
        // Unlike onError, this touches the views without null checks, so the view must already
        // exist; the error body is serialized only to be logged.
        try {
            this.viewPager.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
            this.noConsumptionText.setVisibility(View.VISIBLE);
            Log.e(ConsumptionIntroFragment.class.getName(), this.objectMapper.writeValueAsString(errorResult));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestFinish() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRequestStart() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResult(ResponseModel<ResultModel<List<TRConsumptionModel>>> result) {
        // Copies the response list into a new ArrayList that the fragment then owns.
        this.allConsumptionList = new ArrayList((Collection) ((ResultModel) result.getResult()).getResultObject());

        try {
            // The whole unfiltered list is cached as JSON; if serialization fails, only the
            // caching is skipped.
            String consumptionJson = this.objectMapper.writeValueAsString(this.allConsumptionList);
            this.consumptionStore.setConsumptionValues(consumptionJson);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        this.contractConsumptionList = new ArrayList<>();

        // Keeps records whose contract number equals contractNo; for example, records for
        // contracts A, B, A with contractNo A leave two records.
        for (int i = 0; i < this.allConsumptionList.size(); ++i) {
            TRConsumptionModel actualContractInvoice = (TRConsumptionModel) this.allConsumptionList.get(i);
            if (((TRConsumptionModel) this.allConsumptionList.get(i)).getContractNo()
                    .equals(this.contractNo)) {
                this.contractConsumptionList.add(actualContractInvoice);
            }
        }

        // Zero or one record for the contract shows the no-consumption text instead of the pager.
        if (this.contractConsumptionList.size() < 2) {
            this.viewPager.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
            this.noConsumptionText.setVisibility(View.VISIBLE);
        } else {
            this.progressBar.setVisibility(View.GONE);
            this.noConsumptionText.setVisibility(View.GONE);
            this.viewPager.setVisibility(View.VISIBLE);
            // The adapter is attached only after the filtered list exists, because each page reads
            // it through getConsumptionList when it is built.
            this.viewPager.setAdapter(this.pagerAdapter);
            if (this.hasMiniSurveyForm) {
                // Opens directly on page 3, the comparison-with-others page, without a smooth
                // scroll.
                this.viewPager.setCurrentItem(3, false);
            }

            // On each page selection this listener may show the intro dialog for pages 0 and 1.
            this.viewPager.addOnPageChangeListener(new ConsumptionPageChangeListener(this));
            // A limit of 3 keeps all four pages alive, the current one plus three others.
            this.viewPager.setOffscreenPageLimit(3);
            this.pageIndicator.setViewPager(this.viewPager);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.noConsumptionText = view.findViewById(R.id.no_consumption_text);
        this.progressBar = view.findViewById(R.id.progressBar);
        ImageButton mainMenuButton = view.findViewById(R.id.btnMainMenu);
        mainMenuButton.setOnClickListener(this);
        view.findViewById(R.id.viewBtnMyAccount)
                .setOnClickListener(this);
        // Despite its name, the variable first holds btnMyAccount and is then reused for
        // btnSavingTips; both get this fragment as their listener.
        ImageButton savingTipsButton = (ImageButton) view.findViewById(R.id.btnMyAccount);
        savingTipsButton.setOnClickListener(this);
        savingTipsButton = (ImageButton) view.findViewById(R.id.btnSavingTips);
        savingTipsButton.setOnClickListener(this);
        view.findViewById(R.id.viewSavingsTips)
                .setOnClickListener(this);
        this.headerText = view.findViewById(R.id.txtHeader);
        this.viewPager = view.findViewById(R.id.pager);
        this.headerLayout = view.findViewById(R.id.layoutHeader);
        this.pageIndicator = view.findViewById(R.id.indicator);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        this.pagerAdapter = new ConsumptionPagerAdapter(this.getChildFragmentManager());
        // A -5dp page margin pulls neighbouring pages closer, and 10dp horizontal padding insets
        // the current page.
        int pageMargin = MobileAppUtils.dpToPx(this.getContext(), -5);
        int padding = MobileAppUtils.dpToPx(this.getContext(), 10);
        this.viewPager.setPageMargin(pageMargin);
        this.viewPager.setPadding(padding, 0, padding, 0);
        isFromLogin = getArguments().getBoolean("IS_FROM_LOGIN");
    }

    /**
     * Builds four fixed pages from the current filtered list: 0 is the last bill, 1 monthly, 2
     * comparison with old bills, 3 comparison with others; any other position also returns a
     * last-bill page.
     */
    private final class ConsumptionPagerAdapter extends FragmentPagerAdapter {
        public ConsumptionPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            if (position != 0) {
                if (position != 1) {
                    if (position != 2) {
                        if (position != 3) {
                            return ConsumptionLastBillFragment.newInstance(ConsumptionIntroFragment.getContractNo2(ConsumptionIntroFragment.this), ConsumptionIntroFragment.getInstallationName(ConsumptionIntroFragment.this), ConsumptionIntroFragment.getConsumptionList(ConsumptionIntroFragment.this));
                        } else {
                            // Page 3 also takes province and account type from the session, and
                            // its argument keys are upper-case, unlike those of pages 1 and 2.
                            String cityName = ConsumptionIntroFragment.this.customerSession.getProvince();
                            String accountName = ConsumptionIntroFragment.this.customerSession.getAccountType();
                            String contract = ConsumptionIntroFragment.getContractNo2(ConsumptionIntroFragment.this);
                            String installation = ConsumptionIntroFragment.getInstallationName(ConsumptionIntroFragment.this);
                            ArrayList<TRConsumptionModel> consumptionList = ConsumptionIntroFragment.getConsumptionList(ConsumptionIntroFragment.this);
                            Bundle args = new Bundle();
                            args.putString("CITY_NAME", cityName);
                            args.putString("CONTRACT_NO", contract);
                            args.putString("ACCOUNT_TYPE", accountName);
                            args.putString("INSTALLATION_NAME", installation);
                            args.putSerializable("CONSUMPTION_LIST", consumptionList);
                            Fragment compareFragment = new ConsumptionCompareWithOther();
                            compareFragment.setArguments(args);
                            return compareFragment;
                        }
                    } else {
                        String contract = ConsumptionIntroFragment.getContractNo2(ConsumptionIntroFragment.this);
                        String installation = ConsumptionIntroFragment.getInstallationName(ConsumptionIntroFragment.this);
                        ArrayList<TRConsumptionModel> consumptionList = ConsumptionIntroFragment.getConsumptionList(ConsumptionIntroFragment.this);
                        Fragment oldBillsFragment = new ConsumptionCompareOldBillsFragment();
                        Bundle args = new Bundle();
                        args.putString("ContractNo", contract);
                        args.putString("InstallationName", installation);
                        // The key is AllConsumptionList, but the value is the contract-filtered
                        // list.
                        args.putSerializable("AllConsumptionList", consumptionList);
                        oldBillsFragment.setArguments(args);
                        return oldBillsFragment;
                    }
                } else {
                    String installation = ConsumptionIntroFragment.getInstallationName(ConsumptionIntroFragment.this);
                    ArrayList<TRConsumptionModel> consumptionList = ConsumptionIntroFragment.getConsumptionList(ConsumptionIntroFragment.this);
                    Fragment monthlyFragment = new ConsumptionMonthlyFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("AllConsumptionList", consumptionList);
                    args.putString("InstallationName", installation);
                    monthlyFragment.setArguments(args);
                    return monthlyFragment;
                }
            } else {
                return ConsumptionLastBillFragment.newInstance(ConsumptionIntroFragment.getContractNo2(ConsumptionIntroFragment.this), ConsumptionIntroFragment.getInstallationName(ConsumptionIntroFragment.this), ConsumptionIntroFragment.getConsumptionList(ConsumptionIntroFragment.this));
            }
        }

        @Override
        public int getCount() {
            // Always four pages, whatever the list size; onResult attaches the adapter only when
            // at least two records exist.
            return 4;
        }
    }
}
