/*
 * Parses a JSON response string into a list of AppointmentTypesResponseModel items, one per
 * element of result.resultObject, each carrying an integer key and a string value.
 */
package com.elratia.perakende.mobilislem.model;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppointmentTypesModel {
    private Context context;

    public AppointmentTypesModel(Context pcontext) {
        context = pcontext;
    }


    public ArrayList<AppointmentTypesResponseModel> getAppointmentTypes(String data) {
        ArrayList<AppointmentTypesResponseModel> listData = null;
        // Null or empty input returns null; any other input returns a list, even when parsing
        // fails.
        if (data != null && data.length() > 0) {
            listData = new ArrayList<AppointmentTypesResponseModel>();
            try {
                JSONArray jArray = new JSONObject(data).getJSONObject("result").getJSONArray("resultObject");
                JSONObject jdata = null;
                AppointmentTypesResponseModel responseModel = null;
                for (int i = 0; i < jArray.length(); i++) {
                    jdata = jArray.getJSONObject(i);
                    responseModel = new AppointmentTypesResponseModel();
                    // optInt gives 0 when "key" is missing or not numeric, and optString gives an
                    // empty string for a missing "value".
                    responseModel.setKey(jdata.optInt("key"));
                    responseModel.setValue(jdata.optString("value"));
                    listData.add(responseModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return listData;
    }
}
