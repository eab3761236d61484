/*
 * Builds a two-step choice screen with a first spinner, a detail spinner and a continue button.
 * The first spinner is filled from a string array, the detail spinner starts with a single prompt
 * entry, and the continue button starts disabled. onCreateView runs dependency injection, and
 * onViewCreated then reads customerSession to work out the login state and whether the user has
 * contracts. For a user who is logged in but has no contracts, the first list is cut to three
 * entries. On continue, the two selected positions become a "first.second" topic string, which is
 * passed with the login flag and the detail item's text to a new DynamicApplicationFormFragment.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adapters.CustomerCareAdapter;
import app.prefs.AppDataStore;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import javax.inject.Inject;

public class ApplicationTypeChooserFragment extends BaseFragment implements View.OnClickListener {
    private Spinner firstSpinner;
    private Spinner detailSpinner;
    private Button continueButton;

    private ArrayList<String> firstOptions;
    private ArrayList<String> detailOptions;
    private ArrayList<String> detailChoices;

    /**
     * True when the session token is neither null nor empty; set in onViewCreated.
     */
    private boolean loggedIn;
    /**
     * Only written and read through the package-private accessors below; this class never reads it
     * itself.
     */
    private String[] firstArray;
    private boolean hasAccount = false;
    /**
     * Filled by inject(this) in onCreateView, which runs before onViewCreated reads it. The field
     * is package-private because field injection cannot write to private fields.
     */
    @Inject
    AppDataStore customerSession;

    @Override public final void onActivityCreated(@Nullable Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId())
        {
            case R.id.btnContinue: {
                int firstIndex = firstSpinner.getSelectedItemPosition();
                int secondIndex = detailSpinner.getSelectedItemPosition();

                // index 2 of the shortened list is the full list's last entry
                if (loggedIn && !hasAccount && firstIndex == 2) {
                    // The fixed 4 lines up with the last array entry only while the resource array
                    // has five items. With five items, trimmed positions 0, 1 and 2 map to full
                    // positions 0, 1 and 4.
                    firstIndex = 4;
                }

                // For example, first position 1 and detail position 3 give the topic "1.3".
                String applicationTopic = firstIndex+"."+secondIndex;
                String applicationTitle = detailSpinner.getSelectedItem().toString();
                Bundle bundle = new Bundle();
                bundle.putBoolean("LOGGED_IN",loggedIn);
                bundle.putString("Topic",applicationTopic);
                bundle.putString("Title",applicationTitle);

                Fragment targetFragment = new DynamicApplicationFormFragment();
                targetFragment.setArguments(bundle);
                mActivity.navigateTo(targetFragment,"com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                break;
            }
        }
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View formView = inflater.inflate(R.layout.fragment_denial_application_choose, container,false);
        ((BaseActivity) Objects.requireNonNull(getActivity())).getAppComponent().inject(this);

        return formView;
    }

    @Override public final void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);
        firstOptions = new ArrayList<>();
        detailOptions = new ArrayList<>();
        detailChoices = new ArrayList<>();
        // Position 0 of the detail list is always this prompt, so the detail spinner is never
        // empty when it is first shown.
        detailChoices.add(getString(R.string.choose_text));

        loggedIn = !MobileAppUtils.isNullOrEmpty(customerSession.getSessionToken());
        hasAccount = MobileAppUtils.hasContracts(customerSession);

        String[] firstOptions5 = getResources().getStringArray(R.array.denial_application_first_array);

        // Keeps the first two entries and the last one. For example, a five-entry array gives
        // entries 0, 1 and 4.
        if(loggedIn && !hasAccount){
            firstOptions.add(firstOptions5[0]);
            firstOptions.add(firstOptions5[1]);
            firstOptions.add(firstOptions5[(firstOptions5.length - 1)]);
        }else
            firstOptions.addAll(Arrays.asList(firstOptions5));

        firstSpinner = view.findViewById(R.id.spinnerFirst);

        CustomerCareAdapter firstAdapter = new CustomerCareAdapter(getActivity(), android.R.layout.simple_list_item_1,firstOptions,0);
        firstSpinner.setAdapter(firstAdapter);
        firstSpinner.setOnItemSelectedListener(new OperationSpinnerListener(this));

        detailSpinner = view.findViewById(R.id.spinnerDetail);
        // Disabled at start, since it only holds the prompt entry at this point.
        detailSpinner.setEnabled(false);
        CustomerCareAdapter detailAdapter = new CustomerCareAdapter(getActivity(), android.R.layout.simple_list_item_1,detailChoices,0);
        detailSpinner.setAdapter(detailAdapter);
        detailSpinner.setOnItemSelectedListener(new ItemSelectionEnablerListener(this));

        continueButton = view.findViewById(R.id.btnContinue);
        continueButton.setOnClickListener(this);
        // The button starts disabled, so onClick cannot run until something else enables it.
        continueButton.setEnabled(false);
    }

    void setFirstArray(String[] firstArray) {
        this.firstArray = firstArray;
    }

    ArrayList<String> getDetailOptions() {
        return detailOptions;
    }

    Button getContinueButton() {
        return continueButton;
    }

    String[] getFirstArray() {
        return firstArray;
    }

    boolean isLoggedIn() {
        return loggedIn;
    }

    Spinner getDetailSpinner() {
        return detailSpinner;
    }

    boolean hasAccount() {
        return hasAccount;
    }

    void setDetailOptions(ArrayList<String> detailOptions) {
        this.detailOptions = detailOptions;
    }

}
