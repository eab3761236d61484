/*
 * Turns a JSON array of request records into ApplicationsVo objects by copying eight keys from
 * each element. A parse error ends the loop and returns whatever was built up to that point.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.vo.ApplicationsVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApplicationsModel {


    /**
     * A null array is caught by the same handler, so callers get an empty list, never null.
     */
    public ArrayList<ApplicationsVo> GetApplications(JSONArray response){
        ArrayList<ApplicationsVo> itemList = new ArrayList<>();
        try {
        for (int i=0;i<response.length();i++){
            JSONObject tempJson = response.getJSONObject(i);
            ApplicationsVo tempObj = new ApplicationsVo();
            // optString returns "" for missing keys, so every setter here receives a non-null
            // string.
            tempObj.setRequestNumber(tempJson.optString("requestNumber"));
            tempObj.setRequestDate(tempJson.optString("requestDate"));
            tempObj.setRequestSubject(tempJson.optString("requestSubject"));
            tempObj.setRequestDetail(tempJson.optString("requestDetail"));
            tempObj.setPartnerNo(tempJson.optString("partnerNo"));
            tempObj.setCompanyName(tempJson.optString("companyName"));
            tempObj.setStatus(tempJson.optString("status"));
            tempObj.setProcessType(tempJson.optString("processType"));
            itemList.add(tempObj);
        }
    }catch(Exception e){
        e.printStackTrace();
    }
        return itemList;
    }

}
