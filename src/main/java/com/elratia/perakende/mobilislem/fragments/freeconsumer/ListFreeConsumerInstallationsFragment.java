/*
 * Shows a paged, filterable list of free-consumer installations, lets the user tick rows, and
 * passes the ticked ones to FreeConsumerApproveFragment. Pages come from
 * FreeConsumerService.getInstallations. Its callback appends them to the installations list that
 * the adapter displays. The search action and the clear icon reset both page counters, empty the
 * list and request page 1. FreeConsumerScrollListener and GlobalCheckboxClickListener reach the
 * private state through the static accessors at the end of the class. The loading, filtering and
 * hasMore flags coordinate paging: a request sets loading, a successful result clears it, and a
 * short page or a 404 clears hasMore.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.adapters.FreeConsumerInstallationsAdapter;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.FreeConsumerInstallation;
import com.elratia.perakende.mobilislem.model.FreeConsumerInstallationModel;
import com.elratia.perakende.mobilislem.model.FreeConsumerInstallationParcelable;
import com.elratia.perakende.mobilislem.model.FreeConsumerInstallationsResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.services.FreeConsumerService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import app.network.RequestCallback;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

public class ListFreeConsumerInstallationsFragment extends BaseFragment implements InstallationSelectionListener, View.OnClickListener {

    @Inject
    FreeConsumerService freeConsumerService;
    @Inject
    Context context;

    @BindView(R.id.rvInstallations)
    RecyclerView rvInstallations;
    @BindView(R.id.layoutProgress)
    ConstraintLayout progress;
    @BindView(R.id.layoutNoData)
    ConstraintLayout noData;
    @BindView(R.id.layoutNoDataFiltered)
    ConstraintLayout layoutNoDataFiltered;
    @BindView(R.id.filterInstallations)
    EditText filterInstallations;
    @BindView(R.id.globalcheckboxInstallation)
    CheckBox globalcheckboxInstallation;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    @BindView(R.id.btnClose)
    Button btnClose;


    private FreeConsumerInstallationsAdapter adapter;
    private FreeConsumerInstallationModel installationsModel;
    /**
     * Both counters start at 1 and are reset together by the search and clear actions; package
     * helpers read and change them through the static accessors below.
     */
    private int currentPage = 1, requestPage = 1;
    /**
     * Set when loadInstallations sends a request, and cleared by a successful result or by
     * finishLoading.
     */
    private boolean loading = false;
    /**
     * Records whether the last request carried a non-blank filter, so an empty error result can
     * choose between the filtered and the unfiltered no-data layout.
     */
    private boolean filtering = false;
    /**
     * Starts true. A page with fewer than 4 items or a 404 error response sets it false, and a
     * page with 4 or more sets it true again.
     */
    private boolean hasMore = true;

    /**
     * Null until the first onViewCreated, and kept when the view is recreated, so a returning view
     * reuses the rows already loaded instead of fetching page 1 again.
     */
    private ArrayList<FreeConsumerInstallation> installations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_free_consumer_installations, container, false);
        // Binding must come first: rvInstallations and the other views stay null until ButterKnife
        // fills them, and the layout manager is set on rvInstallations right after.
        ButterKnife.bind(this, rootView);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);
        rvInstallations.setLayoutManager(new LinearLayoutManager(getContext()));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MyApplication app = (MyApplication) mActivity.getApplication();


        btnClose.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        // On first creation the list is built and page 1 is requested with no filter. When the
        // view comes back with rows already loaded, only the continue button is re-derived from
        // their selection state.
        if (installations == null) {
            installations = new ArrayList<FreeConsumerInstallation>();
            loadInstallations(currentPage, "");
        } else {
            updateContinueButton();
        }

        // The adapter gets this fragment as its InstallationSelectionListener, so a row checkbox
        // change comes back through onInstallationSelected.
        adapter = new FreeConsumerInstallationsAdapter(getContext(), installations, this);
        rvInstallations.setAdapter(adapter);
        globalcheckboxInstallation.setOnClickListener(new GlobalCheckboxClickListener(this));
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvInstallations.getLayoutManager();
        // The scroll listener receives this fragment and the same LinearLayoutManager set in
        // onCreateView.
        rvInstallations.addOnScrollListener(new FreeConsumerScrollListener(this, layoutManager));

        filterInstallations.setOnEditorActionListener(filterEditorListener);
        filterInstallations.setOnTouchListener(filterTouchListener);
    }


    private TextView.OnEditorActionListener filterEditorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action starts a query. Other actions return false and
            // fall through to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // A new search restarts paging at 1 and empties the list first, so rows for the
                // new filter are not appended after rows for the old one.
                requestPage = 1;
                currentPage = requestPage;
                clearInstallations();
                loadInstallations(requestPage, v.getText().toString());

                hideKeyboard(filterInstallations);
                filterInstallations.clearFocus();
                return true;
            } else
                return false;
        }
    };

    View.OnTouchListener filterTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right-hand
            // icon.
            final int DRAWABLE_RIGHT = 2;

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A release counts as a tap on the right icon when its raw x is within the icon's
                // width of the field's right edge; e.g. right 1000 and icon width 60 accept x of
                // 940 or more.
                if (event.getRawX() >= (filterInstallations.getRight() - filterInstallations.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    // With an empty field the tap only hides the keyboard and is not consumed.
                    // Otherwise it drops the filter, reloads page 1 unfiltered and consumes the
                    // event.
                    if (filterInstallations.getText().toString().equals("")) {
                        hideKeyboard(filterInstallations);
                    } else {
                        currentPage = 1;
                        requestPage = currentPage;
                        clearInstallations();
                        loadInstallations(currentPage, "");
                        filterInstallations.clearFocus();
                        filterInstallations.setText("");
                        return true;
                    }
                }
            }
            return false;
        }
    };

    private void hideKeyboard(EditText editText) {
        InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        editText.clearFocus();
    }


    private void clearInstallations() {
        // The adapter is notified at once, so the emptied list is drawn before the next page
        // arrives.
        installations.clear();
        adapter.notifyDataSetChanged();
    }

    private void loadInstallations(int page, String filter) {
        loading = true;

        // A null, empty or whitespace-only filter counts as unfiltered. The filter string is still
        // sent exactly as given, and the page number is sent as text.
        filtering = false;
        if (filter != null && filter.trim().length() > 0)
            filtering = true;

        freeConsumerService.getInstallations(
                String.valueOf(page),
                filter,
                requestCallback
        );
    }

    @Override
    public void onInstallationSelected(FreeConsumerInstallation installation, boolean checked) {
        // Rows are matched by installation number, not by object identity, so every loaded row
        // with that number takes the new state.
        for (Iterator<FreeConsumerInstallation> iterator = installations.iterator(); iterator.hasNext(); ) {
            FreeConsumerInstallation temp = iterator.next();

            if (installation.getInstallationNumber().equals(temp.getInstallationNumber())) {
                temp.setSelected(checked);
            }
        }
        updateContinueButton();
        adapter.notifyDataSetChanged();
    }

    private void updateContinueButton() {
        // The button starts disabled and any selected row enables it, so it ends enabled exactly
        // when at least one row is ticked.
        btnContinue.setEnabled(false);
        for (Iterator<FreeConsumerInstallation> iterator = installations.iterator(); iterator.hasNext(); ) {
            FreeConsumerInstallation temp = iterator.next();

            if (temp.isSelected())
                btnContinue.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnClose) {
            getActivity().onBackPressed();
        } else if (v.getId() == R.id.btnContinue) {
            ArrayList<FreeConsumerInstallationParcelable> installationsParcelable = new ArrayList<>();
            // Only ticked rows are copied, in list order. Address, contract, number and type go
            // into a parcelable so the selection can travel in a Bundle.
            for (Iterator<FreeConsumerInstallation> iterator = installations.iterator(); iterator.hasNext(); ) {
                FreeConsumerInstallation temp = iterator.next();

                if (temp.isSelected()) {
                    FreeConsumerInstallationParcelable installationParcelable = new FreeConsumerInstallationParcelable();

                    installationParcelable.setAddress(temp.getAddress());
                    installationParcelable.setContract(temp.getContract());
                    installationParcelable.setInstallationNumber(temp.getInstallationNumber());
                    installationParcelable.setInstallationType(temp.getInstallationType());

                    installationsParcelable.add(installationParcelable);
                }
            }

            Fragment fragment = new FreeConsumerApproveFragment();
            Bundle bundle = new Bundle();
            // The approve fragment has to read the list back under the same "List" key.
            bundle.putParcelableArrayList("List", installationsParcelable);
            fragment.setArguments(bundle);
            mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }

    // region  Request Callback
    private RequestCallback requestCallback = new RequestCallback() {
        @Override
        public boolean isActive() {
            // Returns isAdded, which tells the request layer whether this fragment is still
            // attached to its activity.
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
            ResponseModel response = (ResponseModel) result;

            // Both empty-state layouts are hidden first, since an earlier error may have shown one
            // of them.
            noData.setVisibility(View.GONE);
            layoutNoDataFiltered.setVisibility(View.GONE);
            installationsModel = ((FreeConsumerInstallationsResponseModel) response.getResult()).getData();
            // Rows are appended, not replaced, so pages accumulate in request order; a fresh query
            // must call clearInstallations before loading.
            installations.addAll(installationsModel.getInstallations());
            installationsModel.getTotalCount();
            adapter.notifyDataSetChanged();

            // A page with fewer than 4 rows is taken as the last one: 3 rows sets hasMore false,
            // while 4 or more keeps paging on.
            if(installationsModel.getInstallations().size() < 4){
                hasMore = false;
            }
            else{
                hasMore = true;
            }

            loading = false;
        }

        @Override
        public void onErrorResult(Object e) {
            ResponseModel errorResponse = (ResponseModel) e;

            layoutNoDataFiltered.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);

            // A no-data layout appears only when nothing has been loaded, so an error on a later
            // page keeps the rows already shown. The filtering flag picks which layout.
            if (installations.size() == 0 && !filtering) {
                noData.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else if (installations.size() == 0 && filtering) {
                layoutNoDataFiltered.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

            // A 404 status stops paging whether or not any rows are loaded.
            if (errorResponse.getStatusCode() == 404) {
                hasMore = false;
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // A failure without a response hides the spinner and shows a generic error dialog with
            // an OK button.
            progress.setVisibility(View.GONE);
            DialogUtils.showMessage(getContext(), getContext().getResources().getString(R.string.error_something_wrong), getString(R.string.action_ok));
        }
    };
    // endregion

    static int getCurrentPage(ListFreeConsumerInstallationsFragment fragment) {
        return fragment.currentPage;
    }

    static void setRequestPage(ListFreeConsumerInstallationsFragment fragment, int requestPage) {
        fragment.requestPage = requestPage;
    }

    static void setHasMore(ListFreeConsumerInstallationsFragment fragment, boolean hasMore) {
        fragment.hasMore = hasMore;
    }

    static void setInstallationsModel(ListFreeConsumerInstallationsFragment fragment, FreeConsumerInstallationModel installationsModel) {
        fragment.installationsModel = installationsModel;
    }

    static void finishLoading(ListFreeConsumerInstallationsFragment fragment) {
        fragment.loading = false;
    }

    static void setCurrentPage(ListFreeConsumerInstallationsFragment fragment, int currentPage) {
        fragment.currentPage = currentPage;
    }

    static void syncContinueButton(ListFreeConsumerInstallationsFragment fragment) {
        // Lets GlobalCheckboxClickListener recompute the button after it changes every row.
        fragment.updateContinueButton();
    }

    static void requestInstallations(ListFreeConsumerInstallationsFragment fragment, int page, String filter) {
        // Goes through loadInstallations, so the loading and filtering flags are set exactly as
        // for an internal request.
        fragment.loadInstallations(page, filter);
    }

    static FreeConsumerInstallationsAdapter getInstallationsAdapter(ListFreeConsumerInstallationsFragment fragment) {
        return fragment.adapter;
    }

    static int getRequestPage(ListFreeConsumerInstallationsFragment fragment) {
        return fragment.requestPage;
    }

    static boolean canLoadMore(ListFreeConsumerInstallationsFragment fragment) {
        return fragment.hasMore;
    }

    static FreeConsumerInstallationModel getInstallationsModel(ListFreeConsumerInstallationsFragment fragment) {
        return fragment.installationsModel;
    }

    static ArrayList<FreeConsumerInstallation> getInstallationList(ListFreeConsumerInstallationsFragment fragment) {
        return fragment.installations;
    }

    static boolean isFiltering(ListFreeConsumerInstallationsFragment fragment) {
        return fragment.filtering;
    }

    static boolean isLoading(ListFreeConsumerInstallationsFragment fragment) {
        return fragment.loading;
    }
}
