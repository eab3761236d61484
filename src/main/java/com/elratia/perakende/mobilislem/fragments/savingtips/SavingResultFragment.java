/*
 * Shows the outcome of a savings check: a title, two lines of text and a background image, chosen
 * by the stored motivation (1 to 4) and by whether the result was positive. onActivityCreated
 * injects the preference store, reads the SavingResultStatus and SavingResultValue arguments, and
 * then picks the matching string and drawable resources. The value is passed as a format argument
 * into the second line. Views are bound in onCreateView, which runs before onActivityCreated, so
 * the setters at the end find them.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;

import javax.inject.Inject;

import app.prefs.AppConstants;
import app.prefs.SavingPreferenceStore;

public class SavingResultFragment extends BaseFragment
{

    @BindView(R.id.tvSavingResult1)
    TextView tvSavingResult1;
    @BindView(R.id.tvSavingResult2)
    TextView tvSavingResult2;
    @BindView(R.id.tvSavingTitle)
    TextView tvSavingTitle;

    @BindView(R.id.background_image)
    ImageView viewBackground;

    /**
     * Defaults used only when the fragment has no arguments bundle.
     */
    private boolean positive = true;
    private int savingValue = 0;

    @Inject
    SavingPreferenceStore repository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_savings_result, container, false);
        // Bound here because onActivityCreated writes to these views.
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

        // The injection just above needs the host activity to implement AppComponent3, and it must
        // come before repository.getMotivation below.
        Bundle args = getArguments();
        if(args != null) {
            String sessionToken = AppConstants.sessionToken;
            // Bundle returns false and 0 for missing keys. An arguments bundle without
            // SavingResultStatus therefore shows the negative texts, even though the field starts
            // as true.
            positive = args.getBoolean("SavingResultStatus");
            savingValue = args.getInt("SavingResultValue");
        }

        // When the motivation is outside 1 to 4, no case runs, and the labels receive these
        // initial values while the background id stays 0.
        String title = "", text1 = "", text2 = "";
        int backgroundResId = 0;

        // Each motivation case has a positive and a negative branch, each picking a title, two
        // texts and a drawable with the same suffix.
        switch (repository.getMotivation())
        {
            case 1:
                if (positive)
                {
                    title= getContext().getResources().getString(R.string.saving_result_title_positive_enviroment);
                    text1 = getContext().getResources().getString(R.string.saving_result1_positive_enviroment);
                    // savingValue fills the format placeholder of the second-line string. For
                    // example, with 150 the text shows 150 wherever the resource puts its
                    // argument.
                    text2 = getContext().getResources().getString(R.string.saving_result2_positive_enviroment, savingValue);
                    backgroundResId = R.drawable.saving_result_positive_enviroment;
                }
                else
                {
                    title= getContext().getResources().getString(R.string.saving_result_title_negative_enviroment);
                    text1 = getContext().getResources().getString(R.string.saving_result1_negative_enviroment);
                    text2 = getContext().getResources().getString(R.string.saving_result2_negative_enviroment, savingValue);
                    backgroundResId = R.drawable.saving_result_negative_enviroment;
                }
                break;
            case 2:
                if (positive)
                {
                    title= getContext().getResources().getString(R.string.saving_result_title_positive_family);
                    text1 = getContext().getResources().getString(R.string.saving_result1_positive_family);
                    text2 = getContext().getResources().getString(R.string.saving_result2_positive_family, savingValue);
                    backgroundResId = R.drawable.saving_result_positive_family;
                }
                else
                {
                    title= getContext().getResources().getString(R.string.saving_result_title_negative_family);
                    text1 = getContext().getResources().getString(R.string.saving_result1_negative_family);
                    text2 = getContext().getResources().getString(R.string.saving_result2_negative_family, savingValue);
                    backgroundResId = R.drawable.saving_result_negative_family;
                }
                break;
            case 3:
                if (positive)
                {
                    title = getContext().getResources().getString(R.string.saving_result_title_positive_myself);
                    text1 = getContext().getResources().getString(R.string.saving_result1_positive_myself);
                    text2 = getContext().getResources().getString(R.string.saving_result2_positive_myself, savingValue);
                    backgroundResId = R.drawable.saving_result_positive_myself;
                }
                else
                {
                    title= getContext().getResources().getString(R.string.saving_result_title_negative_myself);
                    text1 = getContext().getResources().getString(R.string.saving_result1_negative_myself);
                    text2 = getContext().getResources().getString(R.string.saving_result2_negative_myself, savingValue);
                    backgroundResId = R.drawable.saving_result_negative_myself;
                }
                break;
            case 4:
                if (positive)
                {
                    title = getContext().getResources().getString(R.string.saving_result_title_positive_future);
                    text1 = getContext().getResources().getString(R.string.saving_result1_positive_future);
                    text2 = getContext().getResources().getString(R.string.saving_result2_positive_future, savingValue);
                    backgroundResId = R.drawable.saving_result_positive_future;
                }
                else
                {
                    title= getContext().getResources().getString(R.string.saving_result_title_negative_future);
                    text1 = getContext().getResources().getString(R.string.saving_result1_negative_future);
                    text2 = getContext().getResources().getString(R.string.saving_result2_negative_future, savingValue);
                    backgroundResId = R.drawable.saving_result_negative_future;
                }
                break;
        }

        tvSavingTitle.setText(title);
        tvSavingResult1.setText(text1);
        tvSavingResult2.setText(text2);

        // Resource id 0 is never valid, so it marks that no case matched and the layout's own
        // image is kept.
        if (backgroundResId != 0)
        {
            viewBackground.setImageResource(backgroundResId);
        }

    }

}
