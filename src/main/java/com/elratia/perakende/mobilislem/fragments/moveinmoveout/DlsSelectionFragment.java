/*
 * Shows a two-tab screen whose tabs swap a home child fragment and a workplace child fragment in
 * R.id.frame_container. The int passed in as "Selection" is stored in onCreateView and forwarded
 * to both children under the key "SELECTION". tabLayout is found in onViewCreated, which runs
 * before onActivityCreated. In onActivityCreated the children are built, the tabs added and the
 * selected tab shown, and only then is TabSelectionListener attached.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.google.android.material.tabs.TabLayout;

public class DlsSelectionFragment extends BaseFragment implements View.OnClickListener {

    public static final int HOME_TAB_POSITION = 0;
    private TabLayout tabLayout;
    private DLSHomeFragment homeFragment;
    private DLSWorkplaceFragment workplaceFragment;
    /**
     * Holds the "Selection" argument; RequiredDocumentationFragment passes 1, 2 or 3.
     */
    private int selection;

    // Shows the fragment that belongs to the given tab position
    static void showTab(DlsSelectionFragment fragment, int position) {
        // Positions other than 0 and 1 change nothing; each branch shows one fragment and detaches
        // the other.
        if (position == 0) {
            fragment.switchFragment(fragment.homeFragment, fragment.workplaceFragment);
        } else if (position == 1) {
            fragment.switchFragment(fragment.workplaceFragment, fragment.homeFragment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document_list_selection, container, false);
        // Requires arguments to be set; Bundle.getInt gives 0 when the key is missing.
        selection = getArguments().getInt("Selection");
        return view;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getActivity();

        Bundle bundle = new Bundle();
        bundle.putInt("SELECTION", selection);
        homeFragment = new  DLSHomeFragment();
        homeFragment.setArguments(bundle);

        workplaceFragment = new  DLSWorkplaceFragment();
        workplaceFragment.setArguments(bundle);

        // Passing true selects the home tab, so the showTab call below gets position 0.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.dls_home_text)), true);
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.dls_workplace_text)));

        // This code shows the default selected tab
        showTab(this, tabLayout.getSelectedTabPosition());

        tabLayout.setOnTabSelectedListener(new TabSelectionListener(this));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabLayout = view.findViewById(R.id.tabs);

    }

    @Override
    public void onClick(View view) {

    }

    public void switchFragment(BaseFragment addFragment, BaseFragment removeFragment) {

        // Skips the transaction when the fragment is already shown, for example when its own tab
        // is reselected.
        if (addFragment.isAdded()) { // if the fragment is already in container
            return;
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.detach(removeFragment);
        transaction.replace(R.id.frame_container, addFragment);
        transaction.attach(addFragment);
        // Each switch goes on the back stack, and commitAllowingStateLoss lets it commit even
        // after state has been saved.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

}
