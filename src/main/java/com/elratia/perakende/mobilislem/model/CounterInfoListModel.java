package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.vo.CounterInfoListVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CounterInfoListModel {
    public CounterInfoListModel() {
    }

    /**
     * A null array or a non-object entry throws inside the try. Entries read before that point are
     * still returned, and the list is never null.
     */
    public ArrayList<CounterInfoListVo> GetCounterInfo(JSONArray jObj)
    {
        ArrayList<CounterInfoListVo> list = new ArrayList<CounterInfoListVo>();

        try
        {
            for(int i = 0; i <jObj.length(); i++)
            {
                JSONObject resultObject =  jObj.getJSONObject(i);
                CounterInfoListVo c = new CounterInfoListVo();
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
            e.printStackTrace();
        }
        return  list;
    }
}
