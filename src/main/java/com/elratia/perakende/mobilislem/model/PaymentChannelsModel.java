/*
 * Reads payment points from a JSON response string by following result and then its resultObject
 * array, copying name, region, district, address, city and coordinates into TRPaymentChannel
 * objects.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.nmodel.TRPaymentChannel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentChannelsModel {
    public ArrayList<TRPaymentChannel> GetData(String response){
        // Created first, so an unparseable response or a missing key returns an empty or partial
        // list, never null.
        ArrayList<TRPaymentChannel> TRPaymentChannelList=new ArrayList<TRPaymentChannel>();
        JSONObject RootJson = null;
        try {
            RootJson = new JSONObject(response);
            JSONObject ResultObj=RootJson.getJSONObject("result");
            JSONArray ResultObjectArr=ResultObj.getJSONArray("resultObject");
            for(int i=0;i<ResultObjectArr.length();i++)
            {
                JSONObject ResultObject=ResultObjectArr.getJSONObject(i);
                TRPaymentChannel TRPaymentChannelObj=new TRPaymentChannel();
                TRPaymentChannelObj.setPointName(ResultObject.optString("pointName"));
                TRPaymentChannelObj.setRegion(ResultObject.optString("region"));
                TRPaymentChannelObj.setDistrictName(ResultObject.optString("districtName"));
                // The JSON key is long, and both coordinates stay as strings; a missing value
                // becomes an empty string, which must not be parsed as a number without a check.
                TRPaymentChannelObj.setLongt(ResultObject.optString("long"));
                TRPaymentChannelObj.setAddress(ResultObject.optString("address"));
                TRPaymentChannelObj.setLat(ResultObject.optString("lat"));
                TRPaymentChannelObj.setCityName(ResultObject.optString("cityName"));
                TRPaymentChannelList.add(TRPaymentChannelObj);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return TRPaymentChannelList;
    }
}
