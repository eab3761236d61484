/*
 * Reads result.categories from a JSON string into a list of FaqVo, one per category object. Each
 * entry takes the object's id as an int (0 if absent) and its subCategoryTitle as a string (empty
 * if absent).
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.vo.FaqVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaqModel {
	
	public FaqModel() {
	}
	
	public ArrayList<FaqVo> GetFaq(String valueResult) {
		ArrayList<FaqVo> oFaqList = new ArrayList<>();
        JSONObject jsonRootObject;
        try {
            jsonRootObject = new JSONObject(valueResult);
            JSONObject jsonresultObject = jsonRootObject.getJSONObject("result");
            JSONArray jsonArray = jsonresultObject.getJSONArray("categories");
            for(int i=0; i < jsonArray.length(); i++){
            	JSONObject jsonObject = jsonArray.getJSONObject(i);
            	FaqVo oFaqVo = new FaqVo();
            	oFaqVo.setId(jsonObject.optInt("id"));
				oFaqVo.setSubCategoryTitle(jsonObject.optString("subCategoryTitle"));
            	oFaqList.add(oFaqVo);
            }
        } catch (Exception ex) {
            // Bad JSON or a missing key is printed and yields the entries built so far, so callers
            // get a non-null list.
            ex.printStackTrace();
        }
        return oFaqList;
	}
}
