/*
 * Builds a key and value list for a picker from the resultObject array of a JSON response,
 * optionally starting with a placeholder entry. The context passed to the constructor is stored
 * alongside.
 */
package com.elratia.perakende.mobilislem.model;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.TRLocationModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationModel {
    
    private Context context = null;
    
    public LocationModel(Context context) {
        this.context = context;
    }

    public ArrayList<TRLocationModel> GetLocation(JSONObject response,String InitialName)
    {
        ArrayList<TRLocationModel> TRLocationModelList=null;
        // length counts keys, so a null response or an object with no keys returns null instead of
        // a list.
        if(response!=null&&response.length()>0)
        {
            try {
                // The list is created before the array is read, so a missing resultObject array or
                // a null InitialName returns an empty list rather than null.
                TRLocationModelList=new ArrayList<TRLocationModel>();
                JSONArray LocationObjArr=response.getJSONArray("resultObject");
                // A non-empty InitialName becomes the first entry with key -1; for example
                // InitialName All plus two server items gives three entries, the first keyed -1.
                if(!InitialName.equals("")){
                    TRLocationModel TRLocationModelObj=new TRLocationModel();
                    TRLocationModelObj.setKey("-1");
                    TRLocationModelObj.setValue(InitialName);
                    TRLocationModelList.add(TRLocationModelObj);
                }

                for(int i=0;i<LocationObjArr.length();i++)
                {    JSONObject LocationObj=LocationObjArr.getJSONObject(i);
                    TRLocationModel TRLocationModelObj=new TRLocationModel();
                    // optString gives an empty string when an item lacks key or value.
                    TRLocationModelObj.setKey(LocationObj.optString("key"));
                    TRLocationModelObj.setValue(LocationObj.optString("value"));
                    TRLocationModelList.add(TRLocationModelObj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return TRLocationModelList;
    }
}
