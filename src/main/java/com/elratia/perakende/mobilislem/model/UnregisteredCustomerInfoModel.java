/*
 * Handles a login response: it reads the AuthObject from the first ResultObjects element and
 * copies its identity and token fields into a CustomerInfoVo. It then saves part of that data
 * through AppDataStore and places the token in the static StringHolder.value for other code to
 * read. Nothing is returned, so a successful call shows only through those two side effects.
 */
package com.elratia.perakende.mobilislem.model;

import android.content.Context;

import com.elratia.perakende.mobilislem.utils.StringHolder;
import com.elratia.perakende.mobilislem.vo.CustomerInfoVo;

import org.json.JSONArray;
import org.json.JSONObject;

import app.prefs.AppDataStore;

public class UnregisteredCustomerInfoModel {

    private Context context;
    private AppDataStore mySharedpreference;
    
    public UnregisteredCustomerInfoModel(final Context cntxt) {
        this.context = cntxt;
        mySharedpreference = new AppDataStore(cntxt);
    }
    
    /**
     * Null or empty data does nothing. If CustomerId is not a number, parseInt throws, nothing is
     * saved and StringHolder.value keeps its previous value. A missing AuthObject makes dObj null,
     * so the first optString throws with the same outcome.
     */
    public void LoginWithData(final String data) {
        CustomerInfoVo objParser;
        JSONObject jObj;
        
        if (data != null && data.length() > 0) 
        {
            try 
            {
                jObj = new JSONObject(data);
                JSONArray cObj = jObj.getJSONArray("ResultObjects");
                JSONObject dObj = cObj.getJSONObject(0).optJSONObject("AuthObject");
                objParser = new CustomerInfoVo();
                objParser.setCustomerId(dObj.optString("CustomerId"));
                objParser.setName(dObj.optString("Name"));
                objParser.setSurname(dObj.optString("Surname"));
                objParser.setIdentityNumber(dObj.optString("IdentityNumber"));
                objParser.setPhone(dObj.optString("Phone"));
                objParser.setCustomerNo(dObj.optString("CustomerNo"));
                objParser.setTaxNo(dObj.optString("TaxNo"));
                objParser.setLoginToken(dObj.optString("LoginToken"));
                objParser.setToken(dObj.optString("Token"));
                    
                // Only customer id, customer number, name, surname and phone come from the
                // response; the other slots get empty strings, and the last argument is read from
                // getCustomerType on the same object.
                mySharedpreference.saveCustomerInfo(Integer.parseInt(objParser.getCustomerId()), objParser.getCustomerNo(), objParser.getName(), objParser.getSurname(), "","", "",objParser.getPhone(), "", "", "", "","", "", "", "", "" ,objParser.getCustomerType()) ;

                // Set after saving, so the token changes only when the save call returned without
                // throwing.
                StringHolder.value = objParser.getToken();
            }
            catch (Exception e) 
            {
                e.printStackTrace();
            }
        }
    }
}
