/*
 * Turns a JSON string into a selection list of LocationSelectionVo by reading result.resultObject.
 * It puts a leading entry first, with id "-1" and the caller's txtAll label, then adds one entry
 * per array element from its id and name keys.
 */
package com.elratia.perakende.mobilislem.model;

import android.content.Context;

import com.elratia.perakende.mobilislem.vo.LocationSelectionVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DistrictsModel {
	private Context context;
	
	public DistrictsModel(Context _context) {
		context = _context;
	}
	
	public ArrayList<LocationSelectionVo> GetDistricts(String valueResult, String txtAll) {
		// Null or empty input returns null; any other input returns a list, which may be empty.
		if (valueResult != null && valueResult.length() > 0) {
            ArrayList<LocationSelectionVo> locationList = new ArrayList<>();
            // A parse error is printed and swallowed. If the root, result or resultObject lookup
            // fails, the list comes back empty. If a later element fails, the list holds the -1
            // entry plus the elements read before it.
            try {
                JSONObject jsonRootObject = new JSONObject(valueResult);
                JSONObject jsonresultObject = jsonRootObject.getJSONObject("result");
                JSONArray jsonArray = jsonresultObject.getJSONArray("resultObject");
                LocationSelectionVo locationModel = new LocationSelectionVo();
                locationModel.setLocationId("-1");
                locationModel.setLocationName(txtAll);
                locationList.add(locationModel);
                for(int i=0; i < jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    locationModel = new LocationSelectionVo();
                    // optString gives an empty string for a missing id or name, so such an element
                    // still appears, with blank values.
                    locationModel.setLocationId(jsonObject.optString("id"));
                    locationModel.setLocationName(jsonObject.optString("name"));
                    locationList.add(locationModel);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return locationList;
        }
        return null;
	}
}
