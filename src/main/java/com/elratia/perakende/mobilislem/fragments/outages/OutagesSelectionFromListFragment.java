/*
 * Lists current and planned outages in two RecyclerViews, each with a header. In onCreate the
 * fragment gets its view model, reads OUTAGES, CITY and COUNTY from the arguments and asks the
 * model to build the outage lists. onViewCreated looks up the headers and buttons, attaches the
 * adapters and subscribes two observers to the model's item and summary LiveData. The static
 * update methods refill an adapter and its header. onActivityCreated picks header wording and
 * button visibility based on whether a city name was given. The two buttons navigate to outage
 * reporting or to picking a different location.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.GetOutagesResponseModel;
import com.elratia.perakende.mobilislem.rest.services.OutagesService;

import app.adapters.PlannedOutagesAdapter;
import app.prefs.AppDataStore;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OutagesSelectionFromListFragment
extends BaseFragment
implements View.OnClickListener {
    @Inject
    OutagesService outagesService;
    @BindView(R.id.viewFutureOutage)
    View viewFutureOutage;
    @BindView(R.id.currentOutagesRv)
    RecyclerView currentOutagesRv;
    @BindView(R.id.plannedOutagesRv)
    RecyclerView plannedOutagesRv;
    @Inject
    Context context;
    private LinearLayout buttonLayout;
    private MyTextView currentOutagesHeader;
    private MyTextView plannedOutagesHeader;
    private Button differentLocationButton;
    private Button reportOutageButton;
    private String cityName;
    private String countyName;
    private OutagesViewModel viewModel;
    private GetOutagesResponseModel outagesData;
    /**
     * Both adapters are created with empty lists when the fragment is built, so the RecyclerViews
     * can take them in onViewCreated before any data arrives.
     */
    private PlannedOutagesAdapter currentOutagesAdapter = new PlannedOutagesAdapter(new ArrayList<>());
    private PlannedOutagesAdapter plannedOutagesAdapter = new PlannedOutagesAdapter(new ArrayList<>());

    /**
     * Needs onViewCreated to have run, because currentOutagesHeader is null before it. On null or
     * empty input only the header changes, and the adapter keeps its earlier items. Otherwise the
     * adapter gets a copy of the list.
     */
    public static void updateCurrentOutages(OutagesSelectionFromListFragment fragment, List outages) {
        if (outages == null || outages.isEmpty()) {
            fragment.currentOutagesHeader.setText(fragment.getString(R.string.outages_selection_header_text_not_exist));
            return;
        }
        fragment.currentOutagesAdapter.replaceItems(new ArrayList<>(outages));
        fragment.currentOutagesHeader.setText(fragment.getString(R.string.outages_selection_header_text, "B\u00f6lgenizdeki"));
    }

    /**
     * Also needs onViewCreated first. On null or empty input the not-exist text is written to
     * currentOutagesHeader and viewFutureOutage is hidden. Otherwise the list replaces the planned
     * adapter's items, the adapter is redrawn, the planned header is set and viewFutureOutage is
     * shown.
     */
    public static void updatePlannedOutages(OutagesSelectionFromListFragment fragment, List outages) {
        if (outages == null || outages.isEmpty()) {
            fragment.currentOutagesHeader.setText(fragment.getString(R.string.outages_selection_header_text_not_exist));
        } else {
            fragment.plannedOutagesAdapter.replaceItems(outages);
            fragment.plannedOutagesAdapter.notifyDataSetChanged();
            fragment.plannedOutagesHeader.setText(fragment.getString(R.string.planned_outages_selection_header_text, "B\u00f6lgenizdeki"));
            fragment.viewFutureOutage.setVisibility(View.VISIBLE);
            return;
        }
        fragment.viewFutureOutage.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity)this.getActivity()).getAppComponent().inject(this);
        new AppDataStore(this.getActivity());
        // A non-empty city means the list came from a chosen location, so the report and
        // different-location buttons are hidden. Each header's argument then depends on whether
        // countyName is empty. With no city, the buttons are shown and both headers use the same
        // fixed argument.
        if (!TextUtils.isEmpty(this.cityName)) {
            this.buttonLayout.setVisibility(View.GONE);
            this.currentOutagesHeader.setText(this.getString(R.string.outages_selection_header_text, TextUtils.isEmpty(this.countyName) ? "\u0130ldeki" : "\u0130l\u00e7edeki"));
            this.plannedOutagesHeader.setText(this.getString(R.string.planned_outages_selection_header_text, !TextUtils.isEmpty(this.countyName) ? "\u0130l\u00e7edeki" : "\u0130ldeki"));
        } else {
            this.buttonLayout.setVisibility(View.VISIBLE);
            this.currentOutagesHeader.setText(this.getString(R.string.outages_selection_header_text, "B\u00f6lgenizdeki"));
            this.plannedOutagesHeader.setText(this.getString(R.string.planned_outages_selection_header_text, "B\u00f6lgenizdeki"));
        }
    }

    @Override
    public final void onClick(View view) {
        // Dispatches on view id, so any other view routed here does nothing. Both targets are
        // opened through navigateTo with the same tag and a true flag.
        if (view.getId() == R.id.btnReportOutage) {
            this.mActivity.navigateTo(new ReportOutageMenuFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else if (view.getId() == R.id.btnShowDifferentLocation) {
            this.mActivity.navigateTo(new OutagesOnOtherLocationFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = ViewModelProviders.of(this).get(OutagesViewModel.class);
        // This assumes arguments are present. OutagesSelectionFragment always sets them with these
        // three keys.
        this.outagesData = (GetOutagesResponseModel)this.getArguments().getParcelable("OUTAGES");
        this.cityName = this.getArguments().getString("CITY", "");
        this.countyName = this.getArguments().getString("COUNTY", "");
        // The lists are built once per fragment instance in onCreate, rather than each time the
        // view is recreated.
        this.viewModel.buildOutageList(this.outagesData);
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_outages_selection_from_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.buttonLayout = (LinearLayout)view.findViewById(R.id.layoutButtons);
        this.currentOutagesHeader = (MyTextView)view.findViewById(R.id.outages_now);
        this.plannedOutagesHeader = (MyTextView)view.findViewById(R.id.outages_planned);
        this.reportOutageButton = (Button)view.findViewById(R.id.btnReportOutage);
        this.reportOutageButton.setTypeface(this.mActivity.semiboldTypeface);
        this.reportOutageButton.setOnClickListener(this);
        this.currentOutagesRv.setHasFixedSize(true);
        this.plannedOutagesRv.setHasFixedSize(true);
        this.currentOutagesRv.setAdapter(this.currentOutagesAdapter);
        this.plannedOutagesRv.setAdapter(this.plannedOutagesAdapter);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the false flag keeps items in normal,
        // not reversed, order.
        this.currentOutagesRv.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        this.plannedOutagesRv.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        this.differentLocationButton = (Button)view.findViewById(R.id.btnShowDifferentLocation);
        this.differentLocationButton.setTypeface(this.mActivity.semiboldTypeface);
        this.differentLocationButton.setOnClickListener(this);
        // The observers are bound to the view lifecycle, so they stop when the view is destroyed.
        // The second argument, 0 or 1, tells the two observer instances apart.
        this.viewModel.getItemsLiveData().observe(this.getViewLifecycleOwner(), new OutagesSelectionObserver(this, 0));
        this.viewModel.getSummariesLiveData().observe(this.getViewLifecycleOwner(), new OutagesSelectionObserver(this, 1));
    }
}
