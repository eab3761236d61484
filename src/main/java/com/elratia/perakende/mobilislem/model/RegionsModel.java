/*
 * Turns a JSON response into a selection list of LocationSelectionVo by reading
 * result.resultObject and mapping each element's id and cityName. Once that array is found, the
 * list starts with a placeholder entry whose id is "-1" and whose label is the caller-supplied
 * text.
 */
package com.elratia.perakende.mobilislem.model;

import android.content.Context;

import com.elratia.perakende.mobilislem.vo.LocationSelectionVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegionsModel {

    private Context context;
    
    public RegionsModel(final Context cntxt){
        this.context = cntxt; 
    }
    
    /**
     * Returns null for null or empty data. If "result" or "resultObject" is missing, the trace is
     * printed and an empty list comes back; a failure inside the loop keeps the placeholder and
     * the regions added before it. Example: two cities yield three entries, with the "-1"
     * placeholder first.
     */
    public ArrayList<LocationSelectionVo> GetRegions(final String data, String plg) {
        ArrayList<LocationSelectionVo> objRegionParser = null;
        
        if (data != null && data.length() > 0) 
        {
            objRegionParser = new ArrayList<LocationSelectionVo>();
            int  i;
            try 
            {
                JSONObject jObj = new JSONObject(data);

                JSONObject result = jObj.getJSONObject("result");
                JSONArray jInfo = result.getJSONArray("resultObject");
                // The placeholder is added before the array rows, so index 0 never holds a parsed
                // region.
                LocationSelectionVo objRegion = new LocationSelectionVo();
                objRegion.setLocationId("-1");
                objRegion.setLocationName(plg);
                objRegionParser.add(objRegion);

                for (i = 0; i < jInfo.length(); i++) {
                    JSONObject object = jInfo.getJSONObject(i);
                    objRegion = new LocationSelectionVo();
                    objRegion.setLocationId(object.optString("id"));
                    objRegion.setLocationName(object.optString("cityName"));
                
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
