/*
 * Shows a summary of the tariff change taken from the TariffItem passed in as detail, and submits
 * it as a ticket to tariff/createTicket. The target label in tariffChange is the opposite of the
 * item's current time type. It is shown here and forwarded to ChangeTariffStep4Fragment together
 * with the application number the server returns. The request body nests seven customer and
 * contract fields under ticketInputValues, next to two top-level values.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.nmodel.TariffItem;
import com.elratia.perakende.mobilislem.dagger.AppComponent3;

import app.migration.ApiRequests;
import app.prefs.AppDataStore;
import network.ResponseCallback;
import network.ServiceRequestTask;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeTariffStep3Fragment extends BaseFragment implements View.OnClickListener {
    private Button continueButton;
    private TextView contractNumberText;
    private TextView contractGroupText;
    private TextView selectTariffText;
    private TextView addressText;
    private TextView descriptionText;
    private TariffItem tariffVo;
    private FragmentActivity activity;
    /**
     * Computed in onViewCreated and forwarded by the ticket reply handler, so it is always set
     * before continue can be tapped.
     */
    private String tariffChange;
    private String timeType;

    @Inject
    AppDataStore ticketService;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_change_tariff_step3, container, false);
        // The detail object is required, because every view and the request body read from it.
        tariffVo = (TariffItem) getArguments().getSerializable("detail");
        timeType = getArguments().getString("TimeType");
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Inject fields
        ((AppComponent3) getActivity()).getAppComponent().inject(this);

        activity = getActivity();
        // descriptionText is assigned in onViewCreated, which runs before onActivityCreated, so it
        // is ready here.
        descriptionText.setText(getResources().getString(R.string.change_tariff_step_3_content_2, tariffVo.getMobilePhoneNumber()));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        descriptionText = view.findViewById(R.id.txtSecond);
        contractNumberText = view.findViewById(R.id.txtContractNo);
        contractNumberText.setTypeface(mActivity.regularTypeface);
        contractGroupText = view.findViewById(R.id.txtContractGroup);
        contractGroupText.setTypeface(mActivity.regularTypeface);
        selectTariffText = view.findViewById(R.id.txtSelectTariff);
        selectTariffText.setTypeface(mActivity.regularTypeface);
        addressText = view.findViewById(R.id.txtAdress);
        addressText.setTypeface(mActivity.regularTypeface);

        continueButton = view.findViewById(R.id.btnContinue);
        continueButton.setTypeface(mActivity.semiboldTypeface);
        continueButton.setOnClickListener(this);



        contractNumberText.setText(tariffVo.getContractAccountNumber());
        // Shows the contract type that the previous step stored on the item.
        contractGroupText.setText(tariffVo.getContractType());
        // Chooses the opposite label: Çok Zaman becomes Tek Zaman, and any other value, including
        // Tek Zaman, becomes Çok Zaman.
        tariffChange = tariffVo.getTimeType().equals("\u00c7ok Zaman") ? "Tek Zaman" : "\u00c7ok Zaman";
        selectTariffText.setText(tariffChange);
        addressText.setText(tariffVo.getAdress());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnContinue) {
            ServiceRequestTask srt = new ServiceRequestTask(activity, createTicketResponseHandler);
            String postJson = null;

            String categoryId = tariffVo.getType();
            String mobilPhone = tariffVo.getMobilePhoneNumber();
            String customerType = tariffVo.getContractType();
            String customerNumber = tariffVo.getCustomerNumber();
            String eCustomerNumber = tariffVo.getContractAccountNumber();
            String installationNumber = tariffVo.getInstallation();
            // Derived from the TimeType argument, not from tariffVo. Exactly Tek Zaman gives 02,
            // and anything else gives 01.
            String i_Aktif = timeType.equals("Tek Zaman") ? "02" : "01";
            String ContractNumber = tariffVo.getContractNumber();

            // A field whose value is null is left out, because org.json drops a key when its value
            // is put as null.
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObjectWrapper = new JSONObject();
            try {
                jsonObject.put("CategoryId", categoryId);
                jsonObject.put("CustomerMobileNumber", mobilPhone);
                jsonObject.put("CustomerType", customerType);
                jsonObject.put("CustomerNumber", customerNumber);
                jsonObject.put("AccountNumber", eCustomerNumber);
                jsonObject.put("InstallationNumber", installationNumber);
                jsonObject.put("ContractNumber", ContractNumber);
                jsonObjectWrapper.put("ticketInputValues", jsonObject);
                // The same fixed value is sent with every ticket.
                jsonObjectWrapper.put("captchaText", "Mesken");
                jsonObjectWrapper.put("i_Aktif", i_Aktif);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            postJson = jsonObjectWrapper.toString();

            srt.execute(
                    ApiRequests.buildApiUrl(activity, "tariff/createTicket"),
                    "POST", postJson);
        }
    }

    /**
     * On statusCode "200" the result field is taken as the application number (an empty string if
     * it is absent) and passed with tariffChange to the final step. Otherwise errorMessage is
     * shown and the user stays here. Empty bodies are ignored and parse errors are only printed.
     */
    ResponseCallback createTicketResponseHandler = new ResponseCallback() {
        @Override
        public void onResponse(Message msg) {
            try {
                if (msg.obj.toString().length() > 0) {
                    JSONObject responseJson = new JSONObject(msg.obj.toString());
                    if (responseJson.optString("statusCode").equals("200")) {
                        String applicationNo = responseJson.optString("result");

                        Bundle args = new Bundle();
                        args.putString("ApplicationNo", applicationNo);
                        args.putString("TariffChange", tariffChange);

                        Fragment changeTariffStep4Fragment = new ChangeTariffStep4Fragment();
                        changeTariffStep4Fragment.setArguments(args);
                        mActivity.navigateTo(changeTariffStep4Fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);

                    } else
                        DialogUtils.showMessage(activity, responseJson.optString("errorMessage"), getString(R.string.action_ok));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
