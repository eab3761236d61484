/*
 * Handles the network request that looks up an installation number for OnboardInstallationNumber.
 * It drives the fragment's progress dialog around the request and sets its status views,
 * continueMode flag and stored data from the reply. A 200 reply marks success, then parses the
 * SubscriptionModel's additional properties (turned into JSON through Gson) into a grid id, a
 * ContractInfo, entries for kdvList and signatureList, and contract group values written to
 * default SharedPreferences. Any other status marks failure and opens an alert dialog whose
 * buttons use AppointmentDialogClickListener and DialogDismissClickListener.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.model.SubscriptionModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class InstallationNumberCallback implements RequestCallback {
    final OnboardInstallationNumber installationNumber;

    InstallationNumberCallback(OnboardInstallationNumber installationNumber) {
        this.installationNumber = installationNumber;
    }

    @Override
    public final boolean isActive() {
        // True only while the fragment is added to its activity.
        return this.installationNumber.isAdded();
    }

    @Override
    public final void onError(Throwable throwable) {
        // A thrown error clears continueMode and logs the throwable. String.valueOf turns a null
        // message into the text "null", so Log.e never gets a null message.
        this.installationNumber.continueMode = false;
        Log.e("InstallationNumber", String.valueOf(throwable.getMessage()), throwable);
    }

    @Override
    public final void onErrorResult(Object o) {
        ResponseModel errorModel = (ResponseModel) o;
        // An error reply only hides the progress dialog.
        OnboardInstallationNumber.getProgressDialog(this.installationNumber).hide();
    }

    @Override
    public final void onRequestFinish() {
        OnboardInstallationNumber.getProgressDialog(this.installationNumber).hide();
    }

    @Override
    public final void onRequestStart() {
        // Shown at request start; onRequestFinish, onErrorResult and onResult each hide it.
        OnboardInstallationNumber.getProgressDialog(this.installationNumber).show();
    }

    @Override
    public final void onResult(Object o) {
        ResponseModel result = (ResponseModel) o;
        // Both lists are emptied before the status is checked. A new reply therefore replaces,
        // rather than adds to, entries from an earlier lookup, even when it fails.
        this.installationNumber.kdvList.clear();
        this.installationNumber.signatureList.clear();
        OnboardInstallationNumber.getProgressDialog(this.installationNumber).hide();
        this.installationNumber.mStatus.setVisibility(View.VISIBLE);
        OnboardInstallationNumber onboardInstallationNumber;
        // HttpURLConnection.HTTP_OK is 200; any other status, other 2xx codes included, takes the
        // failure branch.
        if (result.getStatusCode() == HttpURLConnection.HTTP_OK) {
            onboardInstallationNumber = this.installationNumber;
            // continueMode stays true only after a 200 response that parses, and every other outcome resets it.
            onboardInstallationNumber.continueMode = true;
            OnboardInstallationNumber.getNextButton(onboardInstallationNumber).setText(R.string.action_continue);
            this.installationNumber.imageCross.setImageResource(R.drawable.discharge_success_icon);
            this.installationNumber.textAlert.setText(R.string.onboard_text_success);
            this.installationNumber.textAlert.setTextColor(Color.parseColor("#F9C800"));
            onboardInstallationNumber = this.installationNumber;
            // This installationNumber is a String field on the fragment, not this callback's field
            // of the same name. On success it holds the onboard_alert_dialog_text string.
            onboardInstallationNumber.installationNumber = onboardInstallationNumber.getResources().getString(R.string.onboard_alert_dialog_text);
            // A null result ends handling here, with the success views already shown and
            // continueMode still true.
            if (((SubscriptionModel) result.getResult()) == null) {
                return;
            }
            new HashMap<>();
            Map<String, Object> additionalProperties = ((SubscriptionModel) result.getResult()).getAdditionalProperties();
            this.installationNumber.mStatus.setVisibility(View.VISIBLE);
            // The property map is turned back into JSON text so that org.json can read it by key.
            String jsonData = new Gson().toJson(additionalProperties);
            // All ten strings start empty. Slots the loops below do not fill keep that value.
            String ticaret = "";
            String status = ticaret;
            String address = status;
            String anlagNumber = address;
            String ticaret1 = anlagNumber;
            String status1 = ticaret1;
            String ticaret2 = status1;
            String status2 = ticaret2;
            String ticaret3 = status2;
            String status3 = ticaret3;
            try {
                new ArrayList<>();
                JSONObject obj2 = new JSONObject(jsonData);
                // getJSONArray throws JSONException if etmiDetail or ettarifeDetail is missing or
                // is not an array, and that exception lands in the catch block below.
                JSONArray XArray = obj2.getJSONArray("etmiDetail");
                JSONArray fArray = obj2.getJSONArray("ettarifeDetail");
                Log.e("myValue", fArray.toString());
                // Each pass overwrites address, installation number and grid id, so the values
                // kept come from the last etmiDetail entry. ettarifeDetail entries are optional here.
                for (int i = 0; i < XArray.length(); i++) {
                    JSONObject storeObj = XArray.getJSONObject(i);
                    fArray.optJSONObject(i);
                    fArray.optJSONObject(1);
                    // With an empty etmiDetail array, address and anlagNumber stay empty, and the
                    // fragment's value keeps whatever it held before.
                    address = storeObj.getString("address");
                    anlagNumber = storeObj.getString("anlageNo");
                    this.installationNumber.value = storeObj.getString("gridId");
                    storeObj.getString("tariffType");
                }
                // contractSettings must hold every key read here. A missing key, or a value of the
                // wrong type, throws and takes the failure path, after value may already have been
                // set.
                JSONObject customer = obj2.getJSONObject("contractSettings");
                String kvkkCheck = customer.getString("kvkkCheck");
                String campaignCheck = customer.getString("campaignCheck");
                boolean campaignEmail = customer.getBoolean("campaignEmail");
                boolean campaignSms = customer.getBoolean("campaignSms");
                boolean campaignPhone = customer.getBoolean("campaignPhone");
                boolean invoiceSmsApprove = customer.getBoolean("invoiceSmsApprove");
                boolean invoiceEmailApprove = customer.getBoolean("invoiceEmailApprove");
                // The grid id is passed last, so the etmiDetail loop must run before this
                // constructor.
                this.installationNumber.contractInfo = new ContractInfo(kvkkCheck, campaignCheck, campaignEmail, campaignSms, campaignPhone, invoiceSmsApprove, invoiceEmailApprove, this.installationNumber.value);
                JSONArray couriers = obj2.getJSONArray("couriers");
                // One OnboardSerializableData is added per courier entry, so after this loop
                // kdvList.size() equals couriers.length().
                for (int i2 = 0; i2 < couriers.length(); i2++) {
                    JSONObject courier = couriers.getJSONObject(i2);
                    courier.getString("name");
                    courier.getString("displayName");
                    courier.getDouble("price");
                    this.installationNumber.kdvList.add(new OnboardSerializableData());
                }
                JSONArray signatureMangements = obj2.getJSONArray("signatureManagements");
                // As with couriers, signatureList gets one entry per signatureManagements item.
                for (int i3 = 0; i3 < signatureMangements.length(); i3++) {
                    JSONObject signatureMangement = signatureMangements.getJSONObject(i3);
                    signatureMangement.getString("type");
                    signatureMangement.getBoolean("isActive");
                    this.installationNumber.signatureList.add(new OnboardSerializableData());
                }
                // Stores up to four contract group key/value pairs, skipping group "7B"
                int i = 0;
                // Reads every fArray entry.
                while (i < fArray.length()) {
                    JSONObject jo = fArray.getJSONObject(i);
                    jo.getString("sozIstGroupKey");
                    // An entry keyed 7B leaves its slot unchanged, and indexes above 3 are read
                    // but fill no slot. For example, with keys A, 7B, C, slot 0 gets A, slot 1
                    // stays empty and slot 2 gets C.
                    if (!jo.getString("sozIstGroupKey").equals("7B")) {
                        if (i == 0) {
                            status = jo.getString("sozIstGroupKey");
                            ticaret = jo.getString("sozIstGroupValue");
                        } else if (i == 1) {
                            status1 = jo.getString("sozIstGroupKey");
                            ticaret1 = jo.getString("sozIstGroupValue");
                        } else if (i == 2) {
                            status2 = jo.getString("sozIstGroupKey");
                            ticaret2 = jo.getString("sozIstGroupValue");
                        } else if (i == 3) {
                            status3 = jo.getString("sozIstGroupKey");
                            ticaret3 = jo.getString("sozIstGroupValue");
                        }
                    }
                    // Preferences are rewritten on every pass, so after the loop they reflect the
                    // last pass. With an empty ettarifeDetail array nothing is written, and values
                    // from an earlier lookup stay.
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.installationNumber.getContext());
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("address", address).commit();
                    editor.putString("anlagno", anlagNumber).commit();
                    // Slot 0 is written even when it is empty, for example when the first entry is
                    // 7B; ticaret and status then hold empty strings.
                    editor.putString("ticaret", ticaret).commit();
                    editor.putString("status", status).commit();
                    // Slots 1 to 3 are written when filled and removed otherwise, so keys from an
                    // earlier lookup do not stay in preferences.
                    if (status1 != null && !status1.isEmpty()) {
                        editor.putString("ticaret1", ticaret1).commit();
                        editor.putString("status1", status1).commit();
                    } else {
                        // In the example above, status1 is empty, so ticaret1 and status1 are
                        // removed here.
                        editor.remove("ticaret1").remove("status1").commit();
                    }
                    if (status2 != null && !status2.isEmpty()) {
                        editor.putString("ticaret2", ticaret2).commit();
                        editor.putString("status2", status2).commit();
                    } else {
                        editor.remove("ticaret2").remove("status2").commit();
                    }
                    if (status3 != null && !status3.isEmpty()) {
                        editor.putString("ticaret3", ticaret3).commit();
                        editor.putString("status3", status3).commit();
                    } else {
                        editor.remove("ticaret3").remove("status3").commit();
                    }
                    i++;
                }
            } catch (JSONException e) {
                // A parse failure undoes the success views set above: continueMode goes false, the
                // button reads onboard_start, and the error icon and red text are shown.
                // Preferences committed on earlier passes stay.
                e.printStackTrace();
                this.installationNumber.continueMode = false;
                OnboardInstallationNumber.getNextButton(this.installationNumber).setText(R.string.onboard_start);
                this.installationNumber.imageCross.setImageResource(R.drawable.installation_error);
                this.installationNumber.textAlert.setText(R.string.appointment_contract_number_field_error);
                this.installationNumber.textAlert.setTextColor(Color.parseColor("#FF0000"));
            }
        } else {
            // A non-200 reply clears continueMode and takes its message from the first key that
            // the map's iterator returns. That value is cast to String and later used as the
            // dialog title.
            this.installationNumber.continueMode = false;
            Map<String, Object> additionalProperties = ((SubscriptionModel) result.getResult()).getAdditionalProperties();
            Iterator<String> iterator = additionalProperties.keySet().iterator();
            // With an empty map, the field keeps whatever it held before, and that text becomes
            // the title.
            if (iterator.hasNext()) {
                String next_key = iterator.next();
                this.installationNumber.installationNumber = (String) additionalProperties.get(next_key);
            }
            this.installationNumber.mStatus.setVisibility(View.VISIBLE);
            OnboardInstallationNumber.getNextButton(this.installationNumber).setText(R.string.onboard_start);
            // The next button is enabled here; the success path leaves its enabled state as it
            // was.
            OnboardInstallationNumber.getNextButton(this.installationNumber).setEnabled(true);
            this.installationNumber.imageCross.setImageResource(R.drawable.installation_error);
            this.installationNumber.textAlert.setText(R.string.appointment_contract_number_field_error);
            this.installationNumber.textAlert.setTextColor(Color.parseColor("#FF0000"));
            OnboardInstallationNumber onboardInstallationNumber2 = this.installationNumber;
            String str = onboardInstallationNumber2.installationNumber;
            // A new dialog is built on the fragment's context for each failure reply. Its start
            // button leads to appointment creation, and its close button only dismisses it.
            Dialog dialog = new Dialog(onboardInstallationNumber2.context);
            Button buttonBack = (Button) android.support.v4.media.a_2.layoutDialog(dialog, R.layout.installation_alert_dialoge, -1, -1,
                    R.id.buttonStart);
            ((TextView) dialog.findViewById(R.id.txtAlertTitle)).setText(str);
            buttonBack.setOnClickListener(new AppointmentDialogClickListener(onboardInstallationNumber2, dialog));
            ((Button) dialog.findViewById(R.id.dialogClose)).setOnClickListener(new DialogDismissClickListener(dialog));
            // A transparent window background lets the layout's own background show.
            // setCanceledOnTouchOutside(false) keeps taps outside the dialog from closing it.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
}
