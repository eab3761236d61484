/*
 * Maps the result.resultObject array of a JSON response onto TRCustomerCareCenter objects, copying
 * ids, name, address, contact, availability, coordinates and two boolean flags from each element.
 * An optional leading placeholder carries -1 ids and the caller's label, so a list meant for a
 * selector can start with a prompt row.
 */
package com.elratia.perakende.mobilislem.model;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.TRCustomerCareCenter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatesModel {

    private Context context;
    
    public StatesModel(final Context cntxt){
        this.context = cntxt; 
    }
    
    /**
     * Returns null for null or empty data; a parse failure prints the trace and returns whatever
     * was added so far. pls.equals runs before the loop, so a null pls throws inside the try and
     * yields an empty list. An empty pls skips the placeholder, leaving only parsed entries.
     */
    public ArrayList<TRCustomerCareCenter> GetStates(final String data, String pls) {
        ArrayList<TRCustomerCareCenter> objStateParser = null;
        
        if (data != null && data.length() > 0) 
        {
            objStateParser = new ArrayList<TRCustomerCareCenter>();
            int  i;
            try 
            {
                JSONObject jObj = new JSONObject(data);

                JSONObject result = jObj.getJSONObject("result");
                JSONArray jInfo = result.getJSONArray("resultObject");
                if (!pls.equals("")) {
                    // The placeholder sets id, districtsId and cityId to -1, which sets it apart
                    // from parsed records, whose ids default to 0 when a key is absent; its other
                    // fields keep their defaults.
                    TRCustomerCareCenter objState = new TRCustomerCareCenter();
                    objState.setId(-1);
                    objState.setDistrictsId(-1);
                    objState.setCityId(-1);
                    objState.setName(pls);

                    objStateParser.add(objState);
                }

                for (i = 0; i < jInfo.length(); i++) {
                    JSONObject object = jInfo.getJSONObject(i);
                    TRCustomerCareCenter objState = new TRCustomerCareCenter();
                    // optInt, optString and optBoolean give 0, "" and false for absent keys, so a
                    // sparse element still produces an entry.
                    objState.setId(object.optInt("id"));
                    objState.setCityId(object.optInt("cityId"));
                    objState.setDistrictsId(object.optInt("districtId"));
                    objState.setName(object.optString("name"));
                    objState.setZNumCode(object.optString("zNumCode"));
                    objState.setAvailableDay(object.optString("availableDay"));
                    objState.setAvailableHour(object.optString("availableHour"));
                    objState.setAddress(object.optString("address"));
                    objState.setTelephone(object.optString("telephone"));
                    objState.setDescription(object.optString("description"));
                    objState.setAppointable(object.optBoolean("isAppointable"));
                    objState.setLat(object.optString("lat"));
                    objState.setLng(object.optString("lng"));
                    objState.setMobile(object.optBoolean("isMobile"));
                    objStateParser.add(objState);
                }
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
            }
        }
        return objStateParser;
    }
}
