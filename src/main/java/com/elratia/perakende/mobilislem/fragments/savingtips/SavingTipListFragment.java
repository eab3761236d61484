/*
 * Hosts four saving-tip tabs and, from its button, estimates how the first bill in a consumption
 * list compares with the bills after it. A click needs a stored session token; the first click
 * only records a join date, and later clicks fetch the last invoice through invoiceCallback. That
 * invoice must fall in a later month than the join date; the consumption list then comes from
 * invoiceCache or, if that is empty, from consumerService with this fragment as callback, which
 * caches it. showSavingResult turns the list into a whole number and replaces this fragment with
 * SavingResultFragment. Both callbacks share one lazily created progress dialog.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.fragments.LoginFragment;
import com.elratia.perakende.mobilislem.nmodel.DebtItemResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRConsumptionModel;
import com.elratia.perakende.mobilislem.rest.services.ConsumerService;
import com.elratia.perakende.mobilislem.rest.services.InvoiceService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.elratia.perakende.mobilislem.vo.LastInvoiceVo;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.inject.Inject;

import app.network.RequestCallback;
import app.prefs.AppDataStore;
import app.prefs.ConsumptionPreferences;
import app.prefs.SavingPreferenceStore;

public class SavingTipListFragment extends BaseFragment implements RequestCallback {

    @Inject
    SavingPreferenceStore savingsStorage;

    /**
     * Holds the join date and the cached consumption list as a JSON string; both decide whether a
     * saving result can be shown.
     */
    @Inject
    ConsumptionPreferences invoiceCache;

    @Inject
    ObjectMapper objectMapper;

    @Inject
    AppDataStore sessionStore;

    @Inject
    ConsumerService consumerService;

    @Inject
    InvoiceService invoiceService;

    @BindView(R.id.tlSavingTabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.viewPagerSavings)
    ViewPager mViewPagerSaving;

    /**
     * Created on the first request start and reused by both this fragment's own callback methods
     * and invoiceCallback.
     */
    private ProgressDialog progressDialog = null;

    private Dialog loginDialog;

    /**
     * Handles the last-invoice request; only its result path leads on to handleInvoiceDate.
     */
    private RequestCallback<ResponseModel<DebtItemResultModel>> invoiceCallback = new RequestCallback<ResponseModel<DebtItemResultModel>>() {
        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onError(Throwable e) {
            // An error only hides the progress dialog, without any message.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onErrorResult(ResponseModel<DebtItemResultModel> errorResult) {
            // An error response shows a message but does not itself dismiss the progress dialog.
            DialogUtils.showMessage(getContext(), getResources().getString(R.string.unexpected_error), getResources().getString(R.string.action_ok));
        }

        @Override
        public void onRequestFinish() {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onRequestStart() {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
            }
            progressDialog.setMessage(getContext().getString(R.string.loading_str));
            progressDialog.show();
        }

        @Override
        public void onResult(ResponseModel<DebtItemResultModel> result) {
            // With no invoice in the response, the date comes from the first cached consumption
            // entry. A failure there shows an error message.
            if (result.getResult() == null) {
                try {
                    List<TRConsumptionModel> consumptionResultModelList = objectMapper.readValue(
                            invoiceCache.getConsumptionValues(),
                            new TRConsumptionModelListType());

                    // formatDate writes yyyy-MM-dd, the shape handleInvoiceDate splits on hyphens.
                    String invoiceDate = formatDate(consumptionResultModelList.get(0).getBillingDate());
                    handleInvoiceDate(invoiceDate);
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogUtils.showMessage(getContext(), getResources().getString(R.string.error_something_wrong), getResources().getString(R.string.action_ok));
                }
            } else {
                // The invoice document date is passed on unchanged, so it must start with year and
                // month separated by hyphens.
                handleInvoiceDate(result.getResult().getInvoiceDocDate());
            }
        }
    };

    /**
     * Decides whether a bill newer than the join month exists; only then does it show a cached
     * result or request the consumption comparison.
     */
    private void handleInvoiceDate(String invoiceDate) {
        String joinDate = invoiceCache.getJoinDate();
        
        String[] invoiceDatePieces = invoiceDate.split("-");
        String[] joinDatePieces = joinDate.split("-");

        // Only the year and month pieces are compared; a piece that is not a number, or a string
        // with fewer than two pieces, throws here, and this method does not catch it.
        int invoiceYear = Integer.valueOf(invoiceDatePieces[0]);
        int joinYear = Integer.valueOf(joinDatePieces[0]);
        int invoiceMonth = Integer.valueOf(invoiceDatePieces[1]);
        int joinMonth = Integer.valueOf(joinDatePieces[1]);

        // With equal years, an invoice month of 5 against a join month of 4 passes, equal months
        // fail, and any later year passes regardless of month.
        boolean hasTwoInvoices = invoiceYear > joinYear || (invoiceYear == joinYear && invoiceMonth > joinMonth);

        if (hasTwoInvoices) {
            // A cached list is reused without a new request; otherwise compareLatestInvoices
            // reports to this fragment's onResult, which caches the list and calls
            // showSavingResult.
            if (invoiceCache.getConsumptionValues() != null && !invoiceCache.getConsumptionValues().equals("")) {
                showSavingResult(invoiceCache.getConsumptionValues());
            } else {
                consumerService.compareLatestInvoices(this);
            }
        } else {
            DialogUtils.showMessage(getContext(), getContext().getResources().getString(R.string.error_need_more_invoice), getString(R.string.action_ok));
        }
    }

    /**
     * Parses the consumption JSON and compares the first entry with the average of the rest,
     * measured per day of each bill's month.
     */
    private void showSavingResult(String savings) {
        try {
            List<TRConsumptionModel> savingList = objectMapper.readValue(savings, new BillingListTypeReference());
            // More than two entries are required: one to compare and at least two to average.
            if (savingList.size() > 2) {

                Double firstBillConsumption = savingList.get(0).getConsumption();
                // Day counts are the number of days in the month of a GregorianCalendar built from
                // each billing date's fields.
                int secondBillDayCount = (new GregorianCalendar(savingList.get(0).getBillingDate().getYear(), savingList.get(0).getBillingDate().getMonth(), savingList.get(0).getBillingDate().getDate())).getActualMaximum(Calendar.DAY_OF_MONTH);
                double billConsumptionSum = 0;
                int dayCountSum = 0;

                // Entries from index 1 on are summed for both consumption and days, so the average
                // is weighted by month length.
                for (int i = 1; i < savingList.size(); i++) {
                    billConsumptionSum += savingList.get(i).getConsumption();
                    dayCountSum += new GregorianCalendar(savingList.get(i).getBillingDate().getYear(), savingList.get(i).getBillingDate().getMonth(), savingList.get(i).getBillingDate().getDate()).getActualMaximum(Calendar.DAY_OF_MONTH);
                }

                // Latest bill's daily consumption against the older bills' daily average, over the latest bill's days
                Double differenceWithBills = ((firstBillConsumption / secondBillDayCount) - (billConsumptionSum / dayCountSum)) * secondBillDayCount;
                // Example: 300 over 30 days against 280 and 310 over 61 days gives (10 - 9.672) *
                // 30 = 9.84, times 0.331833 = 3.26, truncated toward zero to 3.
                int finalValue = (int) (differenceWithBills * 0.331833);
                boolean isPositive = false;

                // Positive values are halved by integer division, so 3 becomes 1; isPositive ends
                // true only for a negative result, where the first entry used less per day than
                // the others, and the sign is then dropped by Math.abs; zero stays zero with
                // isPositive false.
                if (finalValue > 0) {
                    finalValue /= 2;
                }
                if (finalValue < 0) {
                    isPositive = true;
                }

                // This fragment is popped before the result fragment is pushed, with the magnitude
                // and the flag passed as arguments.
                getMainActivity().popFragment(false);
                MainActivity activity = getMainActivity();
                Fragment resultFragment = new SavingResultFragment();
                Bundle args = new Bundle();
                args.putInt("SavingResultValue", Math.abs(finalValue));
                args.putBoolean("SavingResultStatus", isPositive);
                resultFragment.setArguments(args);
                activity.navigateTo(resultFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            } else {
                DialogUtils.showMessage(getContext(), getContext().getResources().getString(R.string.error_need_more_invoice), getString(R.string.action_ok));
            }
        } catch (Exception e) {
            // Any parse or data failure is logged and shown as a generic error instead of
            // navigating.
            Crashlytics.log(e.getMessage());
            DialogUtils.showMessage(getContext(), getContext().getResources().getString(R.string.error_something_wrong), getString(R.string.action_ok));
        }
    }

    /**
     * Uses the default locale and time zone.
     */
    private String formatDate(Date billingDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(billingDate).toString();
    }

    @OnClick(R.id.btnSavingTipsTakeMoreSavings)
    public void clickSavingButton() {
        // A non-empty session token is the login check; without it a login prompt is shown
        // instead.
        if (!MobileAppUtils.isNullOrEmpty(sessionStore.getWsToken())) {
            String invoice = sessionStore.getLastInvoice();
            String invoiceDate;
            try {
                LastInvoiceVo lastInvoice = objectMapper.readValue(invoice, LastInvoiceVo.class);
                invoiceDate = lastInvoice.getInvoiceDocDate();
            } catch (IOException e) {
                e.printStackTrace();
                Crashlytics.log(e.getMessage());
                // If the stored last invoice cannot be read, today's date in the same format is
                // used instead.
                Date today = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                invoiceDate = sdf.format(today).toString();
            }

            // The first click with no join date only stores the invoice date and shows the
            // congratulation message; later clicks fetch the last invoice and compare its month
            // with that stored date.
            if (invoiceCache.getJoinDate() == null) {
                DialogUtils.showMessage(getContext(), getResources().getString(R.string.saving_congrats)
                        , getResources().getString(R.string.action_ok));

                invoiceCache.setJoinDate(invoiceDate);
            } else {
                invoiceService.getLastInvoice(invoiceCallback);
            }
        } else {
            // This listener dismisses the dialog, clears the fragment stack and opens the main
            // menu.
            View.OnClickListener cnl = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (loginDialog != null) {
                        loginDialog.dismiss();
                        mActivity.clearFragmentStack();
                        mActivity.navigateTo(new MainMenuFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                    }
                }
            };

            // This listener dismisses the dialog, clears the fragment stack and opens the login
            // screen.
            View.OnClickListener onNo = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (loginDialog != null) {
                        loginDialog.dismiss();
                        mActivity.clearFragmentStack();
                        mActivity.navigateTo(new LoginFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                    }
                }
            };

            loginDialog = DialogUtils.createAlertDialog(getContext(), getResources().getString(R.string.error_you_should_login_for_see_savingstip),
                    getContext().getResources().getString(R.string.action_ok),
                    getResources().getString(R.string.action_login_in),
                    cnl,
                    onNo);
            loginDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_savings_tip_lists, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((AppComponent3) getActivity()).getAppComponent().injectSavingTipListFragment(this);

        // A limit of 4 with four pages keeps every tab fragment alive while swiping, so their
        // lists are not rebuilt.
        mViewPagerSaving.setOffscreenPageLimit(4);
        mViewPagerSaving.setClipToPadding(false);
        mViewPagerSaving.setPageMargin(55);
        mViewPagerSaving.setPadding(0, 0, 0, 0);

        // The child fragment manager is used because the tab pages are nested inside this
        // fragment.
        mViewPagerSaving.setAdapter(new SavingPagerAdapter(getChildFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPagerSaving);

        // setupWithViewPager creates one tab per adapter page, so tabs 0 to 3 exist because
        // getCount returns 4.
        mTabLayout.getTabAt(0).setIcon(R.drawable.selector_saving_tab_lighting);
        mTabLayout.getTabAt(1).setIcon(R.drawable.selector_saving_tab_kitchen);
        mTabLayout.getTabAt(2).setIcon(R.drawable.selector_saving_tab_household_appliance);
        mTabLayout.getTabAt(3).setIcon(R.drawable.selector_saving_tab_conditioning);

        // Every tab then gets the row_tab_icon layout as its custom view, after its icon has been
        // set.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.row_tab_icon);
            }
        }
    }

    /**
     * Each page position becomes the SavingTabFragment tab type, so page order matches that
     * fragment's switch; titles are empty, so the tabs carry only icons.
     */
    private final class SavingPagerAdapter extends FragmentPagerAdapter {

        public SavingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return SavingTabFragment.newInstance(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getCount() {
            return 4;
        }

    }

    @Override
    public void onRequestStart() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        progressDialog.setMessage(getContext().getString(R.string.loading_str));
        progressDialog.show();
    }

    @Override
    public void onRequestFinish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    /**
     * Errors from the comparison request are logged to Crashlytics before the dialog is hidden.
     */
    @Override
    public void onError(Throwable throwable) {
        Crashlytics.log(throwable.getMessage());
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * An error response only hides the progress dialog; no message is shown.
     */
    @Override
    public void onErrorResult(Object o) {
        ResponseModel result = (ResponseModel) o;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Copies the comparison list, stores its JSON in invoiceCache so later clicks skip the
     * request, then shows the result from that same JSON; a serialization failure only prints the
     * trace.
     */
    @Override
    public void onResult(Object o) {
        ResponseModel<ResultModel<List<TRConsumptionModel>>> resultModel =
                (ResponseModel<ResultModel<List<TRConsumptionModel>>>) o;
        List<TRConsumptionModel> tempList = new ArrayList<>(resultModel.getResult().getResultObject());
        try {
            String savingArrayValue = objectMapper.writeValueAsString(tempList);
            invoiceCache.setConsumptionValues(savingArrayValue);
            showSavingResult(savingArrayValue);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }
}
