/*
 * Builds a list of GuarantyInfoListVo from a JSONArray that is already parsed, one entry per
 * object. Each entry copies the object's account, adress, teminatTipi, teminatTarihi,
 * teminatTutari and companyName values as strings.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.vo.GuarantyInfoListVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GuarantyInfoListModel {
	
	public ArrayList<GuarantyInfoListVo> GetGuarantyInfo(JSONArray jsonArray) {
        ArrayList<GuarantyInfoListVo> oGuarantyInfoListVo = new ArrayList<GuarantyInfoListVo>();
        try {
            // A null array or a non-object element throws inside the try. The catch prints it, and
            // the method returns the entries built so far, possibly none.
            for (int i = 0; i < jsonArray.length(); i++) {
            	JSONObject jsonObject = jsonArray.getJSONObject(i);
            	GuarantyInfoListVo oDetailsVo = new GuarantyInfoListVo();
            	// optString turns each missing key into an empty string rather than failing the
            	// element.
            	oDetailsVo.setAccount(jsonObject.optString("account"));
            	oDetailsVo.setAdress(jsonObject.optString("adress"));
            	oDetailsVo.setTeminatTipi(jsonObject.optString("teminatTipi"));
            	oDetailsVo.setTeminatTarihi(jsonObject.optString("teminatTarihi"));
            	oDetailsVo.setTeminatTutari(jsonObject.optString("teminatTutari"));
            	oDetailsVo.setCompanyName(jsonObject.optString("companyName"));
            	oGuarantyInfoListVo.add(oDetailsVo);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return oGuarantyInfoListVo;
	}
}
