/*
 * Lets the user pick one of four saving motivations by tapping an image, highlights that choice,
 * and on continue stores it in SavingPreferenceStore and opens SavingTipListFragment.
 * onActivityCreated must inject the stores and load the stored motivation before any click,
 * because both click handlers and updateSelection rely on them. selectedMotivation tracks the
 * current tap and savedMotivation the stored value. Changing an existing choice goes through a
 * confirmation dialog whose OK button calls clearAll on the store before saving the new value.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import javax.inject.Inject;

import app.prefs.AppDataStore;
import app.prefs.SavingPreferenceStore;

public class SavingInitialFragment extends BaseFragment
{

    @BindView(R.id.ivSavingForEnviroment)
    ImageView ivSavingForEnviroment;
    @BindView(R.id.ivSavingForFamily)
    ImageView ivSavingForFamily;
    @BindView(R.id.ivSavingForMySelf)
    ImageView ivSavingForMySelf;
    @BindView(R.id.ivSavingForFuture)
    ImageView ivSavingForFuture;
    @BindView(R.id.tvSelectedMotiviation)
    TextView tvSelectedMotiviation;

    /**
     * -1 means nothing chosen. Taps produce 1 to 4, and onActivityCreated overwrites both fields
     * with the stored value.
     */
    private int selectedMotivation = -1;
    private int savedMotivation = -1;

    /**
     * Holds the most recently shown dialog so that its button listeners can dismiss it.
     */
    private Dialog dialog = null;

    @Inject
    AppDataStore session;

    @Inject
    SavingPreferenceStore repository;

    @OnClick({R.id.ivSavingForEnviroment, R.id.ivSavingForFamily, R.id.ivSavingForFuture, R.id.ivSavingForMySelf})
    public void clickSaving(View view)
    {
        // Reset before the switch so that an id outside the four cases gives 0, which
        // updateSelection shows as no selection.
        selectedMotivation = 0;
        switch (view.getId())
        {
            case R.id.ivSavingForEnviroment:
                selectedMotivation =1;
                break;
            case R.id.ivSavingForFamily:
                selectedMotivation = 2;
                break;
            case R.id.ivSavingForFuture:
                selectedMotivation = 4;
                break;
            case R.id.ivSavingForMySelf:
                selectedMotivation = 3;
                break;
        }

        // The label text is rewritten only while no motivation was stored. For example, with saved
        // 2 and a tap on the future image, the border moves to that image but the label keeps its
        // earlier text.
        updateSelection(selectedMotivation, savedMotivation == -1);

    }

    @OnClick(R.id.btnContinueMotivation)
    public void clickContinue() {

        // No choice yet: show a single-button alert and stay on this screen.
        if(selectedMotivation == -1){
            String title =  getResources().getString(R.string.motiviation_selection_title);
            String message = getResources().getString(R.string.motivation_not_selected);
            View.OnClickListener okClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (dialog != null)
                    {
                        dialog.dismiss();
                    }
                }
            };

            dialog = DialogUtils.createAlertDialog(this.getContext(), message,  getResources().getString(R.string.action_ok), null, okClickListener, null);
            dialog.show();

        }else if(savedMotivation > 0 && selectedMotivation != savedMotivation) {
            // Reached when a motivation was stored and the user picked a different one; the change
            // happens only if the dialog's OK button is pressed.
            String title =  getResources().getString(R.string.motiviation_selection_title);
            String message = getResources().getString(R.string.motivation_selection_message);
            View.OnClickListener okClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (dialog != null)
                    {
                        dialog.dismiss();
                    }
                    // The store is written only when the session has a non-empty web service
                    // token, but navigation happens either way.
                    if (session != null && !MobileAppUtils.isNullOrEmpty(session.getWsToken()))
                    {
                        // clearAll runs before setMotivation so that the new value survives the
                        // wipe.
                        repository.clearAll();
                        repository.setMotivation(selectedMotivation);
                    }
                    MainActivity activity = getMainActivity();
                    Fragment fragment = new SavingTipListFragment();
                    fragment.setArguments(new Bundle());
                    activity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
                }
            };
            View.OnClickListener cancelClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (dialog != null)
                    {
                        dialog.dismiss();
                    }
                }
            };
            dialog = DialogUtils.createAlertDialog(this.getContext(), message,  getResources().getString(R.string.action_ok), getResources().getString(R.string.action_close), okClickListener, cancelClickListener);
            dialog.show();
        }
        else
        {
            // Reached when the selection equals the stored one or no positive value was stored; it
            // saves only with a session token, then navigates without a dialog.
            if (session != null && !MobileAppUtils.isNullOrEmpty(session.getWsToken()))
            {
                repository.setMotivation(selectedMotivation);
            }
            MainActivity activity = getMainActivity();
            Fragment fragment = new SavingTipListFragment();
            fragment.setArguments(new Bundle());
            activity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_savings_initial_screen, container, false);
        // Binding has to happen here because updateSelection later reads the bound image and text
        // views.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        ((AppComponent3) getActivity()).getAppComponent().inject(this);

        // The injection just above needs the host activity to implement AppComponent3, or the cast
        // throws. Both fields start from the stored value, so pressing continue without a tap
        // never shows the change dialog.
        savedMotivation = selectedMotivation = repository.getMotivation();
        updateSelection(savedMotivation, true);
    }

    private void updateSelection(int motivation, boolean textChanged)
    {
        // All borders are cleared first so that at most one image has a border after the switch.
        ivSavingForEnviroment.setBackgroundDrawable(null);
        ivSavingForFamily.setBackgroundDrawable(null);
        ivSavingForMySelf.setBackgroundDrawable(null);
        ivSavingForFuture.setBackgroundDrawable(null);
        // Shown by default and hidden again in the default case, so values outside 1 to 4, such as
        // -1, hide the label.
        tvSelectedMotiviation.setVisibility(View.VISIBLE);

        String motivationStr = "";

        switch (motivation)
        {
            case 1:
                motivationStr = "\u00c7EVRE";
                ivSavingForEnviroment.setBackgroundDrawable(getResources().getDrawable(R.drawable.imageview_border));
                break;
            case 2:
                motivationStr = "A\u0130LEN\u0130Z";
                ivSavingForFamily.setBackgroundDrawable(getResources().getDrawable(R.drawable.imageview_border));
                break;
            case 3:
                motivationStr = "KEND\u0130N\u0130Z";
                ivSavingForMySelf.setBackgroundDrawable(getResources().getDrawable(R.drawable.imageview_border));
                break;
            case 4:
                motivationStr = "GELECEK NES\u0130LLER";
                ivSavingForFuture.setBackgroundDrawable(getResources().getDrawable(R.drawable.imageview_border));
                break;
            default:
                tvSelectedMotiviation.setVisibility(View.GONE);
                break;
        }

        if (textChanged)
        {
            // Formats the selected_motivation resource with motivationStr. When the label is
            // hidden, motivationStr still holds its initial value.
            tvSelectedMotiviation.setText(getResources().getString(R.string.selected_motivation, motivationStr));
        }
    }

}
