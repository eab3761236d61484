/*
 * Turns a JSON reply into a list of ConsumptionVo, one per element of its resultObject array, in
 * array order.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.vo.ConsumptionVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConsumptionModel {
    public ConsumptionModel() {
    }

    public ArrayList<ConsumptionVo> GetDetail(JSONObject jObj)
    {
        ArrayList<ConsumptionVo> list = new ArrayList<ConsumptionVo>();

        try
        {
            // Reading with optString and parsing again accepts resultObject either as an array or
            // as a string holding array text. A missing key gives empty text, which fails to parse
            // and ends with an empty list.
            JSONArray resultObject =  new JSONArray(jObj.optString("resultObject"));

            for(int i = 0; i <resultObject.length(); i++)
            {
                JSONObject contract = resultObject.getJSONObject(i);
                ConsumptionVo c = new ConsumptionVo();
                c.setContractNo(contract.optString("contractNo"));
                // optDouble gives NaN for a missing or non-numeric value, so absent figures arrive
                // as NaN, not 0.
                c.setAmount(contract.optDouble("amount"));
                c.setConsumption(contract.optDouble("consumption"));
                c.setDailyAverageConsumption(contract.optDouble("dailyAverageConsumption"));
                c.setBillingPeriod(contract.optString("billingPeriod"));
                c.setLastYearAmount(contract.optDouble("lastYearAmount"));
                c.setLastYearConsumption(contract.optDouble("lastYearConsumption"));
                c.setLastYearDailyAverageConsumption(contract.optDouble("lastYearDailyAverageConsumption"));
                c.setLastYearBillingPeriod(contract.optString("lastYearBillingPeriod"));
                c.setPlace(i);
                list.add(c);
            }
        }

        catch (Exception e)
        {
            // Any failure, including a null argument, is only printed; elements added before it
            // stay in the returned list.
            e.printStackTrace();
        }
        return  list;
    }
}
