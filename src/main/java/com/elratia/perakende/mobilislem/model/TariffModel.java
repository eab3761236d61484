/*
 * Parses a JSON response into one TariffItem by reading result.tariffItem and copying fifteen
 * string fields, from customer and contract numbers to contact details and an active code.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.nmodel.TariffItem;

import org.json.JSONObject;

public class TariffModel {

    /**
     * Returns null for null or empty data, and also when "result" or "tariffItem" is missing,
     * because the TariffItem is created only after both lookups succeed. Once created, it is
     * returned with absent keys set to empty strings by optString.
     */
    public TariffItem GetData(final String data) {
        TariffItem objParser = null;
        
        if (data != null && data.length() > 0) 
        {
            try 
            {
                JSONObject jObj = new JSONObject(data);
                JSONObject cObj = jObj.getJSONObject("result");
                JSONObject dObj = cObj.getJSONObject("tariffItem");
                objParser = new TariffItem();
                objParser.setCustomerNumber(dObj.optString("customerNumber"));
                objParser.setContractType(dObj.optString("contractType"));
                objParser.setTerm(dObj.optString("term"));
                objParser.setTimeType(dObj.optString("timeType"));
                objParser.setType(dObj.optString("type"));
                objParser.setInstallation(dObj.optString("installation"));
                objParser.setContractNumber(dObj.optString("contractNumber"));
                objParser.setKodigr(dObj.optString("kodigr"));
                objParser.setTermKod(dObj.optString("termKod"));
                objParser.setContractAccountNumber(dObj.optString("contractAccountNumber"));
                // Read from the key "adress", so a response that uses "address" leaves this field
                // empty.
                objParser.setAdress(dObj.optString("adress"));
                objParser.setStagruver(dObj.optString("stagruver"));
                objParser.setMobilePhoneNumber(dObj.optString("mobilePhoneNumber"));
                objParser.setCustomerMail(dObj.optString("customerMail"));
                objParser.setActiveKod(dObj.optString("activeKod"));
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
            }
        }
        return objParser;
    }
}
