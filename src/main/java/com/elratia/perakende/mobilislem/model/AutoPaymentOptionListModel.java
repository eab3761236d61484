/*
 * Maps an already parsed JSONArray into TRAutoPaymentOption objects, copying six string fields per
 * element with optString, so missing keys become empty strings.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.nmodel.TRAutoPaymentOption;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AutoPaymentOptionListModel {

    public ArrayList<TRAutoPaymentOption> GetAutoPaymentOption(JSONArray jArray)
    {
        // The list is created before the try, so the method never returns null: a null array
        // throws inside the loop test and yields an empty list, and a bad element keeps the ones
        // before it.
        ArrayList<TRAutoPaymentOption> listData=new ArrayList<TRAutoPaymentOption>();
        int i=0;
        try {
            for (i=0; i<jArray.length(); i++)
            {
                JSONObject jdata = jArray.getJSONObject(i);
                TRAutoPaymentOption autoPaymentOptionListVo=new TRAutoPaymentOption();

                autoPaymentOptionListVo.setAccount(jdata.optString("account"));
                autoPaymentOptionListVo.setBankName(jdata.optString("bankName"));
                autoPaymentOptionListVo.setHashOrder(jdata.optString("hashOrder"));
                autoPaymentOptionListVo.setAdress(jdata.optString("adress"));
                autoPaymentOptionListVo.setCompanyName(jdata.optString("companyName"));
                autoPaymentOptionListVo.setCompanyCode(jdata.optString("companyCode"));
                listData.add(autoPaymentOptionListVo);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listData;
    }

}
