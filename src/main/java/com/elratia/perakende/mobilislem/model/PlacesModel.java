/*
 * Parses a JSON response string into a list of PlacesVo, one per element of its "result" array,
 * copying id, address, coordinates and name, while distance and status get fixed literal values
 * instead of response data.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.vo.PlacesVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlacesModel {
    
    /**
     * Returns null for null or empty input. If parsing throws, the trace is printed and the list
     * keeps whatever entries were added before the failure. Missing keys fall back to optInt and
     * optString defaults, 0 or an empty string.
     */
    public ArrayList<PlacesVo> GetPlaces(final String data) {
        ArrayList<PlacesVo> objPlaceParser = null;
        
        if (data != null && data.length() > 0) 
        {
            objPlaceParser = new ArrayList<PlacesVo>();
            int  i;
            try 
            {
                JSONObject jObj = new JSONObject(data);
                JSONArray jInfo = jObj.getJSONArray("result");
                
                for (i = 0; i < jInfo.length(); i++) {
                    JSONObject object = jInfo.getJSONObject(i);
                    PlacesVo objPlace = new PlacesVo();
                    objPlace.setMhmPlaceId(object.optInt("id"));
                    objPlace.setMhmAddress(object.optString("address"));
                    // Distance "1.2" and status "ORTA" are the same literals for every place, not
                    // values from the response.
                    objPlace.setMhmDistance("1.2");
                    objPlace.setMhmStatus("ORTA");
                    objPlace.setMhmLatitude(object.optString("lat"));
                    objPlace.setMhmLongitude(object.optString("lng"));
                    objPlace.setMhmName(object.optString("name"));
                
                    objPlaceParser.add(objPlace);
                }
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
            }
        }
        return objPlaceParser;
    }
}
