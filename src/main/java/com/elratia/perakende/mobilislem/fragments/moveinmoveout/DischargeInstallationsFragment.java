/*
 * Shows a paged, filterable list of installations in a RecyclerView and routes the user onward
 * from a chosen entry. Pages come from DischargeService.getInstallations, either unfiltered
 * (loadPage) or with filter text (searchInstallations). Each reply goes through a wrapper from
 * callbackFor that forwards it to responseCallback only if no resetAdapter has run since the
 * request was sent. responseCallback appends rows and updates the shared paging state (loading,
 * hasMore, searching, page, currentPage). DischargeInstallationsScrollListener reads and changes
 * that state through the static accessors. A chosen installation opens
 * DischargeApplicationFragment at once, or first shows a debt dialog whose buttons lead either
 * there or to PayBillBillsFragment.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.adapters.DischargeInstallationsAdapter;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCreateFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PayBillBillsFragment;
import com.elratia.perakende.mobilislem.model.AnlageDetailItem;
import com.elratia.perakende.mobilislem.model.DischargeInstallationsResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.services.DischargeService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import app.network.RequestCallback;

/**
 * The fragment passes itself to the adapter and, twice, to the debt dialog, so its onClick handles
 * both dialog buttons.
 */
public class DischargeInstallationsFragment extends BaseFragment implements MovingProcessCallbacks, View.OnClickListener {

    /**
     * Null until onCreateView injects it, so no request may be issued before that point.
     */
    @Inject
    DischargeService dischargeService;

    @BindView(R.id.layoutProgress)
    ConstraintLayout progress;
    @BindView(R.id.layoutNoData)
    ConstraintLayout noData;
    @BindView(R.id.rvInstallations)
    RecyclerView rvInstallations;
    @BindView(R.id.filterInstallations)
    EditText filterInstallations;

    /**
     * This list is shared by reference with the current adapter. resetAdapter replaces the list
     * and the adapter together, never one without the other. The list survives view recreation
     * because the fragment instance keeps it.
     */
    private ArrayList installations;
    /**
     * Set by selectInstallation, openPayBill and openAppointment. openDetailFragment and the
     * pay-now dialog button read it later.
     */
    private AnlageDetailItem selectedInstallation;
    private DischargeInstallationsAdapter adapter;
    /**
     * Holds the debt dialog most recently created, so onClick can dismiss it.
     */
    private Dialog dialog;

    private int currentPage =1; //page passed to loadPage
    private int page = 1; //page passed to searchInstallations
    /**
     * True from the moment a request is sent until any of its result, error-result or error
     * callbacks runs for the current generation.
     */
    private boolean loading = false;
    /**
     * Raised each time the list is replaced, so replies to requests made for an older list are dropped.
     */
    private int requestGeneration = 0;
    /**
     * Set to false only by a 404 reply; each successful reply sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * True after searchInstallations and false after loadPage. Together with page it decides
     * whether a 404 shows the no-data view.
     */
    private boolean searching = false;

    public DischargeInstallationsFragment(){

    }

    /**
     * Here keyCode receives the IME action id, not a key code. A search action resets both
     * counters to 1, starts a fresh list and generation, and requests page 1 with the typed text.
     * Returning false for other actions leaves them to default handling.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int keyCode, KeyEvent e) {
            if (keyCode == EditorInfo.IME_ACTION_SEARCH){
                page = 1;
                currentPage = 1;
                resetAdapter();
                searchInstallations(page, textView.getText().toString());
                hideKeyboard(filterInstallations);
                filterInstallations.clearFocus();
                ((ConstraintLayout) filterInstallations.getParent()).requestFocus();
                return true;
            }else{
                return false;
            }
        }
    };

    /**
     * Handles taps on the filter field's end drawable, used as a clear button. The test compares
     * getRawX with getRight minus the width of compound drawable index 2. For example, with right
     * 1000 and a 48-wide drawable, a release at x 952 or more counts. If the field has text, the
     * list is reset, page 1 is reloaded unfiltered and the text is erased, and the touch is
     * consumed. If it is empty, only the keyboard is hidden.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                if(event.getRawX() >= (filterInstallations.getRight() - filterInstallations.getCompoundDrawables()[2].getBounds().width())) {
                    if (!filterInstallations.getText().toString().equals("")) {
                        currentPage = 1;
                        page = 1;
                        resetAdapter();
                        loadPage(currentPage);
                        filterInstallations.clearFocus();
                        filterInstallations.setText("");
                        return true;
                    } else {
                        hideKeyboard(filterInstallations);
                    }
                }
            }
            return false;
        }
    };

    /**
     * The single handler behind every request wrapper. It reports itself active only while the
     * fragment is attached.
     */
    private RequestCallback responseCallback = new RequestCallback() {

        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onResult(Object resultObject) {
            ResponseModel responseModel = (ResponseModel) resultObject;

            progress.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
            // Rows are appended, not replaced. The result is cast to
            // DischargeInstallationsResponseModel, and the rows land in whatever list is current,
            // which is the one the adapter shows.
            installations.addAll(((DischargeInstallationsResponseModel)(responseModel.getResult())).getAnlageDetail());
            adapter.notifyDataSetChanged();
            loading = false;
            hasMore = true;
        }

        @Override
        public void onErrorResult(Object resultObject) {
            final ResponseModel error = (ResponseModel) resultObject;

            loading = false;
            progress.setVisibility(View.GONE);
            // Only a 404 changes hasMore; any other status just ends loading. The no-data view
            // appears only for a 404 on a search while page is 1. For example, a search with no
            // matches shows it, but an empty unfiltered first page leaves a blank list.
            if (error.getStatusCode() == 404) {
                hasMore = false;
                if (page == 1 && searching) {
                    noData.setVisibility(View.VISIBLE);
                }
            }
        }

        // Transport failures clear loading and hide the progress view.
        @Override
        public void onError(Throwable throwable) {
            loading = false;
            progress.setVisibility(View.GONE);
        }

        @Override
        public void onRequestStart() {
        }

        @Override
        public void onRequestFinish() {
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discharge_installations, container, false);
        ButterKnife.bind(this, view);
        ((BaseActivity)getActivity()).getAppComponent().inject(this);
        rvInstallations.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState){
        super.onViewCreated(v, savedInstanceState);
        filterInstallations.setOnEditorActionListener(editorActionListener);

        filterInstallations.setOnTouchListener(touchListener);

        // On first creation the list and adapter are built and the first page is requested. When
        // the view is recreated, for example on returning from a detail screen, the kept adapter
        // is simply reattached without a new request.
        if (installations == null) {
            installations = new ArrayList<>();
            adapter = new DischargeInstallationsAdapter(getContext(), installations, this);
            rvInstallations.setAdapter(adapter);
            loadPage(currentPage);
        } else {
            rvInstallations.setAdapter(adapter);
        }

        final LinearLayoutManager layoutManager = ((LinearLayoutManager) rvInstallations.getLayoutManager());

        // Each call of onViewCreated adds a scroll listener to the newly inflated RecyclerView.
        rvInstallations.addOnScrollListener(new DischargeInstallationsScrollListener(this,layoutManager));

        ((MyApplication) mActivity.getApplication()).sendMenuEvent( getString(R.string.discharge_process) );
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    /**
     * An unfiltered request: the filter argument is null. The flags are set before sending, and
     * the callback is tagged with the generation current at send time.
     */
    private void loadPage(int page) {
        loading = true;
        searching = false;
        progress.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        dischargeService.getInstallations(String.valueOf(page), null, callbackFor(requestGeneration));
    }

    /**
     * The page parameter shadows the page field; the field is not changed here.
     */
    private void searchInstallations(int page, String filterText) {
        loading = true;
        searching = true;
        progress.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        dischargeService.getInstallations(String.valueOf(page), filterText, callbackFor(requestGeneration));
    }

    /**
     * The generation is raised before the list is replaced. A reply to a request made under the
     * old generation therefore finds a mismatch and is dropped, instead of appending old rows to
     * the new list.
     */
    private void resetAdapter(){
        requestGeneration++;
        installations = new ArrayList<>();
        adapter = new DischargeInstallationsAdapter(getContext(), installations, this);
        rvInstallations.setAdapter(adapter);
    }

    /**
     * The wrapper captures the generation at send time. Start and finish notices are always
     * forwarded; result and error callbacks are forwarded only while that generation is still
     * current.
     */
    private RequestCallback callbackFor(final int generation) {
        return new RequestCallback() {
            @Override
            public boolean isActive() {
                return responseCallback.isActive();
            }

            @Override
            public void onResult(Object resultObject) {
                // For example, a page requested at generation 2 whose reply arrives after a search
                // raised it to 3 is ignored.
                if (generation == requestGeneration) responseCallback.onResult(resultObject);
            }

            @Override
            public void onErrorResult(Object resultObject) {
                if (generation == requestGeneration) responseCallback.onErrorResult(resultObject);
            }

            @Override
            public void onError(Throwable throwable) {
                if (generation == requestGeneration) responseCallback.onError(throwable);
            }

            @Override
            public void onRequestStart() {
                responseCallback.onRequestStart();
            }

            @Override
            public void onRequestFinish() {
                responseCallback.onRequestFinish();
            }
        };
    }

    private void openDetailFragment() {
        Bundle bundle = new Bundle();
        // AnlageDetailItem travels as a Serializable under the key "installation".
        bundle.putSerializable("installation", this.selectedInstallation);

        DischargeApplicationFragment fragment = new DischargeApplicationFragment();
        fragment.setArguments(bundle);

        mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    private void hideKeyboard(EditText filterEditText) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With HIDE_NOT_ALWAYS, the soft keyboard is hidden unless it was explicitly forced open.
        imm.hideSoftInputFromWindow(filterEditText.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        filterEditText.clearFocus();
    }

    public void openPayBill(AnlageDetailItem anlageDetailItem) {
        this.selectedInstallation = anlageDetailItem;
        PayBillBillsFragment fragment = new PayBillBillsFragment();

        Bundle args = new Bundle();
        // The account number comes from getBuag under the key "AccountNo", the same key the
        // pay-now dialog button uses.
        args.putString("AccountNo", this.selectedInstallation.getBuag());
        fragment.setArguments(args);

        mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    public void openAppointment(AnlageDetailItem anlageDetailItem) {
        this.selectedInstallation = anlageDetailItem;
        // Only the selection is stored; AppointmentCreateFragment is opened without arguments.
        getMainActivity().navigateTo(new AppointmentCreateFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    public void selectInstallation(AnlageDetailItem installation) {
        this.selectedInstallation = installation;
        // The flag is compared case-insensitively, so "B" and "b" both show the dialog. The debt
        // amount is printed with a comma as the decimal separator; for example, 125.5 becomes
        // "125,5".
        if (installation.getSuccess().equalsIgnoreCase("B")) {
            dialog = DialogUtils.createHeaderDialog(
                    getContext(),
                    getString(R.string.unpaid_debt_warning_header, String.valueOf(installation.getDept()).replace(".",",")),
                    getString(R.string.unpaid_debt_warning_text),
                    getString(R.string.continue_without_paying),
                    getString(R.string.pay_now),
                    this, this);
            dialog.show();
        }
        else
            openDetailFragment();
    }

    @Override
    public void onClick(View v) {
        // dialogButton1 continues to the application screen without paying. dialogButton2 opens
        // bill payment for the installation stored by selectInstallation.
        switch(v.getId()) {
            case R.id.dialogButton1:
                if (dialog != null)
                    dialog.dismiss();
                openDetailFragment();
                break;
            case R.id.dialogButton2:
                if (dialog != null)
                    dialog.dismiss();
                PayBillBillsFragment fragment = new PayBillBillsFragment();

                Bundle args = new Bundle();
                args.putString("AccountNo", selectedInstallation.getBuag());
                fragment.setArguments(args);

                mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                break;
        }
    }

    // Accessors used by DischargeInstallationsScrollListener.

    static boolean isHasMore(DischargeInstallationsFragment fragment) {
        return fragment.hasMore;
    }

    static boolean isLoading(DischargeInstallationsFragment fragment) {
        return fragment.loading;
    }

    static boolean isSearching(DischargeInstallationsFragment fragment) {
        return fragment.searching;
    }

    static ArrayList getInstallations(DischargeInstallationsFragment fragment) {
        return fragment.installations;
    }

    static int getCurrentPage(DischargeInstallationsFragment fragment) {
        return fragment.currentPage;
    }

    /**
     * The value is stored as given, with no range check. Setting it does not send a request by
     * itself.
     */
    static void setCurrentPage(DischargeInstallationsFragment fragment, int currentPage) {
        fragment.currentPage = currentPage;
    }

    static int getPage(DischargeInstallationsFragment fragment) {
        return fragment.page;
    }

    static void setPage(DischargeInstallationsFragment fragment, int page) {
        fragment.page = page;
    }

    /**
     * Loads the page passed in, unfiltered; it does not read currentPage.
     */
    static void reloadPage(DischargeInstallationsFragment fragment, int page) {
        fragment.loadPage(page);
    }

    /**
     * Lets the scroll listener call the private instance search, with the page it supplies.
     */
    static void searchInstallations(DischargeInstallationsFragment fragment, int page, String filterText) {
        fragment.searchInstallations(page, filterText);
    }
}
