/*
 * Shows the prices of the tariff the user can switch to and passes the choice on to the third
 * step. After dependency injection in onActivityCreated, loadTariff parses the locally stored
 * tariff summary with Jackson and posts it to tariff/step1. The reply handler fills the price,
 * time-range and description views and keeps a parsed TariffItem in tariffVo. The select button
 * navigates only once tariffVo is set; it attaches the contract type to tariffVo and passes it,
 * with TimeType, to ChangeTariffStep3Fragment. Parse failures and error replies both show a retry
 * control that calls loadTariff again.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.TariffModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.nmodel.TariffItem;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.migration.ApiRequests;
import app.prefs.TariffSummaryStore;
import network.ResponseCallback;
import network.ServiceRequestTask;

import java.io.IOException;

import javax.inject.Inject;

import org.json.JSONObject;

public class ChangeTariffStep2Fragment extends BaseFragment implements View.OnClickListener {
    private Button selectButton;
    private View contentView;
    private MyTextView yourTariffText;
    private MyTextView tariffText;
    private MyTextView tariffInfoText;
    private MyTextView morningPricesText, puantTimeText, nightPricesText;
    private MyTextView daytimeText, nightTimeText, tl1Text, tl2Text, tl3Text, peakPricesText;

    /**
     * Null until a tariff/step1 reply succeeds, and the select button does nothing while it is
     * null.
     */
    private TariffItem tariffVo;
    private FragmentActivity activity;
    /**
     * Taken from the arguments. contractType reaches the next step only inside tariffVo, while
     * timeType is passed as its own argument.
     */
    private String contractType;
    private String timeType;

    /**
     * Filled by inject in onActivityCreated; loadTariff reads the stored summary from it.
     */
    @Inject
    TariffSummaryStore tariffService;
    @Inject
    ObjectMapper objectMapper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_change_tariff_step2, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Inject fields
        ((AppComponent3) getActivity()).getAppComponent().inject(this);

        activity = getActivity();
        contractType = getArguments().getString("ContractType");
        timeType = getArguments().getString("TimeType");
        // onActivityCreated runs after onViewCreated in the fragment lifecycle, so contentView is
        // already assigned when loadTariff hides it.
        loadTariff();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view.findViewById(R.id.content);

        yourTariffText = view.findViewById(R.id.txtYourTariff);
        tariffText = view.findViewById(R.id.txtTariff);
        tariffInfoText = view.findViewById(R.id.txtTariffInfo);
        morningPricesText = view.findViewById(R.id.txtMorningPrices);
        tl1Text = view.findViewById(R.id.txtTL1);
        tl2Text = view.findViewById(R.id.txtTL2);
        tl3Text = view.findViewById(R.id.txtTL3);
        peakPricesText = view.findViewById(R.id.txtPuantPrices);
        nightPricesText = view.findViewById(R.id.txtNightPrices);
        daytimeText = view.findViewById(R.id.gunduzTime);
        puantTimeText = view.findViewById(R.id.puantTime);
        nightTimeText = view.findViewById(R.id.geceTime);

        selectButton = view.findViewById(R.id.btnSelect);
        selectButton.setTypeface(mActivity.regularTypeface);
        selectButton.setOnClickListener(this);
    }

    /**
     * Sends the stored tariff summary, parsed into a TariffVo, to tariff/step1. If parsing fails,
     * nothing is sent and a retry button is shown. The retry button also
     * calls this method.
     */
    private void loadTariff() {
        ServiceRequestTask srt = new ServiceRequestTask(activity, tariffResponseHandler, false);
        String tariffSummary = tariffService.getTariffSummary();
        TariffItem tariff;
        try {
            // Jackson reports malformed or mismatched JSON with exceptions that extend
            // IOException, which sends them to the retry branch below.
            tariff = objectMapper.readValue(tariffSummary, TariffItem.class);
            srt.execute(
                    ApiRequests.buildApiUrl(activity, "tariff/step1"),
                    "POST", ApiRequests.buildTariffJson(tariff)
            );
            // The content stays hidden and the loader stays shown until the response handler
            // changes them.
            contentView.setVisibility(View.GONE);
            setLoadingVisible(true);

        } catch (IOException e) {
            e.printStackTrace();
            setRetryVisible(true);
            // Each retry calls loadTariff again from the start, so the stored summary is read
            // again.
            setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadTariff();
                }
            });
        }
    }

    /**
     * Handles the tariff/step1 reply. On statusCode "200" it fills every view and shows the
     * content; otherwise it shows errorMessage and the retry control. The loader is hidden in both
     * cases, but only for a non-empty body, and any exception thrown before that point is only
     * printed.
     */
    ResponseCallback tariffResponseHandler = new ResponseCallback() {
        @Override
        public void onResponse(Message msg) {
            try {
                if (msg.obj.toString().length() > 0) {
                    JSONObject responseJson = new JSONObject(msg.obj.toString());
                    if (responseJson.optString("statusCode").equals("200")) {
                        // set tariff type
                        yourTariffText.setText(timeType);
                        TariffModel tariffModel = new TariffModel();
                        // TariffModel parses the whole raw body again into the object that the
                        // select button forwards.
                        tariffVo = tariffModel.GetData(msg.obj.toString());

                        JSONObject result = responseJson.getJSONObject("result");
                        JSONObject tariffItem = result.getJSONObject("singleTimeTariff");

                        // getString throws when a range key is missing, and the exception goes to
                        // the outer catch.
                        String tariffT1 = tariffItem.getString("tariffT1Range");
                        String tariffT2 = tariffItem.getString("tariffT2Range");
                        String tariffT3 = tariffItem.getString("tariffT3Range");

                        // When the current time type is Çok Zaman, the single-time offer is shown:
                        // one all-day price in all three price fields, with the tekzaman texts.
                        // Any other value shows three separate prices and the cokzaman texts
                        // filled with the three ranges.
                        if (timeType.equals("\u00c7ok Zaman")) {
                            // optDouble returns NaN for a missing key, and String.valueOf shows it
                            // as NaN.
                            Double perPrice = tariffItem.optDouble("allDayPriceForSingleTimeSection");
                            morningPricesText.setText(String.valueOf(perPrice));
                            peakPricesText.setText(String.valueOf(perPrice));
                            nightPricesText.setText(String.valueOf(perPrice));

                            tariffText.setText(getString(R.string.tariff_type_tekzaman));
                            tariffInfoText.setText(getString(R.string.change_tariff_step_2_tariff_info_tekzaman));
                        } else {

                            morningPricesText.setText(String.valueOf(tariffItem.optDouble("allDayPriceFirst")));
                            peakPricesText.setText(String.valueOf(tariffItem.optDouble("allDayPriceSecond")));
                            nightPricesText.setText(String.valueOf(tariffItem.optDouble("allDayPriceThird")));

                            tariffText.setText(getString(R.string.tariff_type_cokzaman));
                            tariffInfoText.setText(getString(R.string.change_tariff_step_2_tariff_info, tariffT1, tariffT2, tariffT3));
                        }


                        // All three price units get the same currency sign, whichever branch ran.
                        tl1Text.setText(getString(R.string.prompt_tl, "₺"));
                        tl2Text.setText(getString(R.string.prompt_tl, "₺"));
                        tl3Text.setText(getString(R.string.prompt_tl, "₺"));
                        // The range strings fill the time columns in both branches.
                        daytimeText.setText(tariffT1);
                        puantTimeText.setText(tariffT2);
                        nightTimeText.setText(tariffT3);
                        contentView.setVisibility(View.VISIBLE);
                    } else {
                        DialogUtils.showMessage(activity, responseJson.optString("errorMessage"), getString(R.string.action_ok));
                        setRetryVisible(true);
                        setRetryListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadTariff();
                            }
                        });
                    }
                    setLoadingVisible(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSelect) {
            // There has been no successful reply yet, so there is nothing to pass on.
            if (tariffVo == null) {
                return;
            }
            Fragment changeTariffStep3Fragment = new ChangeTariffStep3Fragment();
            Bundle args = new Bundle();
            // Changes the shared tariffVo so that the contract type travels inside the serialized
            // detail object.
            tariffVo.setContractType(contractType);
            args.putSerializable("detail", tariffVo);
            args.putString("TimeType", timeType);
            changeTariffStep3Fragment.setArguments(args);
            mActivity.navigateTo(changeTariffStep3Fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }

}
