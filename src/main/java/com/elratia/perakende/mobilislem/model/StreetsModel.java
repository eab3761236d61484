/*
 * Builds a street selection list from a JSON response by reading the Streets array inside the
 * first element of ResultObjects. StreetId and StreetName are mapped to LocationSelectionVo
 * entries, which follow a "-1" placeholder labelled with the caller's text.
 */
package com.elratia.perakende.mobilislem.model;

import android.content.Context;

import com.elratia.perakende.mobilislem.vo.LocationSelectionVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreetsModel {

    private Context context;

    public StreetsModel(final Context cntxt) {
        this.context = cntxt;
    }

    /**
     * Returns null for null or empty data. Only ResultObjects[0] is read and later elements are
     * ignored. An empty ResultObjects array throws inside the try, so the result is then an empty
     * list.
     */
    public ArrayList<LocationSelectionVo> GetStreets(final String data, String sts) {
        ArrayList<LocationSelectionVo> objRegionParser = null;

        if (data != null && data.length() > 0) 
        {
            objRegionParser = new ArrayList<LocationSelectionVo>();
            int  i;
            try
            {
                JSONObject jObj = new JSONObject(data);

                JSONArray cObj = jObj.getJSONArray("ResultObjects");
                JSONArray dObj = cObj.getJSONObject(0).getJSONArray("Streets");
                // The placeholder goes in first, so three streets give four entries, with real
                // streets starting at index 1.
                LocationSelectionVo objRegion = new LocationSelectionVo();
                objRegion.setLocationId("-1");
                objRegion.setLocationName(sts);
                objRegionParser.add(objRegion);

                for (i = 0; i < dObj.length(); i++) {
                    JSONObject object = dObj.getJSONObject(i);
                    objRegion = new LocationSelectionVo();
                    objRegion.setLocationId(object.optString("StreetId"));
                    objRegion.setLocationName(object.optString("StreetName"));

                    objRegionParser.add(objRegion);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return objRegionParser;
    }
}
