/*
 * Maps a JSON array of counter records into TRCounterInfo objects, copying five string fields from
 * each element in order; a missing key becomes empty text.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.nmodel.TRCounterInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CounterInfoListModel {
    public CounterInfoListModel() {
    }

    public ArrayList<TRCounterInfo> GetCounterInfo(JSONArray jObj)
    {
        ArrayList<TRCounterInfo> list = new ArrayList<TRCounterInfo>();

        try
        {
            for(int i = 0; i <jObj.length(); i++)
            {
                JSONObject resultObject =  jObj.getJSONObject(i);
                TRCounterInfo c = new TRCounterInfo();
                c.setCounterSerialNumber(resultObject.optString("counterSerialNumber"));
                c.setAddress(resultObject.optString("address"));
                c.setMark(resultObject.optString("mark"));
                c.setCompanyCode(resultObject.optString("companyCode"));
                c.setCompanyName(resultObject.optString("companyName"));
                list.add(c);
            }
        }

        catch (Exception e)
        {
            // A non-object element or a null array ends the loop here, and the list keeps only the
            // elements read before it.
            e.printStackTrace();
        }
        return  list;
    }
}
