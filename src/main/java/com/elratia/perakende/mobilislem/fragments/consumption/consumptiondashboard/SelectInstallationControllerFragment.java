/*
 * Hosts the installation header above either the consumption dashboard tabs or the consumption
 * detail, chosen by the integer stored by newInstance. The header label shows the active
 * installation name from AppDataStore, refreshed in onResume and on InstallationChangedEvent, and
 * the change button opens a menu dialog given the same event bus and store. The fragment is
 * subscribed only between onStart and onStop, and an InstallationVisibilityEvent shows or hides
 * the header. Injection happens in onActivityCreated, before the arguments are read and before
 * onStart needs the event bus.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import events.InstallationVisibilityEvent;
import events.InstallationChangedEvent;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail.ConsumptionDetailFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.prefs.AppDataStore;

public class SelectInstallationControllerFragment extends BaseFragment {
    /**
     * Read from the arguments only on first creation; it stays 0 after recreation.
     */
    private int containerType;

    @Inject
    EventBus eventBus;
    @Inject
    AppDataStore installationManager;

    @BindView(R.id.tvChoiceInstallation)
    MyTextView tvChoiceInstallation;
    @BindView(R.id.viewInstallationHeader)
    View viewInstallationHeader;

    /**
     * A controller showing the dashboard (0) or the consumption detail (1) below the header.
     */
    public static SelectInstallationControllerFragment newInstance(int containerType) {
        Bundle bundle = new Bundle();
        // Only 0 and 1 place a child fragment; any other value leaves the container empty because
        // the switch has no default.
        bundle.putInt("ContainerFragmentType", containerType);
        SelectInstallationControllerFragment fragment = new SelectInstallationControllerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.tvChangeInstallation)
    public void clickChangeInstallation() {
        // The dialog gets the same bus and store, so a choice made there reaches
        // onInstallationChanged through the bus.
        new ChangeInstallationMenuDialog(getContext(), eventBus, installationManager).show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((AppComponent3) getActivity()).getAppComponent().inject(this);

        // On recreation the replace is skipped, leaving the container as the activity's fragment
        // manager restored it instead of adding a second child.
        if (savedInstanceState == null) {
            containerType = getArguments().getInt("ContainerFragmentType");
            tvChoiceInstallation.setText(installationManager.getActiveInstallationName());
            switch (containerType) {
                case 0:
                    // The replace goes on the activity's fragment manager, not a child one;
                    // commitAllowingStateLoss lets it run even after state was saved, and the
                    // transaction is kept off the back stack.
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.wrapperDashboard,
                            new ConsumptionDashboardTabFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG")
                            .disallowAddToBackStack().commitAllowingStateLoss();
                    break;
                case 1:
                    Fragment fragment = new ConsumptionDetailFragment();
                    Bundle fragmentBundle = new Bundle();
                    fragment.setArguments(fragmentBundle);
                    // The detail fragment is retained across configuration changes, which fits the
                    // orientation switching done in handleBackPressed.
                    fragment.setRetainInstance(true);
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.wrapperDashboard, fragment,
                            "com.elratia.perakende.mobilislem.DEBUG_CONSUMPTIONDETAIL").disallowAddToBackStack().commitAllowingStateLoss();
                    break;
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_installation_tab, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe
    public void onInstallationChanged(InstallationChangedEvent event) {
        tvChoiceInstallation.setText(event.getInstallation().getName());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard matters because EventBus throws if an already registered subscriber registers
        // again.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public boolean handleBackPressed() {
        // In landscape a back press forces portrait, announces the header as visible and restores
        // the profile button; returning false in both orientations leaves normal back handling to
        // the caller.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            eventBus.post(new InstallationVisibilityEvent(true));
            mActivity.showProfileButton();
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events posted while the fragment was stopped are missed, so the label is reloaded from
        // the store here.
        tvChoiceInstallation.setText(installationManager.getActiveInstallationName());
    }

    @Subscribe
    public void openInstallationHeader(InstallationVisibilityEvent event) {
        final boolean visible = event.isVisible();
        viewInstallationHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }
}
