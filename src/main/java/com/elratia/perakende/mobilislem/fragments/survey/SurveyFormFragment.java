/*
 * Shows a survey whose questions switch between a home set and a workplace set, collects the keys
 * of chosen answers, and submits them. The building-type listener clears answerIds and calls
 * setupHomeSurvey or setupWorkSurvey. After that, the other spinner listeners and the check boxes
 * add or remove keys in that shared list. On send, clickSaveSurvey checks that each relevant
 * question has a choice past the first entry, then calls surveyService with this fragment as the
 * RequestCallback, which shows progress, reports errors and moves on to ConsumptionIntroFragment.
 * Views are bound in onCreateView and services are injected in onActivityCreated, before the
 * spinners get adapters and listeners.
 */
package com.elratia.perakende.mobilislem.fragments.survey;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionIntroFragment;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.SurveyQuestionAnswerModel;
import com.elratia.perakende.mobilislem.nmodel.SurveyQuestionModel;
import com.elratia.perakende.mobilislem.nmodel.SurveyRequestModel;
import com.elratia.perakende.mobilislem.rest.services.SurveyService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.adapters.ChoiceArrayAdapter;
import app.network.RequestCallback;
import app.prefs.AppDataStore;

public class SurveyFormFragment extends BaseFragment implements RequestCallback {
    @Inject
    SurveyService surveyService;
    @Inject
    AppDataStore sessionManager;
    /**
     * Holds the answer lists for every question. Spinner positions are used directly as indexes
     * into the matching list here.
     */
    SurveyQuestionModel questionModel = new SurveyQuestionModel();
    @BindView(R.id.tvBuildingSizeType)
    TextView tvBuildingSizeType;
    @BindView(R.id.spLivingCount)
    Spinner spLivingCount;
    @BindView(R.id.spBuildingSize)
    Spinner spBuildingSize;
    @BindView(R.id.tvPeopleLiving)
    TextView tvPeopleLiving;
    @BindView(R.id.tvHomeType)
    TextView tvHomeType;
    @BindView(R.id.spRoomCount)
    Spinner spRoomCount;
    @BindView(R.id.spBuildingType)
    Spinner spBuildingType;
    @BindView(R.id.spHomeType)
    Spinner spHomeType;
    @BindView(R.id.viewElectricDevice)
    LinearLayout viewElectricDevice;
    @BindView(R.id.viewHeatingType)
    LinearLayout viewHeatingType;
    @BindView(R.id.viewCheckBoxWrapperForElectricDevices)
    LinearLayout viewCheckBoxWrapperForElectricDevices;
    @BindView(R.id.viewCheckBoxWrapperForHeating)
    LinearLayout viewCheckBoxWrapperForHeating;
    @BindView(R.id.viewRoomCountTypeWrapper)
    View viewRoomCountWrapper;
    private View rootView;
    /**
     * Keys of the chosen answers in the order they were picked. The listeners share this list
     * through getAnswerIds and selectAnswer, and it is sent as it stands on submit. Repeated keys
     * are not filtered out.
     */
    private ArrayList<Integer> answerIds = new ArrayList<>();
    /**
     * Read from the fragment arguments and passed unchanged to ConsumptionIntroFragment after a
     * result.
     */
    private String contractNo;
    private String installationName;
    /**
     * Created on the first request and reused for later ones.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Returns true as soon as one row's cbItem box is checked. A null list, a list with no rows,
     * or any exception thrown during the scan all give false.
     */
    private static boolean hasCheckedItem(LinearLayout itemList) {
        if (itemList == null) return false;
        try {
            int count = itemList.getChildCount();
            for (int i = 0; i < count; i++) {
                CheckBox box = itemList.getChildAt(i).findViewById(R.id.cbItem);
                if (box.isChecked()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Adds key 1 for the home choice, fills the spinners with the home answer lists, shows the
     * room count and device questions, and rebuilds both check box lists. Every device box starts
     * checked, which through the box listener adds all device keys to answerIds. Heating boxes
     * start unchecked.
     */
    static void setupHomeSurvey(SurveyFormFragment surveyFormFragment) {
        surveyFormFragment.addAnswerId(1);
        surveyFormFragment.spHomeType.setAdapter(new ChoiceArrayAdapter(surveyFormFragment.getContext(), surveyFormFragment.questionModel.getHouseType().getAnswers(), 1));
        surveyFormFragment.tvPeopleLiving.setText(surveyFormFragment.getResources().getString(R.string.survey_people_living));
        surveyFormFragment.tvHomeType.setText(surveyFormFragment.getResources().getString(R.string.survey_home_type));
        // The second argument fills the format placeholder of survey_buildingsize_type.
        surveyFormFragment.tvBuildingSizeType.setText(surveyFormFragment.getResources().getString(R.string.survey_buildingsize_type, "Evin"));
        surveyFormFragment.spLivingCount.setAdapter(new ChoiceArrayAdapter(surveyFormFragment.getContext(), surveyFormFragment.questionModel.getPeopleLiving().getAnswers(), 1));
        surveyFormFragment.viewRoomCountWrapper.setVisibility(View.VISIBLE);
        surveyFormFragment.spRoomCount.setAdapter(new ChoiceArrayAdapter(surveyFormFragment.getContext(), surveyFormFragment.questionModel.getRoomCount().getAnswers(), 1));
        surveyFormFragment.spBuildingSize.setAdapter(new ChoiceArrayAdapter(surveyFormFragment.getContext(), surveyFormFragment.questionModel.getHomeSize().getAnswers(), 1));


        surveyFormFragment.viewElectricDevice.setVisibility(View.VISIBLE);
        surveyFormFragment.populateCheckBoxes(surveyFormFragment.questionModel.getElectricDevice().getAnswers(), surveyFormFragment.viewCheckBoxWrapperForElectricDevices, true);
        surveyFormFragment.populateCheckBoxes(surveyFormFragment.questionModel.getHeatingType().getAnswers(), surveyFormFragment.viewCheckBoxWrapperForHeating, false);
    }

    /**
     * Adds key 2 for the workplace choice and swaps the spinner lists and labels for workplace
     * ones. Room count and devices are hidden, and only the heating boxes are rebuilt. Device
     * boxes left from an earlier home choice stay in their hidden wrapper, but their keys were
     * already dropped when the building-type listener cleared answerIds.
     */
    static void setupWorkSurvey(SurveyFormFragment surveyFormFragment) {
        surveyFormFragment.addAnswerId(2);
        surveyFormFragment.spHomeType.setAdapter(new ChoiceArrayAdapter(surveyFormFragment.getContext(), surveyFormFragment.questionModel.getWorkPlaceType().getAnswers(), 1));
        surveyFormFragment.tvPeopleLiving.setText(surveyFormFragment.getResources().getString(R.string.survey_working_count));
        surveyFormFragment.tvHomeType.setText(surveyFormFragment.getResources().getString(R.string.survey_work_type));
        surveyFormFragment.tvBuildingSizeType.setText(surveyFormFragment.getResources().getString(R.string.survey_buildingsize_type, "İş Yeri"));
        surveyFormFragment.spLivingCount.setAdapter(new ChoiceArrayAdapter(surveyFormFragment.getContext(), surveyFormFragment.questionModel.getWorkingCount().getAnswers(), 1));
        surveyFormFragment.viewRoomCountWrapper.setVisibility(View.GONE);
        surveyFormFragment.spBuildingSize.setAdapter(new ChoiceArrayAdapter(surveyFormFragment.getContext(), surveyFormFragment.questionModel.getWorkPlaceSize().getAnswers(), 1));
        surveyFormFragment.viewElectricDevice.setVisibility(View.GONE);
        surveyFormFragment.populateCheckBoxes(surveyFormFragment.questionModel.getHeatingType().getAnswers(), surveyFormFragment.viewCheckBoxWrapperForHeating, false);
    }

    /**
     * Shows or hides the four question wrappers found by id together with the two check box
     * sections. It does nothing until onCreateView has set rootView.
     */
    static void setHomeFieldsVisibility(SurveyFormFragment surveyFormFragment, int ivsibility) {
        if (surveyFormFragment.rootView != null) {
            surveyFormFragment.rootView.findViewById(R.id.viewRoomCountTypeWrapper).setVisibility(ivsibility);
            surveyFormFragment.rootView.findViewById(R.id.viewHomeTypeWrapper).setVisibility(ivsibility);
            surveyFormFragment.rootView.findViewById(R.id.viewLivingType).setVisibility(ivsibility);
            surveyFormFragment.rootView.findViewById(R.id.viewBuildingSizeTypeWrapper).setVisibility(ivsibility);
            surveyFormFragment.viewElectricDevice.setVisibility(ivsibility);
            surveyFormFragment.viewHeatingType.setVisibility(ivsibility);
        }
    }

    /**
     * A key of 0 is skipped, so placeholder entries never reach the request.
     */
    private void addAnswerId(int id) {
        if (id != 0) {
            answerIds.add(id);
        }
    }

    /**
     * Rebuilds the wrapper with one inflated check box row per answer and tags each box with its
     * answer key.
     */
    private void populateCheckBoxes(List<SurveyQuestionAnswerModel> answers, final LinearLayout wrapper, boolean firstItemChecked) {
        wrapper.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        wrapper.removeAllViews();
        for (int i = 0; i < answers.size(); i++) {
            View itemView = inflater.inflate(R.layout.list_item_survey_checkbox, wrapper, false);
            CheckBox cbItem = itemView.findViewById(R.id.cbItem);
            TextView tvItem = itemView.findViewById(R.id.tvItem);
            tvItem.setText(answers.get(i).getValue());
            cbItem.setTag(answers.get(i).getKey());
            cbItem.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.selector_survey_checkbox));
            // The listener is attached before setChecked below, so boxes that start checked add
            // their keys at once.
            cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int key = (int) buttonView.getTag();
                    if (isChecked) {
                        SurveyFormFragment.selectAnswer(SurveyFormFragment.this, key);
                        return;
                    }
                    // The key is looked up by value and then removed by position, because remove
                    // with an int argument takes an index. Only the first occurrence is removed.
                    int keyIndex = SurveyFormFragment.this.answerIds.indexOf(key);
                    if (keyIndex != -1) {
                        SurveyFormFragment.this.answerIds.remove(keyIndex);
                    }
                }
            });
            // Every row gets the same value, so passing true leaves all the boxes checked.
            cbItem.setChecked(firstItemChecked);
            wrapper.addView(itemView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept for setHomeFieldsVisibility, which looks up wrappers by id, some of which are not
        // bound fields.
        rootView = inflater.inflate(R.layout.fragment_survey_form, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppComponent3) getActivity()).getAppComponent().inject(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            contractNo = bundle.getString("ContractNo");
            installationName = bundle.getString("InstallationName");
        }

        // Only the building-type spinner gets an adapter here. The others are filled once a home
        // or workplace type is chosen.
        spBuildingType.setAdapter(new ChoiceArrayAdapter(getContext(), questionModel.getBuildingType().getAnswers(), 1));
        spBuildingType.setOnItemSelectedListener(new SurveyBuildingTypeListener(this));
        spHomeType.setOnItemSelectedListener(new SurveyTypeSelectedListener(this));
        spLivingCount.setOnItemSelectedListener(new PeopleOrWorkingSpinnerListener(this));
        spRoomCount.setOnItemSelectedListener(new RoomCountSpinnerListener(this));
        spBuildingSize.setOnItemSelectedListener(new HomeSizeSpinnerListener(this));
    }

    @OnClick({R.id.btnSend})
    public void clickSaveSurvey() {
        // With no stored customer number, the click is ignored and no message is shown.
        if (sessionManager.getCustomerNumber().isEmpty()) return;
        SurveyRequestModel model = new SurveyRequestModel();
        // The answers are copied into the request before validation, but an invalid form sends
        // nothing.
        model.setAnswerIds(answerIds.toArray(new Integer[answerIds.size()]));
        model.setCustomerNumber(((AccountResultModel) sessionManager.getAccountResult().getResult()).getCustomer().getCustomerNumber());
        boolean shouldSubmit = false;
        // Position 1 applies the home checks and position 2 the workplace checks. Position 0
        // leaves shouldSubmit false, which leads to the validation message. Each listed spinner
        // must be past its first entry, and each listed box group needs at least one ticked box.
        if (spBuildingType.getSelectedItemPosition() == 1) {
            shouldSubmit = spLivingCount.getSelectedItemPosition() > 0
                    && spHomeType.getSelectedItemPosition() > 0
                    && spRoomCount.getSelectedItemPosition() > 0
                    && spBuildingSize.getSelectedItemPosition() > 0
                    && SurveyFormFragment.hasCheckedItem(viewCheckBoxWrapperForElectricDevices)
                    && SurveyFormFragment.hasCheckedItem(viewCheckBoxWrapperForHeating);
        } else if (spBuildingType.getSelectedItemPosition() == 2) {
            // For example, building type 2 with living count 3, type 1, size 2 and one heating box
            // ticked is sent. Room count and device boxes are not checked here.
            shouldSubmit = spLivingCount.getSelectedItemPosition() > 0
                    && spHomeType.getSelectedItemPosition() > 0
                    && spBuildingSize.getSelectedItemPosition() > 0
                    && SurveyFormFragment.hasCheckedItem(viewCheckBoxWrapperForHeating);
        }
        if (shouldSubmit) {
            surveyService.saveSurvey(this, model);
        } else {
            DialogUtils.showMessage(getContext(), getResources().getString(R.string.validation_text), getResources().getString(R.string.action_ok));
        }
    }

    @Override
    public void onResult(Object result) {
        // Only status code 200 marks the survey as done, but every response that reaches this
        // method leads on to ConsumptionIntroFragment.
        ResponseModel aResult = (ResponseModel) result;
        if (aResult.getStatusCode() == 200) {
            this.sessionManager.setSurveyStatus(true);
        }
        Fragment f = new ConsumptionIntroFragment();
        Bundle args = new Bundle();
        args.putString("ContractNo", this.contractNo);
        args.putString("InstallationName", this.installationName);
        // MiniSurveyForm is always an empty string here. The contract number and installation name
        // are the values read in onActivityCreated and can be null when no arguments were given.
        args.putString("MiniSurveyForm", "");
        f.setArguments(args);
        this.mActivity.navigateTo(f, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }

    @Override
    public void onErrorResult(Object result) {
        // Clears the survey flag, shows the server's error message in a dialog and logs it to
        // Crashlytics.
        ResponseModel aResult = (ResponseModel) result;
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        this.sessionManager.setSurveyStatus(false);
        DialogUtils.showMessage(getContext(), aResult.getErrorMessage(), getContext().getResources().getString(R.string.action_ok));
        Crashlytics.log(aResult.getErrorMessage());
    }

    @Override
    public void onError(Throwable error) {
        // Unlike onErrorResult, this path only logs; no dialog is shown.
        Crashlytics.log(error.getMessage());
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        this.sessionManager.setSurveyStatus(false);
    }

    @Override
    public void onRequestStart() {
        // Both error paths and onRequestFinish dismiss this same dialog.
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(getContext());
        }
        this.progressDialog.setMessage(getContext().getString(R.string.loading_str));
        this.progressDialog.show();
    }

    @Override
    public void onRequestFinish() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is still attached to its activity.
        return isAdded();
    }

    /**
     * Returns the live list rather than a copy, so clear() from the building-type listener empties
     * the fragment's own answers.
     */
    static ArrayList<Integer> getAnswerIds(SurveyFormFragment fragment) {
        return fragment.answerIds;
    }

    /**
     * Goes through addAnswerId, so a key of 0 is ignored.
     */
    static void selectAnswer(SurveyFormFragment fragment, int key) {
        fragment.addAnswerId(key);
    }
}
