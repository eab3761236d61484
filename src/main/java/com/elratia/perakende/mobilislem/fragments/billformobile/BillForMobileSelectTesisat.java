/*
 * Lists installations page by page, lets the user narrow them with a search box, pick one, and
 * continue to either a barcode scan or a consent dialog. fetchInstallations sends the page number
 * and filter to billForMobileService. The shared requestCallback then appends each returned page
 * to installationItems, which the adapter displays. Paging state in page, searchPage, loading,
 * hasMore and filtered is shared by the search box, the clear button, the scroll listener and that
 * callback. onCreateView must bind the views, inject the services and set the layout manager
 * before onViewCreated runs setupViews.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ProgressCallback;
import app.network.RequestCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.activities.CustomScannerActivity;
import com.elratia.perakende.mobilislem.adapters.SelectInstallationsAdapter;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.model.Installation;
import com.elratia.perakende.mobilislem.model.InstallationParcelable;
import com.elratia.perakende.mobilislem.model.InstallationsResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.TRCustomer;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.BillForMobileService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.ArrayList;

import javax.inject.Inject;

public class BillForMobileSelectTesisat extends BaseFragment implements BillForMobileHost, View.OnClickListener {

    @BindView(R.id.rvInstallations)
    RecyclerView rvInstallations;
    @BindView(R.id.filterInstallations)
    EditText filterInstallations;
    @BindView(R.id.layoutProgress)
    ConstraintLayout progress;
    @BindView(R.id.layoutNoData)
    ConstraintLayout noData;
    @BindView(R.id.layoutNoDataFiltered)
    ConstraintLayout layoutNoDataFiltered;
    @Inject
    Context context;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    @BindView(R.id.btnClose)
    Button btnClose;
    @Inject
    BillForMobileService billForMobileService;

    @Inject
    AccountService accountService;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Must be non-null by the time Continue builds the consent dialog, because its mail address is
     * read there.
     */
    TRCustomer customer;
    /**
     * Both page counters start at 1 and are reset to 1 on every new search or clear.
     */
    int page = 1;
    /**
     * loading is set in fetchInstallations and cleared when a page result arrives.
     */
    boolean loading = false;
    /**
     * hasMore becomes false when a page holds fewer than 4 items or the server answers 404.
     */
    boolean hasMore = true;
    boolean filtered = false;
    int searchPage = 1;
    private SelectInstallationsAdapter adapter;

    /**
     * Stays null until setupViews first runs. It is kept when the view is recreated, so a later
     * setupViews only refreshes the Continue button instead of refetching.
     */
    ArrayList<Installation> installationItems;

    /**
     * Holds only the most recently received page. The full list lives in installationItems.
     */
    private Installation installations[];
    /**
     * Filled from the chosen item when Continue is pressed. launchBarcodeScanner reads it, so it
     * must not be called before that.
     */
    InstallationParcelable selectedParcelable;

    /**
     * The launcher is registered at field initialization because the Activity Result API requires
     * registration before the fragment is started. The result lambda is intentionally empty.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),

            result -> {
                // The scan result is not handled here.
            });

    /**
     * filtered is true only when the filter has non-whitespace text. For example, "  " counts as
     * unfiltered. The page number is sent as a string, and callers clear the list themselves when
     * a new result set should replace the old one.
     */
    void fetchInstallations(int page, String filter) {
        loading = true;
        filtered = false;

        if(filter != null && filter.trim().length() > 0)
            filtered = true;

        billForMobileService.getInstallations(String.valueOf(page), filter, requestCallback);
    }

    static void hideKeyboard(@NonNull BillForMobileSelectTesisat fragment, @NonNull EditText filterInstallations) {
        // Uses the host activity's input method service. HIDE_NOT_ALWAYS leaves a keyboard that
        // the user opened explicitly.
        InputMethodManager imm = (InputMethodManager) fragment.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(filterInstallations.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        filterInstallations.clearFocus();
    }

    /**
     * The search action resets both counters and empties the list before fetching, so results
     * replace the old list rather than being appended. Returning true consumes the action, and any
     * other editor action is passed through.
     */
    private TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchPage = 1;
            page = 1;
            clearInstallationItems(BillForMobileSelectTesisat.this);
            fetchInstallations(searchPage, v.getText().toString());
            hideKeyboard(BillForMobileSelectTesisat.this, filterInstallations);
            filterInstallations.clearFocus();
            return true;
        }
        return false;
    };

    /**
     * Requires setupViews to have created the adapter, since the adapter is notified right after
     * the list is emptied.
     */
    static void clearInstallationItems(@NonNull BillForMobileSelectTesisat fragment) {
        fragment.installationItems.clear();
        fragment.adapter.notifyDataSetChanged();
    }

    @SuppressLint("ClickableViewAccessibility")
    View.OnTouchListener clearTouchListener = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_UP) {

            if (event.getRawX() >= (filterInstallations.getRight() - filterInstallations.getCompoundDrawables()[2].getBounds().width())) {

                //Clicked on right drawable button
                if (!filterInstallations.getText().toString().equals("")) {
                    page = 1;
                    searchPage = 1;

                    clearInstallationItems(BillForMobileSelectTesisat.this);
                    fetchInstallations(page,"");

                    filterInstallations.clearFocus();
                    filterInstallations.setText("");
                    return true;
                } else {
                    hideKeyboard(BillForMobileSelectTesisat.this, filterInstallations);
                }

            }
        }
        return false;
    };

    /**
     * The button ends up enabled exactly when at least one item is selected. An empty list leaves
     * it disabled.
     */
    private void updateContinueButton() {
        btnContinue.setEnabled(false);

        for(Installation installation : this.installationItems)
            if (installation.isSelected())
                btnContinue.setEnabled(true);
    }

    /**
     * Requests the account, then wires the buttons. On the first run it creates the list and
     * fetches page 1. On later runs it keeps the existing list and restores the button state. A
     * new adapter is built over the same list each time the view is created.
     */
    private void setupViews() {
        MyApplication application = (MyApplication) mActivity.getApplication();
        AccountResultCallback accountResultCallback = new AccountResultCallback(BillForMobileSelectTesisat.this);
        this.accountService.getMyAccount(accountResultCallback);

        btnClose.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        if(installationItems == null) {
            installationItems = new ArrayList<>();
            fetchInstallations(page,"");
        } else {
            updateContinueButton();
        }

        adapter = new SelectInstallationsAdapter(getContext(), installationItems, BillForMobileSelectTesisat.this);

        rvInstallations.setAdapter(adapter);

        // The cast relies on the LinearLayoutManager that onCreateView installs.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)rvInstallations.getLayoutManager();
        rvInstallations.addOnScrollListener(new SelectTesisatScrollListener(BillForMobileSelectTesisat.this, linearLayoutManager));

        filterInstallations.setOnEditorActionListener(editorActionListener);
        filterInstallations.setOnTouchListener(clearTouchListener);
    }

    /**
     * A single callback instance serves every list fetch, whether it is paging, searching or
     * clearing.
     */
    private RequestCallback requestCallback = new RequestCallback() {
        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onRequestStart() {
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRequestFinish() {
            progress.setVisibility(View.GONE);
        }

        @Override
        public void onResult(Object result) {
            ResponseModel responseModel = (ResponseModel) result;
            noData.setVisibility(View.GONE);
            layoutNoDataFiltered.setVisibility(View.GONE);

            // Each page is appended, so the list grows across pages until a search or clear
            // empties it.
            installations = ((InstallationsResponseModel) responseModel.getResult()).getData();

            for (Installation installation : installations) {
                installationItems.add(installation);
            }

            adapter.notifyDataSetChanged();

            // A page of 4 or more items is taken to mean more may follow. For example, 3 items
            // stop paging and 4 allow another request.
            if(installations.length < 4) {
                hasMore = false;
            } else {
                hasMore = true;
            }

            loading = false;
        }

        @Override
        public void onErrorResult(Object result) {
            ResponseModel responseModel = (ResponseModel) result;
            layoutNoDataFiltered.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);

            // An empty list shows the plain no-data view when unfiltered and the filtered no-data
            // view after a search. A failure with items already shown keeps the list and hides
            // both views.
            if(installationItems.size() == 0 && !filtered) {
                noData.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else if(installationItems.size() == 0 && filtered) {
                layoutNoDataFiltered.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

            // A 404 marks the end of the available pages.
            if(responseModel.getStatusCode() == 404) {
                hasMore = false;
            }
        }

        @Override
        public void onError(Throwable throwable) {
            progress.setVisibility(View.GONE);
            // Any transport failure hides the spinner and shows a generic error message with an OK
            // button.
            DialogUtils.showMessage(getContext(), getContext().getResources().getString(R.string.error_something_wrong), getString(R.string.action_ok));
        }
    };

    public void launchBarcodeScanner() {

        ScanOptions options = new ScanOptions();
        // Serial, installation number and rate type come from the item chosen on Continue and are
        // passed as extras to CustomScannerActivity, which accepts only CODE_128 barcodes.
        options.addExtra("Serial", this.selectedParcelable.getSerial());
        options.addExtra("InstallationNumber", this.selectedParcelable.getInstallationNumber());
        options.addExtra("RateType", this.selectedParcelable.getRateType());
        options.addExtra("SCAN_ORIENTATION_LOCKED", true);
        options.setCaptureActivity(CustomScannerActivity.class);
        options.setDesiredBarcodeFormats("CODE_128");

        barcodeLauncher.launch(options);
    }



    /**
     * Every item is first deselected, then each item whose installation number matches gets the
     * requested state. Passing false therefore leaves nothing selected. Items sharing the same
     * number all receive the same state.
     */
    public void selectInstallation(Installation installation, boolean selected) {
        for(Installation i : this.installationItems) {
            i.setSelected(false);

            if(installation.getInstallation().equals(i.getInstallation())) {
                i.setSelected(selected);
            }
        }

        updateContinueButton();
        adapter.notifyDataSetChanged();
    }

    // Result code 60 returns to the main menu; 62 also opens the request list.
    @Override
    public void onActivityResult(int requestCode, int resultCodeCurrent, Intent data) {
        if(resultCodeCurrent == 60) {
            mActivity.clearFragmentStack();
            mActivity.navigateTo(new MainMenuFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }

        if(resultCodeCurrent == 62)
        {
            mActivity.clearFragmentStack();
            mActivity.navigateTo(new MainMenuFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            mActivity.navigateTo(new BillForMobileRequestListFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btnClose) {
            // Close behaves like the system back button of the host activity.
            getActivity().onBackPressed();
        } else if(view.getId() == R.id.btnContinue) {
            // Only the first selected item is used; the break after the request stops the loop.
            for(Installation installation : this.installationItems) {
                if(installation.isSelected()) {
                    selectedParcelable = new InstallationParcelable();
                    selectedParcelable.setAddress(installation.getAddress());
                    selectedParcelable.setInstallationNumber(installation.getInstallation());
                    selectedParcelable.setRateType(installation.getRateType());
                    selectedParcelable.setRfgText(installation.getRfgText());
                    selectedParcelable.setSerial(installation.getSerial());

                    ProgressCallback progressCallback = new ProgressCallback(getContext()) {
                        @Override
                        public void onResult(Object result) {
                            ResponseModel responseModel = (ResponseModel) result;
                            // The result is unboxed to boolean. True means approval already
                            // exists, so the scanner opens directly.
                            boolean approved = (Boolean) responseModel.getResult();
                            if(approved) {
                                launchBarcodeScanner();
                            } else {
                                final Dialog dialog = new Dialog(getActivity());
                                Button onaylaBtn = (Button) android.support.v4.media.a_2.layoutDialog(dialog, R.layout.billformobile_efatura_onay,
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.id.onaylaBtn);
                                // Approve starts disabled and is handed, along with both
                                // checkboxes, to the checkbox click listeners.
                                onaylaBtn.setEnabled(false);
                                Button kapatBtn = (Button) dialog.findViewById(R.id.kapatBtn);
                                CheckBox sendSms = (CheckBox) dialog.findViewById(R.id.send_sms);
                                CheckBox sendEmail = (CheckBox) dialog.findViewById(R.id.send_email);
                                RelativeLayout layoutemail = (RelativeLayout)dialog.findViewById(R.id.layoutemail);

                                // The email row is hidden when the customer has no address or only
                                // whitespace.
                                if(customer.getMail() == null)
                                    layoutemail.setVisibility(View.GONE);
                                else if(customer.getMail().trim().isEmpty())
                                    layoutemail.setVisibility(View.GONE);

                                sendSms.setOnClickListener(new ConsentCheckListener(onaylaBtn,sendEmail,sendSms));
                                sendEmail.setOnClickListener(new ConsentToggleListener(onaylaBtn,sendEmail,sendSms));
                                kapatBtn.setOnClickListener(new CloseDialogListener(dialog));
                                onaylaBtn.setOnClickListener(new UpdateRequestClickListener(BillForMobileSelectTesisat.this,dialog,sendEmail, sendSms));

                                Window window = dialog.getWindow();
                                window.setBackgroundDrawableResource(R.color.transparent_half);
                                // The dialog gets a half-transparent background, and tapping
                                // outside it does not close it, so the user must use the buttons.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progress.setVisibility(View.GONE);
                            DialogUtils.showMessage(getContext(), getContext().getResources().getString(R.string.error_something_wrong), getString(R.string.action_ok));
                        }

                        // Reports inactive once the fragment is detached, like the list callback.
                        @Override
                        public boolean isActive() {
                            return isAdded();
                        }

                        @Override
                        public void onRequestStart() {
                            progress.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onRequestFinish() {
                            progress.setVisibility(View.GONE);
                        }

                    };

                    // Approval is looked up by the installation number of the selected item.
                    billForMobileService.hasEFaturaAppr(installation.getInstallation(), progressCallback);

                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before injection, and the layout manager is set here because setupViews
        // later casts it.
        View view = inflater.inflate(R.layout.fragment_bill_for_mobile_select_tesisat, container, false);
        ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).getAppComponent().injectBillForMobileSelectTesisat(BillForMobileSelectTesisat.this);
        rvInstallations.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs only after the view exists, so the bound fields are available.
        setupViews();
    }
}
