/*
 * Shows one category of saving tips as a checkable list. The tab type from newInstance selects
 * both a string-array resource and the JSON string kept for that category in
 * SavingPreferenceStore. After injection in onActivityCreated, the resource strings become
 * SavingsModel items and stored items marked checked are re-checked by id. The list then goes to a
 * SavingListAdapter together with the store and the mapper.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.SavingsModel;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import app.prefs.SavingPreferenceStore;

public class SavingTabFragment extends BaseFragment {
    @Inject
    SavingPreferenceStore savingsStorage;

    @Inject
    ObjectMapper objectMapper;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Tab type 0 to 3 picks lighting, kitchen, household appliance or conditioning; any other
     * value is treated as lighting.
     */
    int savingTabType;

    private String itemString = "";
    private List<SavingsModel> savingsModels;

    /**
     * The type travels in the arguments bundle, so it is restored with the fragment rather than
     * kept only in the field.
     */
    public static SavingTabFragment newInstance(int savingTabType) {
        SavingTabFragment fragment = new SavingTabFragment();
        Bundle args = new Bundle();
        args.putInt("PARAM_SavingTabType", savingTabType);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((AppComponent3) getActivity()).getAppComponent().injectSavingTabFragment(this);

        // Injection has already run just above, so the store and mapper are usable from here on; a
        // missing argument falls back to type 0.
        savingTabType = this.getArguments()
                .getInt("PARAM_SavingTabType", 0);

        String[] stringArrays;

        switch (savingTabType) {
            case 0:
                stringArrays = getResources().getStringArray(R.array.savings_tab_lighting);
                itemString = savingsStorage.getLighting();
                break;
            case 1:
                stringArrays = getResources().getStringArray(R.array.savings_tab_kitchen);
                itemString = savingsStorage.getKitchen();
                break;
            case 2:
                stringArrays = getResources().getStringArray(R.array.savings_tab_household_appliance);
                itemString = savingsStorage.getHouseholdAppliance();
                break;
            case 3:
                stringArrays = getResources().getStringArray(R.array.savings_tab_conditioning);
                itemString = savingsStorage.getConditioning();
                break;
            default:
                stringArrays = getResources().getStringArray(R.array.savings_tab_lighting);
                itemString = savingsStorage.getLighting();
                break;
        }

        // The resource array defines the full item list; stored state only restores checkmarks
        // onto it.
        savingsModels = SavingsModel.convertToModel(stringArrays);
        try {
            // If the stored JSON cannot be read, the trace is printed and every item keeps the
            // state it was built with.
            List<SavingsModel> items = objectMapper.readValue(itemString, new SavingsModelListType());
            for (SavingsModel oldItem : items) {
                if (oldItem.isChecked()) {
                    // A stored id is used as an index into the freshly built list, so ids must
                    // stay within the resource array's size; only checked entries are copied, and
                    // unchecked ones keep their built state.
                    savingsModels.get(oldItem.getId()).setChecked(oldItem.isChecked());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The adapter receives the same store, mapper and tab type this method read from.
        rvList.setAdapter(new SavingListAdapter(savingsModels, getContext(), savingTabType, savingsStorage, objectMapper));
        rvList.setLayoutManager(new LinearLayoutManager(this.getContext()));
    }
}
