/*
 * Converts a JSON array of account records into TRAccountAndContract objects by copying twelve
 * keys from each element. If parsing fails, the loop stops and the items built so far are
 * returned.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.nmodel.TRAccountAndContract;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountAndContractListModel {

    /**
     * Never returns null. A null array throws inside the try, which the catch absorbs, so the
     * result is an empty list.
     */
    public ArrayList<TRAccountAndContract>  GetAccountsAndContracts(JSONArray response){
        ArrayList<TRAccountAndContract> itemList = new ArrayList<>();
        try {
            for (int i=0;i<response.length();i++){
                // getJSONObject throws when an element is not an object, which drops that element
                // and every later one.
                JSONObject tempJson = response.getJSONObject(i);
                TRAccountAndContract tempObj = new TRAccountAndContract();
                // optString gives "" for a missing key, so absent fields arrive as empty strings
                // rather than null.
                tempObj.setCustomerNumber(tempJson.optString("customerNumber"));
                tempObj.setContractAccountNumber(tempJson.optString("contractAccountNumber"));
                // optDouble yields NaN when "dept" is missing or not numeric, so the stored text
                // becomes "NaN". A present 40 becomes "40.0".
                tempObj.setDept(String.valueOf(tempJson.optDouble("dept")));
                tempObj.setProvider(tempJson.optString("provider"));
                tempObj.setAccountTitle(tempJson.optString("accountTitle"));
                tempObj.setAddress(tempJson.optString("address"));
                tempObj.setAccountNumber(tempJson.optString("accountNumber"));
                tempObj.setInvoiceType(tempJson.optString("invoiceType"));
                tempObj.setContractNumber(tempJson.optString("contractNumber"));
                tempObj.setInstallanNumber(tempJson.optString("installanNumber"));
                tempObj.setAccountType(tempJson.optString("accountType"));
                tempObj.setContractCompantyName(tempJson.optString("contractCompantyName"));
                itemList.add(tempObj);
            }
          }catch(Exception e){
           e.printStackTrace();
        }
        return itemList;
    }

}
